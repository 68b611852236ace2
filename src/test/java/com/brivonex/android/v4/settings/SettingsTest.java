package com.brivonex.android.v4.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brivonex.android.Host;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 24: settings reached from the Me tab; logging out; deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String ME = "app.host.example/api/user/v2/me";
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void logoutReturnsToLoginAndEndsTheSession() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Me");
        String token = BrivoNexApplication.getInstance().getAppState().getUser().apiToken;
        Host.call("GET", ME, null, token); // answers 200, else it throws
        host.steps("tap:Settings;tap:Log out");
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals("Sign in with mobile number", ((TextView) host.find("tvSigninWithMobile")).getText().toString());
        assertEquals(ME + " -> 401", assertThrows(IllegalStateException.class, () -> Host.call("GET", ME, null, token)).getMessage());
    }

    /** Account settings -> Delete account -> Continue -> a reason and its story -> delete: login screen, token dead. */
    @Test
    public void deleteAccountWithAReasonEndsOnLoginAndDropsTheToken() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Me;"
                + "tap:Settings;tap:Account settings;tap:Delete account;tap:Continue;tap:I found someone special;"
                + "type:story_et=We met here;tap:Delete my account");
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals(ME + " -> 401", assertThrows(IllegalStateException.class, () -> Host.call("GET", ME, null, token)).getMessage());
    }
}
