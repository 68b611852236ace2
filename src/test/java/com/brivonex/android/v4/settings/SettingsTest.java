/*
 * Tests the settings reached from the Me tab: logging out, deleting the account, SMS
 * notifications, Terms of use and the version footer. The backend endpoint in ME is used to check
 * whether a session token still works. A token that answers before logout or deletion must then
 * make Host.call throw with a 401 message. Other checks read state kept by the stub backend,
 * either through Host.call or through SettingsApi.user, or inspect the screen on top.
 */
package com.brivonex.android.v4.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.TextView;

import com.brivonex.android.Host;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.LoginActivity;
import com.brivonex.stubs.server.BackendServer;
import com.brivonex.stubs.server.SettingsApi;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** Settings reached from the Me tab; logging out; deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * This endpoint tests whether a token is still valid: it answers while the session lives and
     * returns 401 once it ends.
     */
    private static final String ME = "app.host.example/api/user/v2/me";
    /**
     * These shared sign-in steps are prepended to each test's further steps.
     */
    private static final String LOGIN = "tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP";
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void logoutReturnsToLoginAndEndsTheSession() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Me");
        // The token is captured before logout so the same one can be tried again afterwards.
        String token = BrivoNexApplication.getInstance().getAppState().getUser().apiToken;
        Host.call("GET", ME, null, token); // answers 200, else it throws
        host.steps("tap:Settings;tap:Log out");
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals("Sign in with mobile number", ((TextView) host.find("tvSigninWithMobile")).getText().toString());
        // Host.call reports a failure as an IllegalStateException whose message is the URL, " ->
        // ", then the status, such as ME + " -> 401".
        assertEquals(ME + " -> 401", assertThrows(IllegalStateException.class, () -> Host.call("GET", ME, null, token)).getMessage());
    }

    /** Account settings -> Delete account -> Continue -> a reason and its story -> delete: login screen, token dead. */
    @Test
    public void deleteAccountWithAReasonEndsOnLoginAndDropsTheToken() throws Exception {
        // Host.account returns the account's token, so this test needs no login to get it.
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Me;"
                + "tap:Settings;tap:Account settings;tap:Delete account;tap:Continue;tap:I found someone special;"
                + "type:story_et=We met here;tap:Delete my account");
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals(ME + " -> 401", assertThrows(IllegalStateException.class, () -> Host.call("GET", ME, null, token)).getMessage());
    }

    /** The footer shows the manifest's version; SMS notifications switched on are kept by the backend; Terms of use loads its page from the backend. */
    @Test
    public void smsNotificationsAreKeptAndTermsOfUseLoadsItsPage() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps(LOGIN + ";tap:Me;tap:Settings;tap:SMS notifications");
        assertEquals("1.0 (1)", ((TextView) host.reach("settings_footer_version")).getText().toString());
        // The backend is read directly, so the switch is known to have been saved and not just
        // shown as on.
        JSONObject kept = new JSONObject(Host.call("GET", "app.dating.example/api/account/notification", null, token));
        assertTrue(kept.getJSONObject("payload").getBoolean("sms"));
        host.steps("tap:Terms of use");
        String url = shadowOf((WebView) host.top().findViewById(R.id.webView)).getLastLoadedUrl();
        // The page address is built on the stub backend's URL, so the WebView loads it from that
        // backend.
        assertEquals(BackendServer.url() + "/www.dating-app.example/terms", url);
        // Opening the URL and reading its body proves the backend really serves the page.
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Terms</h1>"));
    }

    /** "I didn't like it here": the ticked reasons go with the deletion. */
    @Test
    public void didntLikeItHereSendsTheTickedReasons() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps(LOGIN + ";tap:Me;tap:Settings;tap:Account settings;tap:Delete account;tap:Continue;"
                + "tap:I didn't like it here;tap:Too many SMS;tap:Not enough people near me;tap:Delete my account");
        assertTrue(host.top() instanceof LoginActivity);
        // The stored reason is the chosen reason, a colon, then the ticked items joined by commas
        // with no space, in the order they were tapped.
        assertEquals("I didn't like it here: Too many SMS,Not enough people near me", SettingsApi.user("9999999999").get("_delete_reason").getAsString());
    }
}
