package com.brivonex.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.brivonex.android.Host;
import com.brivonex.android.v2.app.newonboarding.NewRegistrationFlowActivity;
import com.brivonex.android.v2.app.trustbuilder.TrustBuilder;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v4.TMMainActivity;
import com.brivonex.stubs.server.BackendServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The launch, and logging in with a mobile number and the one-time code that the backend sends; the
 * launcher's routes for an account that moderation has asked to build trust again, or has suspended.
 */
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

    /** After a resend the user changes the number; the new number's code screen opens and its code logs in. */
    @Test
    public void numberChangedAfterAResendGetsItsCodeScreen() throws Exception {
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9876543210");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        host.steps("tap:tvResendNow;tap:llChangeMobile;type:etMobileNUmber=9876543211;type:otp_view=$OTP");
        assertTrue(host.top() instanceof NewRegistrationFlowActivity);
    }

    @Test
    public void registeredNumberLogsInToHome() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        assertTrue(host.top() instanceof TMMainActivity);
        host.find("Discover");
    }

    private static final String LOGIN = "tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP";
    private static final String PROFILE = "app.service.example/api/user/user/v1/profile";

    /** A registered account whose status an operator has set on the backend, as moderation does. */
    private static void moderated(String status) throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        String id = new JSONObject(Host.call("GET", PROFILE, null, token)).getString("user_id");
        Host.call("POST", "admin.example/admin/v1/users/status", "{\"user_id\":\"" + id + "\",\"status\":\"" + status + "\"}", null);
    }

    @Test
    public void nonAuthenticAccountLogsInToTheTrustBuilder() throws Exception {
        moderated("non-authentic");
        host.start().steps(LOGIN);
        assertTrue(host.top() instanceof TrustBuilder);
    }

    /** A suspended account is told so and logged out: the session ends and the login screen stays. */
    @Test
    public void suspendedAccountIsToldAndLoggedOut() throws Exception {
        moderated("suspended");
        host.start().steps(LOGIN);
        String token = User.getUser().getApiToken();
        host.find("Profile blocked");
        host.steps("tap:Ok");
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals(PROFILE + " -> 401", assertThrows(IllegalStateException.class, () -> Host.call("GET", PROFILE, null, token)).getMessage());
    }
}
