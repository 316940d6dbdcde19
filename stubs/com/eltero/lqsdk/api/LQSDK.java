// Stand-in for the sign-in, billing and reporting SDK, which is not part of this project. Sign-in
// takes the account from the system property lqsdk.account; payments stay unpaid; reports print.
package com.eltero.lqsdk.api;

import android.app.Activity;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LQSDK {
    protected static LQSDK instance = new LQSDK();
    private String account;

    public static LQSDK getInstance() {
        return instance;
    }

    public void lqSDKLogin(Activity activity, ILPLoginListener listener) {
        String name = System.getProperty("lqsdk.account", "");
        if (name.isEmpty()) {
            listener.LPLoginInfo(new LQLoginResultInfo(true, null, null, null, null));
            return;
        }
        account = name;
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        byte[] key;
        try {
            key = MessageDigest.getInstance("SHA-256").digest((name + time).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String ck = String.format("%064x", new BigInteger(1, key));
        listener.LPLoginInfo(new LQLoginResultInfo(false, activity.getPackageName(), time, name, ck));
    }

    public void logout() {
        System.out.println("LQSDK logout: account=" + account);
        account = null;
    }

    public void lqSDKPay(Activity activity, ILPExchangeListener listener, String itemId, String itemName) {
        System.out.println("LQSDK pay: itemId=" + itemId + " itemName=" + itemName + " (unpaid)");
    }

    public void createRole(Activity activity, String serverName, String roleName, String serverId, String roleId) {
        System.out.println("LQSDK createRole: serverName=" + serverName + " roleName=" + roleName
                + " serverId=" + serverId + " roleId=" + roleId);
    }

    public void saveServerInfo(String roleName, String roleId, String serverId, String serverName) {
        System.out.println("LQSDK saveServerInfo: roleName=" + roleName + " roleId=" + roleId
                + " serverId=" + serverId + " serverName=" + serverName);
    }

    public void upLevel(Activity activity, String level) {
        System.out.println("LQSDK upLevel: level=" + level);
    }

    public void tutorialCompletion(Activity activity) {
        System.out.println("LQSDK tutorialCompletion");
    }
}
