package xin.unwrap.xiami.util;

import com.unity3d.player.UnityPlayer;

public class UnityUtil {
	/**
	 * The Unity game object whose scripts receive the SDK's callbacks.
	 */
	public static final String UNITY_OBJECT = "LunplayGameSDK";

	public static void SendMessage2Unity(String method, String message)
	{
		UnityPlayer.UnitySendMessage(UNITY_OBJECT, method, message);
	}
}
