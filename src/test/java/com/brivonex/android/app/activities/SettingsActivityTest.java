/*
 * Both tests log in through the UI and then open the older settings screen through the main
 * activity's "settings_screen" redirect with an empty bundle. The first reads the session's API
 * token, logs out, and shows that the backend now refuses that token on the me endpoint. The
 * second makes the account a Select member before the app starts, turns on the discovery switch,
 * and checks both the switch and the backend's stealth_mode preference.
 */
package com.brivonex.android.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.brivonex.android.Host;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.LoginActivity;
import com.brivonex.android.v4.TMMainActivity;
import com.brivonex.stubs.server.PaidUsers;

import androidx.appcompat.widget.SwitchCompat;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The redirect key settings_screen (a push's web_url) opens the older settings screen; its log out works. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class SettingsActivityTest {
    /**
     * This endpoint is used only to probe whether a token is still accepted; a refused call
     * surfaces as an IllegalStateException whose message reads "url -> status".
     */
    private static final String ME = "app.host.example/api/user/v2/me";
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void settingsScreenRedirectOpensSettingsWhoseLogoutEndsTheSession() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        TMMainActivity.Companion.startActivity(host.top(), true, "settings_screen", new android.os.Bundle());
        host.steps("wait");
        assertTrue(host.top() instanceof SettingsActivity);
        host.find("Settings");
        // The token must be read before logout, because the assertion after logout needs the old
        // session's token to prove that the backend revoked it.
        String token = BrivoNexApplication.getInstance().getAppState().getUser().apiToken;
        host.steps("tap:logout_button");
        assertTrue(host.top() instanceof LoginActivity);
        // A 401 on the old token shows that logout ended the session on the backend, not only in
        // the app's local state.
        assertEquals(ME + " -> 401", assertThrows(IllegalStateException.class, () -> Host.call("GET", ME, null, token)).getMessage());
    }

    /** A Select member (made one by test code; nothing is paid here) turns the settings screen's discovery switch on; the backend hides the profile. */
    @Test
    public void aSelectMemberTurnsDiscoveryOnAndTheBackendHidesTheProfile() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        // Membership is granted before host.start(), so the app already sees a Select account when
        // it loads the user at login.
        PaidUsers.joinSelect("9999999999");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        TMMainActivity.Companion.startActivity(host.top(), true, "settings_screen", new android.os.Bundle());
        host.steps("wait");
        assertTrue(host.top() instanceof SettingsActivity);
        // A single tap turns the switch on, because discovery starts off for a new account.
        host.steps("tap:discovery");
        assertTrue(((SwitchCompat) host.find("discovery")).isChecked());
        // The discovery switch is stored on the backend as stealth_mode, so true here means the
        // profile is hidden.
        assertEquals(true, new JSONObject(Host.call("GET", "app.host.example/api/user/preference/v1/preferences", null, token)).getBoolean("stealth_mode"));
    }
}
