/*
 * Bridges the Unity game to LQSDK through one lazily created instance. onCreate stores the
 * activity that login, pay and the role calls pass on, and SDK results go back to Unity as named
 * messages through UnityUtil. onCreate must run first, as MainActivity does, or those calls
 * receive a null activity.
 */
package com.syrovio.global;

import android.app.Activity;

import com.eltero.lqsdk.api.ILPExchangeListener;
import com.eltero.lqsdk.api.ILPLoginListener;
import com.eltero.lqsdk.api.LQLoginResultInfo;
import com.eltero.lqsdk.api.LQSDK;

import org.json.JSONObject;

import xin.unwrap.xiami.util.LogUtil;
import xin.unwrap.xiami.util.UnityUtil;

public class LunplayGameSDK {
	private static LunplayGameSDK m_instance;
	private Activity mContext;
	public static LunplayGameSDK instance()
	{
		if(m_instance == null)
		{
			m_instance = new LunplayGameSDK();
		}
		return m_instance;
	}
	
	public void onCreate(Activity activity)
	{
		mContext = activity;
	}
	
	public void login()
	{
		LQSDK.getInstance().lqSDKLogin(mContext, new ILPLoginListener() {
			@Override
			public void LPLoginInfo(LQLoginResultInfo info) {
				// A failure sends only a fixed text, while on success the result fields are packed
				// into one JSON string for the onLoginSuccess handler.
				if(info.isFailure()) {
					UnityUtil.SendMessage2Unity("onLoginFail", "login fail.");
				}else {
					try {
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("ops", "lunplayen");
						jsonObject.put("sitecode", info.getSiteCode());
						jsonObject.put("t", info.getTime());
						jsonObject.put("passport", info.getPassport());
						jsonObject.put("ck", info.getCk());
						String loginParams = jsonObject.toString();
						UnityUtil.SendMessage2Unity("onLoginSuccess", loginParams);
						// The params carry login credentials, so only the event is logged
						LogUtil.log("loginParams sent");
					}catch (Throwable e) {
						// If building the JSON throws, the trace is printed and Unity gets neither
						// a success nor a failure message.
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	public void logout()
	{
		LQSDK.getInstance().logout();
	}
	
	public void pay(String itemId, String itemName, String price, String itemCount)
	{
		// Only itemId and itemName reach the SDK, and only a successful payment is reported to
		// Unity.
		LQSDK.getInstance().lqSDKPay(mContext, new ILPExchangeListener() {
			@Override
			public void paymentSuccess() {
				UnityUtil.SendMessage2Unity("onPaySuccess", "pay success.");
			}
		}, itemId, itemName);
	}
	
	public void createRole(String serverId, String serverName, String roleId, String roleName)
	{
		// The SDK takes the arguments in a different order than this method, with names before
		// ids.
		LQSDK.getInstance().createRole(mContext, serverName, roleName, serverId, roleId);
	}
	
	public void roleEnterGame(String serverId, String serverName, String roleId, String roleName)
	{
		// Here the order is role name, role id, server id, server name.
		LQSDK.getInstance().saveServerInfo(roleName, roleId, serverId, serverName);
	}
	
	public void roleUpLevel(String roleLevel)
	{
		LQSDK.getInstance().upLevel(mContext, roleLevel);
	}
	
	public void tutorialCompletion(String tutorialId, String tutorialName)
	{
		LQSDK.getInstance().tutorialCompletion(mContext);
	}
	
	public void facebookShare()
	{
		
	}
}
