package com.brivonex.android.v4.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brivonex.android.Host;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.LoginActivity;
import com.brivonex.stubs.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/** Job 24: settings reached from the Me tab; logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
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
        assertEquals(200, me(token));
        host.steps("tap:Settings;tap:Log out");
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals("Sign in with mobile number", ((TextView) host.find("tvSigninWithMobile")).getText().toString());
        assertEquals(401, me(token));
    }

    /** The backend's answer code to the Me page request made with the given session token. */
    private static int me(String token) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(BackendServer.url() + "/app.host.example/api/user/v2/me").openConnection();
        http.setRequestProperty("Authorization", "Bearer " + token);
        return http.getResponseCode();
    }
}
