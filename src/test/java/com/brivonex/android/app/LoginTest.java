package com.brivonex.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brivonex.android.Host;
import com.brivonex.android.v2.app.newonboarding.NewRegistrationFlowActivity;
import com.brivonex.android.v4.TMMainActivity;
import com.brivonex.stubs.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 and 2: the launch, and logging in with a mobile number and the one-time code that the backend sends. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        host.start();
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals("Sign in with mobile number", ((TextView) host.find("tvSigninWithMobile")).getText().toString());
    }

    @Test
    public void newNumberLogsInAndStartsRegistration() throws Exception {
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9876543210;type:otp_view=$OTP");
        assertTrue(host.top() instanceof NewRegistrationFlowActivity);
    }

    @Test
    public void wrongCodeKeepsTheCodeScreen() throws Exception {
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9876543210");
        String wrong = BackendServer.lastCode().equals("1111") ? "2222" : "1111";
        host.steps("type:otp_view=" + wrong);
        assertTrue(host.top() instanceof LoginActivity);
        host.find("btn_submitOtp");
    }

    @Test
    public void registeredNumberLogsInToHome() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        assertTrue(host.top() instanceof TMMainActivity);
        host.find("Discover");
    }
}
