package com.brivonex.android.v3.selfieverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivonex.android.Host;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.R;
import com.brivonex.android.v3.selfieverification.fragments.ResponseVerification;
import com.brivonex.android.v3.selfieverification.fragments.StepOneVerification;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Selfie verification, started from the selfie row of the trust builder (which hosts its steps). */
@RunWith(RobolectricTestRunner.class)
public class SelfieVerificationTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    private static final String PHOTO = "api/user/v1/upload-photo", SELFIE = "api/user/v1/selfie-verification";

    /** A registered user, who has sent the given uploads (a picture each) from another phone, opens the trust builder. */
    private Host trustBuilder(String... uploads) throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        for (String upload : uploads) Host.upload("app.service.example/" + upload, token);
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;"
            + "tap:Me;tap:Edit profile;tap:tvTrustScore");
        // Scrolls the trust builder's list to its last row, the selfie, as a swipe would.
        View row = host.top().findViewById(R.id.selfie_layout);
        ((ScrollView) host.top().findViewById(R.id.main_layout).getParent()).scrollTo(0, row.getTop());
        return host.steps("wait");
    }

    private Fragment step() {
        return ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The selfie row opens the first step with the server's texts. */
    @Test
    public void selfieRowOpensTheServersSelfieIntro() throws Exception {
        trustBuilder(PHOTO).steps("tap:selfie_layout");
        assertTrue(step() instanceof StepOneVerification);
        assertEquals("Verify your selfie", ((TextView) host.find("tvHeading")).getText().toString());
        assertEquals("Take a selfie", ((TextView) host.find("tvSubHeading")).getText().toString());
    }

    /**
     * The whole selfie: the front camera (the host's) takes it into the gallery, the preview's proceed uploads it, and
     * the result shows the backend's answer: under review, as the backend keeps it.
     */
    @Test
    public void aSelfieIsTakenAndStaysUnderReview() throws Exception {
        trustBuilder(PHOTO).steps("tap:selfie_layout;tap:btn_camera;allow;tap:btn_camera;tap:btnProceed");
        assertTrue(step() instanceof ResponseVerification);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.verification_pending), ((TextView) host.find("tvVerification")).getText().toString());
        assertEquals("Your selfie is under review", ((TextView) host.find("tvdesc")).getText().toString());
        String token = BrivoNexApplication.getInstance().getAppState().getUser().apiToken;
        JSONObject meter = new JSONObject(Host.call("GET", "app.matchmaker.example/api/user/trustscore/v2", null, token)).getJSONObject("trustMeter");
        assertEquals("pending", meter.getString("selfie_status"));
    }

    /** Without a profile photo the selfie row asks for one first and opens no step. */
    @Test
    public void selfieNeedsAProfilePhotoFirst() throws Exception {
        trustBuilder().steps("tap:selfie_layout");
        host.find("Add a profile photo first: your selfie is compared with it");
        assertEquals(null, step());
    }

    /** A selfie under review isn't taken again: the row says so and opens no step. */
    @Test
    public void selfieUnderReviewIsNotTakenAgain() throws Exception {
        trustBuilder(PHOTO, SELFIE).steps("tap:selfie_layout");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.verification_under_process), ShadowToast.getTextOfLatestToast());
        assertEquals(null, step());
    }

    /** The selfie screen opened by its name (an ACTIVITY push's tap) shows the stored selfie's state: under review. */
    @Test
    public void selfieScreenFromAPushShowsTheStoredSelfieUnderReview() throws Exception {
        trustBuilder(PHOTO, SELFIE);
        Bundle data = new Bundle();
        data.putString("click_action", "activity");
        data.putString("class_name", SelifeVerificationBaseActivity.class.getName());
        data.putString("title_text", "Your selfie");
        host.tapPush(data);
        assertTrue(host.top() instanceof SelifeVerificationBaseActivity);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.verification_pending), ((TextView) host.find("tvVerification")).getText().toString());
        assertEquals("Your selfie is under review", ((TextView) host.find("tvdesc")).getText().toString());
    }
}
