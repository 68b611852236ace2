/*
 * Walks the email login flow through Host steps, which drive the app by tapping and typing into
 * views by id or text. Each test starts the app, reaches the email form with the shared TO_EMAIL
 * prefix, and checks what happens next. BackendServer.lastCode() is compared before and after a
 * step to show whether the backend issued a code. Tests cover a new address reaching registration,
 * local and server-side address rejection, a wrong code, and a resend after the countdown.
 */
package com.brivonex.android.v2.app.mvploginflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivonex.android.Host;
import com.brivonex.android.app.LoginActivity;
import com.brivonex.android.v2.app.newonboarding.NewRegistrationFlowActivity;
import com.brivonex.stubs.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Logging in with an email address and the one-time code that the backend mails to it. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {
    /**
     * The trailing semicolon lets tests append further steps directly to this prefix.
     */
    private static final String TO_EMAIL = "tap:OK;tap:OK;tap:tvSigninWithMobile;tap:signinWithEmail;";
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        // Stops the app each test started, so no screen or session carries into the next test.
        host.stop();
    }

    @Test
    public void newEmailLogsInAndStartsRegistration() throws Exception {
        host.start().steps(TO_EMAIL + "type:etEmail=asha@example.com;tap:btnEmailContinue");
        // The code screen reuses the tvChangeMobileNumber view to show which address the code went
        // to.
        assertEquals("We have sent a code to asha@example.com", ((TextView) host.find("tvChangeMobileNumber")).getText().toString());
        host.steps("type:otp_view=$OTP");
        assertTrue(host.top() instanceof NewRegistrationFlowActivity);
        host.find("I am a Woman");
        // The login source saved in default preferences must read "email" for this path.
        assertEquals("email", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("LOGIN_SOURCE", null));
    }

    /** The app's own check refuses these before any request, so no code is mailed. */
    @Test
    public void invalidEmailIsRefusedBeforeAnyCodeIsSent() throws Exception {
        host.start().steps(TO_EMAIL);
        String before = BackendServer.lastCode();
        for (String bad : new String[]{"", "asha@example", "asha.example.com", ".asha@example.com"}) {
            host.steps("type:etEmail=" + bad + ";tap:btnEmailContinue");
            // The bad address is the assertion message, so a failure names the address that got
            // through; String.valueOf turns a missing error into "null" instead of throwing.
            assertEquals(bad, "Incorrect email", String.valueOf(((EditText) host.find("etEmail")).getError()));
        }
        // assertSame compares references, so any code recorded during the loop fails the test.
        assertSame(before, BackendServer.lastCode());
    }

    /** An address that passes the app's check but not the server's: the server's message is shown on the form. */
    @Test
    public void addressTheServerRefusesShowsItsMessage() throws Exception {
        host.start().steps(TO_EMAIL);
        String before = BackendServer.lastCode();
        host.steps("type:etEmail=asha@example.com x;tap:btnEmailContinue");
        assertEquals("Please enter a valid email address", ((TextView) host.find("tvInfo")).getText().toString());
        host.find("btnEmailContinue");
        assertSame(before, BackendServer.lastCode());
    }

    @Test
    public void wrongCodeIsRefusedAndKeepsTheCodeScreen() throws Exception {
        host.start().steps(TO_EMAIL + "type:etEmail=asha@example.com;tap:btnEmailContinue");
        // Chooses a code that cannot match: if the issued code is "1111", "2222" is typed;
        // otherwise "1111".
        String wrong = BackendServer.lastCode().equals("1111") ? "2222" : "1111";
        host.steps("type:otp_view=" + wrong);
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals("The OTP you entered is incorrect", ShadowToast.getTextOfLatestToast());
        host.find("btn_submitOtp");
    }

    /** After the 30 s countdown the user can ask for a new code; it is mailed to the same address and logs in. */
    @Test
    public void resendAfterCountdownMailsANewCodeThatLogsIn() throws Exception {
        host.start().steps(TO_EMAIL + "type:etEmail=asha@example.com;tap:btnEmailContinue");
        String first = BackendServer.lastCode();
        // Advances the main looper by the 30-second countdown so tvResendNow can be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        host.steps("tap:tvResendNow");
        // Passes when lastCode() now refers to a different object than the first code.
        assertNotSame(first, BackendServer.lastCode());
        assertEquals(View.VISIBLE, host.find("otp_view").getVisibility());
        host.steps("type:otp_view=$OTP");
        assertTrue(host.top() instanceof NewRegistrationFlowActivity);
    }
}
