package com.brivonex.android.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivonex.android.Host;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.R;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v3.home.DiscoverTest;
import com.brivonex.android.v4.TMMainActivity;
import com.brivonex.stubs.server.PaidUsers;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * A select_trial push opens the Select free trial; "Start Free Trial" claims it from the backend, which
 * grants a trial once (the own profile then shows the Select badge) and refuses a second claim. A Select
 * member plays the Select quiz and sees the compatibility it gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class TMSelectActivityTest {
    private static final String CLAIM = "app.matchmaker.example/api/v1/trailpackage/claim", QUIZ = "app.service.example/api/quiz/v1/select";
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void selectTrialPushOpensTheTrialWhichTheBackendGrantsOnce() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        TMMainActivity.Companion.startActivity(host.top(), true, "select_trial", new android.os.Bundle());
        host.steps("wait");
        assertTrue(host.top() instanceof TMSelectActivity);
        host.steps("tap:Start Free Trial;wait");
        User user = BrivoNexApplication.getInstance().getAppState().getUser();
        assertEquals("trial", user.select.status);
        host.steps("tap:nav_profile;tap:Edit profile");
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.select_icon).getVisibility());
        assertEquals(CLAIM + " -> 403", assertThrows(IllegalStateException.class,
                () -> Host.call("POST", CLAIM, "{\"product\":\"select\"}", user.apiToken)).getMessage());
    }

    /**
     * A paid Select member (made one by test code; nothing is paid here) opens the Select quiz from a Discover
     * card, answers its questions and writes a bio; the backend keeps the answers, and home asks for the About me. The card
     * then opens the compatibility with her, which the backend works out from both users' answers.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's height: the card's compatibility row shows under her photo
    public void aSelectMemberPlaysTheQuizAndSeesTheCompatibility() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        // A photo of his own (the compatibility opens only with one on each side).
        Host.upload("app.service.example/api/user/v1/upload-photo", token);
        PaidUsers.joinSelect("9999999999");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        host.find(DiscoverTest.card("Asha", "1997-03-14", 162));
        host.steps("tap:Play the Select quiz");
        assertTrue(host.top() instanceof TMSelectActivity);
        host.steps("tap:like_fab;tap:hide_fab;tap:like_fab;tap:like_fab;tap:hide_fab;type:bio_et=I love long walks and good books;tap:save_button");
        host.find("Thanks! Your answers are saved.");
        JSONArray questions = new JSONObject(Host.call("GET", QUIZ, null, token)).getJSONObject("payload").getJSONArray("questions");
        StringBuilder answers = new StringBuilder();
        for (int i = 0; i < questions.length(); i++) answers.append(questions.getJSONObject(i).getString("selected_option_id"));
        assertEquals("10110", answers.toString());
        host.steps("tap:quiz_done_button;type:etAboutMe=I love long walks and good books;tap:btnSave;back");
        host.steps("tap:See your compatibility with Asha");
        JSONObject asha = new JSONObject(Host.call("GET", "app.service.example/api/v4/suggestions", null, token)).getJSONArray("recommendations").getJSONObject(0);
        JSONObject result = new JSONObject(Host.call("GET", "app.example/api/v2/compatibility?signature=" + asha.getString("compatibility_signature"), null, token));
        host.find(result.getString("display_text"));
        host.find(result.getString("level"));
    }
}
