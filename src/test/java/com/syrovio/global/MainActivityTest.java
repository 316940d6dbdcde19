package com.syrovio.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Window;

import com.eltero.lqsdk.api.ILPExchangeListener;
import com.eltero.lqsdk.api.LQSDK;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * MainActivity as Android starts it; then LunplayGameSDK called as Unity's scripts do, reading what
 * Unity and the SDK stand-in are told.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final LunplayGameSDK sdk = LunplayGameSDK.instance();
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    {
        // Autoflush makes each println reach the buffer at once.
        System.setOut(new PrintStream(out, true));
    }

    /** Test-only: the billing stand-in answers paid. */
    static class PaidLQSDK extends LQSDK {
        /**
         * Swaps the object LQSDK.getInstance returns by writing its protected static field; the
         * caller must put the previous one back.
         */
        static void use(LQSDK sdk) {
            instance = sdk;
        }

        @Override
        public void lqSDKPay(Activity activity, ILPExchangeListener listener, String itemId, String itemName) {
            // Reports success at once, so the paid path runs with no billing.
            listener.paymentSuccess();
        }
    }

    @After
    public void restore() {
        System.setOut(console);
        // Clearing the property stops a later test's login from finding an account left by an
        // earlier one.
        System.clearProperty("lqsdk.account");
    }

    @Test
    public void opensWithoutTitleInRgbx() {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(PixelFormat.RGBX_8888, activity.getWindow().getAttributes().format);
    }

    @Test
    public void loginWithAccountSendsTheSessionToUnity() throws Exception {
        System.setProperty("lqsdk.account", "alice");
        sdk.login();
        // Splitting only at the first ": " keeps the JSON whole, since it contains colons of its
        // own.
        String[] told = out.toString().split(": ", 2);
        assertEquals("Unity LunplayGameSDK.onLoginSuccess", told[0]);
        JSONObject session = new JSONObject(told[1]);
        assertEquals("lunplayen", session.getString("ops"));
        assertEquals(activity.getPackageName(), session.getString("sitecode"));
        assertTrue(session.getString("t").matches("\\d+"));
        assertEquals("alice", session.getString("passport"));
        assertTrue(session.getString("ck").matches("[0-9a-f]{64}"));
    }

    @Test
    public void loginWithoutAccountTellsUnityItFailed() {
        sdk.login();
        assertEquals("Unity LunplayGameSDK.onLoginFail: login fail.\n", out.toString());
    }

    @Test
    public void logoutEndsTheSignedInSession() {
        System.setProperty("lqsdk.account", "alice");
        sdk.login();
        sdk.logout();
        // Logout prints the account that login stored.
        assertTrue(out.toString().endsWith("\nLQSDK logout: account=alice\n"));
    }

    @Test
    public void payTellsUnityOnlyWhenPaid() {
        sdk.pay("gem1", "Gems", "0.99", "1");
        assertEquals("LQSDK pay: itemId=gem1 itemName=Gems (unpaid)\n", out.toString());
        LQSDK unpaid = LQSDK.getInstance();
        PaidLQSDK.use(new PaidLQSDK());
        sdk.pay("gem1", "Gems", "0.99", "1");
        // The unpaid instance goes back before the assertion runs, so a failed assertion does not
        // leave the paid one in place.
        PaidLQSDK.use(unpaid);
        assertTrue(out.toString().endsWith("\nUnity LunplayGameSDK.onPaySuccess: pay success.\n"));
    }

    @Test
    public void reportsHandOnTheirValuesInTheSdksOrder() {
        sdk.createRole("s1", "Server", "r1", "Role");
        sdk.roleEnterGame("s1", "Server", "r1", "Role");
        sdk.roleUpLevel("7");
        sdk.tutorialCompletion("1", "Intro");
        // Each line follows the argument order of the LQSDK method called, not the order
        // LunplayGameSDK received; createRole, for example, prints the server name before the role
        // name, and roleEnterGame shows up as saveServerInfo.
        assertEquals("LQSDK createRole: serverName=Server roleName=Role serverId=s1 roleId=r1\n"
                + "LQSDK saveServerInfo: roleName=Role roleId=r1 serverId=s1 serverName=Server\n"
                + "LQSDK upLevel: level=7\nLQSDK tutorialCompletion\n", out.toString());
    }
}
