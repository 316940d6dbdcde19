/*
 * Writes debug messages to Android's log under one fixed tag.
 */
package xin.unwrap.xiami.util;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "LunplayGameSDK";

	public static void log(String message)
	{
		Log.d(TAG, message);
	}
}
