package com.brivonex.android.v2.app.trustbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivonex.android.Host;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.R;
import com.brivonex.stubs.server.BackendServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** The trust builder, opened from the trust score on the own profile: an email, a phone and a photo ID; the outside checks. */
@RunWith(RobolectricTestRunner.class)
public class TrustBuilderTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    /** A registered number logs in and opens the trust builder from the trust score of its profile. */
    static Host trustBuilder(Host host) throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        return host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;"
            + "tap:Me;tap:Edit profile;tap:tvTrustScore");
    }

    private String text(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    @Test
    public void verifyingAnEmailRaisesTheTrustScore() throws Exception {
        trustBuilder(host);
        assertTrue(host.top() instanceof TrustBuilder);
        // The number used to log in counts as verified: the row shows it.
        assertEquals("+919999999999", text(R.id.ph_name));
        assertEquals("30%", text(R.id.progress_percent));
        host.steps("tap:fb_layout;tap:rrEmailContainer;type:etEmail=rahul@example.com;tap:btnGetOtp;type:otp_view=$OTP");
        assertTrue(host.top() instanceof TrustBuilder);
        assertEquals("60%", text(R.id.progress_percent));
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.fb_verify_icon).getVisibility());
    }

    /** An account registered by email (no phone) logs in by email and opens the trust builder's phone row; its api token. */
    private String emailAccountPhoneRow() throws Exception {
        host.start();
        Host.call("POST", "app.service.example/api/auth/email/v1/send-otp", "{\"email\":\"rahul@example.com\"}", null);
        String token = new JSONObject(Host.call("POST", "app.service.example/api/auth/email/v1/verify-otp",
            "{\"email\":\"rahul@example.com\",\"otp\":\"" + BackendServer.lastCode() + "\"}", null)).getString("api_token");
        Host.call("POST", "app.service.example/api/user/registration/v1/register", "{\"fname\":\"Rahul\",\"gender\":\"M\",\"dob\":\"1995-06-15\"}", token);
        host.steps("tap:OK;tap:OK;tap:tvSigninWithMobile;tap:signinWithEmail;type:etEmail=rahul@example.com;tap:btnEmailContinue;"
            + "type:otp_view=$OTP;tap:Me;tap:Edit profile;tap:tvTrustScore;tap:phoneno_layout");
        return token;
    }

    /** An account that logged in by email verifies a phone number by its OTP: the row shows the number, the score rises. */
    @Test
    public void verifyingAPhoneByOtpRaisesTheTrustScore() throws Exception {
        String token = emailAccountPhoneRow();
        host.steps("type:mobile_no=9876543210;type:otp=$OTP");
        assertEquals("+919876543210", text(R.id.ph_name));
        assertEquals("60%", text(R.id.progress_percent));
        JSONObject meter = new JSONObject(Host.call("GET", "app.matchmaker.example/api/user/trustscore/v2", null, token)).getJSONObject("trustMeter");
        assertEquals(true, meter.getBoolean("mobile_verified"));
    }

    /**
     * A number corrected after its code went out: GET OTP is offered again and sends a code to the new number (China's,
     * eleven digits, so it is not sent by itself), and that code verifies it.
     */
    @Test
    public void correctedPhoneNumberGetsANewCode() throws Exception {
        emailAccountPhoneRow();
        host.steps("type:mobile_no=9876543210;tap:textView_selectedCountry;type:editText_search=China;tap:China (CN);type:mobile_no=13800138000");
        TextView getOtp = (TextView) host.find("get_otp");
        assertEquals("GET OTP", getOtp.getText().toString());
        assertTrue("GET OTP can't be tapped", getOtp.isEnabled());
        host.steps("tap:get_otp;type:otp=$OTP");
        assertEquals("+8613800138000", text(R.id.ph_name));
        assertEquals(true, meter().getBoolean("mobile_verified"));
    }

    /** The trust meter as the backend keeps it for the logged-in user. */
    private static JSONObject meter() throws Exception {
        String token = BrivoNexApplication.getInstance().getAppState().getUser().apiToken;
        return new JSONObject(Host.call("GET", "app.matchmaker.example/api/user/trustscore/v2", null, token)).getJSONObject("trustMeter");
    }

    /** A photo ID picked from the gallery reaches the backend, which keeps it under review: the row shows it pending. */
    @Test
    public void photoIdStaysUnderReview() throws Exception {
        trustBuilder(host).steps("tap:photo_layout;tap:photoid_spinner;tap:PAN card;tap:Add from gallery;allow");
        assertEquals("Received; it is under review", ShadowToast.getTextOfLatestToast());
        assertEquals("pending", meter().getString("photoId_status"));
        assertEquals(View.VISIBLE, host.find("photo_verify_icon").getVisibility());
    }

    /** The checks that need outside services verify nothing: the backend refuses CRED's score and LinkedIn, Yoti is not available. */
    @Test
    public void credLinkedInAndYotiVerifyNothing() throws Exception {
        trustBuilder(host).steps("tap:lkdn_layout");
        assertEquals("LinkedIn can't be reached by the stand-in backend; your profile is not checked", ShadowToast.getTextOfLatestToast());
        host.steps("tap:cred_layout");
        // CRED's page, in the sheet's WebView, answers with a one-time code through the app's bridge.
        View sheet = ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("CREDAccess_1.0.1").requireView();
        Object page = shadowOf((WebView) sheet.findViewById(club.brarovex.access.R.id.webview)).getJavascriptInterface("mobileClient");
        page.getClass().getMethod("authCallback", String.class).invoke(page, "one-time-code");
        host.steps("wait");
        assertEquals("CRED can't be reached by the stand-in backend; your CRED score is not checked", ShadowToast.getTextOfLatestToast());
        host.steps("tap:photo_layout;tap:photoid_spinner;tap:Aadhaar with Yoti;tap:yoti_button");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.SERVER_ERROR_SMALL), ShadowToast.getTextOfLatestToast());
        JSONObject meter = meter();
        assertEquals(false, meter.getBoolean("cred_verified") || meter.getBoolean("linkedin_verified"));
        assertEquals("not_submitted", meter.getString("photoId_status"));
        assertEquals("30%", text(R.id.progress_percent));
    }

    /** A wrong code shows the backend's reason and verifies nothing: the email screen stays, the backend keeps it unverified. */
    @Test
    public void wrongEmailCodeIsRefused() throws Exception {
        trustBuilder(host).steps("tap:fb_layout;tap:rrEmailContainer;type:etEmail=rahul@example.com;tap:btnGetOtp");
        String wrong = BackendServer.lastCode().equals("0000") ? "1111" : "0000";
        host.steps("type:otp_view=" + wrong);
        assertEquals("The OTP you entered is incorrect", ShadowToast.getTextOfLatestToast());
        host.find("etEmail");
        String token = BrivoNexApplication.getInstance().getAppState().getUser().apiToken;
        JSONObject meter = new JSONObject(Host.call("GET", "app.matchmaker.example/api/user/trustscore/v2", null, token)).getJSONObject("trustMeter");
        assertEquals(false, meter.getBoolean("email_verified"));
    }
}
