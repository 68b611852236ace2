package com.brivonex.android.v4.chat.ui.quizzes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivonex.android.Host;
import com.brivonex.android.app.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The quizzes of a chat with a match, opened from the chat's toolbar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class QuizzesTest {
    private static final String MOBILE = "9999999999";
    private final Host host = new Host();
    private String token;

    @After
    public void stop() throws Exception {
        host.stop();
    }

    /** A returning user matched with Asha (as in ChatTest), who may first answer some questions on another phone. */
    private Host quizzesWithAsha(String answers) throws Exception {
        token = Host.account(MOBILE, "Rahul", "M", "1995-06-15");
        assertTrue(new JSONObject(Host.call("POST", "app.service.example/api/v1/user/action/like", "{\"signature\":\"s1001\"}", token)).getBoolean("mutual_match"));
        if (answers != null) Host.call("POST", "app.service.example/api/quiz/v1/data", "{\"quiz_id\":1,\"quiz_data\":" + answers + "}", token);
        return host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=" + MOBILE
                + ";type:otp_view=$OTP;tap:Chats;tap:ivMatchQueueIcon;tap:games");
    }

    /**
     * The quiz list comes from the backend; a quiz neither has played opens on its start card. Each tapped option
     * moves on to the next question, and after the last one the user's answers are stored by the backend.
     */
    @Test
    public void unplayedQuizIsPlayedAndItsAnswersStored() throws Exception {
        quizzesWithAsha(null);
        host.find("Food");
        host.steps("tap:Travel");
        assertEquals("QuizQuestionFragment", topDialog());
        host.find("2 questions");
        host.steps("tap:Play quiz");
        host.find("Beach or hills?");
        host.steps("tap:Beach;tap:Wander");
        JSONArray questions = new JSONObject(Host.call("GET", "app.service.example/api/quiz/v1/data?quiz_id=1", null, token)).getJSONObject("payload").getJSONArray("questions_data");
        assertEquals("101_1", questions.getJSONObject(0).getJSONObject("user_response").getString("option_id"));
        assertEquals("102_2", questions.getJSONObject(1).getJSONObject("user_response").getString("option_id"));
    }

    /** A quiz opened and closed unplayed leaves the list as it was: Food is still offered beside Travel. */
    @Test
    public void openedQuizLeavesTheOtherQuizzesListed() throws Exception {
        quizzesWithAsha(null);
        host.steps("tap:Travel");
        host.find("2 questions");
        host.steps("back");
        assertEquals("QuizzesFragment", topDialog());
        host.find("Travel");
        host.find("Food");
    }

    /** A quiz the user played elsewhere opens on the answers: the user's own choices, and Asha's still missing. */
    @Test
    public void playedQuizOpensOnTheAnswers() throws Exception {
        quizzesWithAsha("[{\"question_id\":101,\"option_id\":\"101_1\"},{\"question_id\":102,\"option_id\":\"102_2\"}]");
        host.steps("tap:Travel");
        assertEquals("QuizAnswerFragment", topDialog());
        host.find("Beach or hills?");
        host.find("Beach");
        host.find("Wander");
        host.find("Nudge Asha to play");
    }

    /** The class name of the dialog shown last over the chat (the navigation host's last child). */
    private String topDialog() {
        Fragment nav = ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        List<Fragment> shown = nav.getChildFragmentManager().getFragments();
        return shown.get(shown.size() - 1).getClass().getSimpleName();
    }
}
