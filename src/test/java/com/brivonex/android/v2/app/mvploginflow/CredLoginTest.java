package com.brivonex.android.v2.app.mvploginflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.brivonex.android.Host;
import com.brivonex.android.app.LoginActivity;
import com.brivonex.stubs.server.LoginOptions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

/**
 * "Join with CRED" on a phone in India (no SIM, India's time zone; elsewhere the app offers no CRED sign-in),
 * from the more sign-in options and from the mobile number screen, with a backend whose login config offers CRED (the
 * more options show its button only then). Without the CRED app the sign-in runs in CRED's
 * web page; the test answers for that page through the bridge the app gives it. The backend cannot verify CRED codes
 * and refuses the sign-in: the user stays on the login screen with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class CredLoginTest {
    static final String REFUSED = "This sign-in method cannot be verified by the stand-in backend; use mobile or email OTP";
    private final Host host = new Host();
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void stop() throws Exception {
        host.stop();
        TimeZone.setDefault(zone);
        LoginOptions.offerCred(false);
    }

    /** Starts the app on a phone in India. */
    private Host startInIndia() throws Exception {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        LoginOptions.offerCred(true);
        return host.start().steps("tap:OK;tap:OK");
    }

    /** CRED's page, loaded in the sign-in sheet's WebView, answers with a one-time code through the app's bridge. */
    private void credAnswers() throws Exception {
        View sheet = ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("CREDAccess_1.0.1").requireView();
        Object page = shadowOf((WebView) sheet.findViewById(club.brarovex.access.R.id.webview)).getJavascriptInterface("mobileClient");
        page.getClass().getMethod("authCallback", String.class).invoke(page, "one-time-code");
        host.steps("wait");
    }

    @Test
    public void credSignInIsRefusedAndKeepsTheLoginScreen() throws Exception {
        startInIndia().steps("tap:tvMoreOptions;tap:btnCred");
        credAnswers();
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, host.find("btnCred").getVisibility());
    }

    /** From the mobile number screen the code goes on to the more sign-in options, which send it to the backend. */
    @Test
    public void credFromTheMobileScreenIsRefusedToo() throws Exception {
        startInIndia().steps("tap:llCredLogin");
        credAnswers();
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        host.find("btnCred");
    }
}
