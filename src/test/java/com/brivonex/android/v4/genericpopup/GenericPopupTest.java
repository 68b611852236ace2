/*
 * Checks popups and notices that the stub backend's operator endpoints queue for one user before
 * the app connects. Each test registers Rahul, reads his numeric user id from the profile, posts
 * the item for that id, then logs in and waits for it on screen. The first test follows a web-page
 * button into WebViewActivity. The second counts the replies that a feedback survey's view model
 * emits. The third checks a notice board message shown on home.
 */
package com.brivonex.android.v4.genericpopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivonex.android.Host;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.WebViewActivity;
import com.brivonex.android.v4.genericpopup.viewmodel.GenericPopupViewModel;
import com.brivonex.stubs.server.BackendServer;
import com.brivonex.stubs.server.SettingsApi;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Server-driven popups (queued by an operator, sent over the socket when the app connects) and the notice board. */
@RunWith(RobolectricTestRunner.class)
public class GenericPopupTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void queuedPopupShowsOnConnectAndItsButtonOpensItsPage() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        // The operator endpoints take the numeric user_id, not the login token, so it is read from
        // the profile first.
        int id = new JSONObject(Host.call("GET", "app.service.example/api/user/user/v1/profile", null, token)).getInt("user_id");
        // A dismissible bottom sheet whose primary button has click_action "web_page", so a tap
        // opens its web_url under its webpage_title.
        Host.call("POST", "app.service.example/api/operator/v1/popup", "{\"user_id\":" + id + ",\"popup\":{"
                + "\"popup_style\":{\"name\":\"bottom_sheet_generic\",\"is_dismissible\":true},\"generic_popup_payload\":{"
                + "\"title\":{\"title\":\"Stay safe\"},\"primary_button\":{\"button_data\":{\"click_action\":\"web_page\",\"title\":\"Read the tips\","
                + "\"icon\":\"\",\"web_url\":\"https://www.dating-app.example/safety\",\"webpage_title\":\"Safety tips\"}}}}}", null);
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        host.find("Stay safe");
        assertEquals(0, SettingsApi.user("9999999999").getAsJsonArray("_popups").size()); // acknowledged: not sent again
        host.steps("tap:Read the tips");
        assertTrue(host.top() instanceof WebViewActivity);
        assertEquals(BackendServer.url() + "/www.dating-app.example/safety",
                shadowOf((WebView) host.top().findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * A feedback survey that stays open (not dismissible): its answer reaches the backend, and the popup takes the
     * backend's reply once (it does not send it round again and again).
     */
    @Test
    public void surveyAnswerIsSavedAndItsReplyTakenOnce() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        int id = new JSONObject(Host.call("GET", "app.service.example/api/user/user/v1/profile", null, token)).getInt("user_id");
        // is_dismissible false keeps the sheet open, and click_action "ask_user_feedback_survey"
        // with type "app_experience" makes the Yes button send feedback.
        Host.call("POST", "app.service.example/api/operator/v1/popup", "{\"user_id\":" + id + ",\"popup\":{"
                + "\"popup_style\":{\"name\":\"bottom_sheet_generic\",\"is_dismissible\":false},\"generic_popup_payload\":{"
                + "\"title\":{\"title\":\"Enjoying the app?\"},\"primary_button\":{\"button_data\":{\"click_action\":\"ask_user_feedback_survey\","
                + "\"title\":\"Yes\",\"icon\":\"\",\"type\":\"app_experience\"}}}}}", null);
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        host.find("Enjoying the app?");
        // A one-element array so the observer lambda can count emissions, since a plain local int
        // could not be changed inside it.
        int[] replies = {0};
        // observeForever sees every value without a lifecycle owner; the assertion fails once an
        // eleventh emission arrives, catching a reply that keeps being sent round.
        new ViewModelProvider((FragmentActivity) host.top()).get(GenericPopupViewModel.class).getResponseAskFeedbackMLD()
                .observeForever(reply -> assertTrue("the reply goes round", ++replies[0] <= 10));
        host.steps("tap:Yes");
        // The stub server keeps the answer under the user's "_feedback" record, and "opted" must
        // read "yes" after the tap.
        assertEquals("yes", SettingsApi.user("9999999999").getAsJsonObject("_feedback").get("opted").getAsString());
        assertEquals(2, replies[0]); // the reply, then the null that clears it
    }

    /** A notice that an operator posted for the user comes with the config and opens on the home screen with its button. */
    @Test
    public void postedNoticeOpensOnHome() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        int id = new JSONObject(Host.call("GET", "app.service.example/api/user/user/v1/profile", null, token)).getInt("user_id");
        // The notice is posted to the operator notice endpoint with show_button 1, so its "Got it"
        // button must be shown.
        Host.call("POST", "app.service.example/api/operator/v1/notice", "{\"user_id\":" + id + ",\"notice_board\":{\"title\":\"New in town\","
                + "\"message\":\"Video dates are here\",\"button\":\"Got it\",\"action\":\"dismiss\",\"show_button\":1,\"button_color\":\"#E91E63\",\"bg_color\":\"#FFFFFF\"}}", null);
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        host.find("Video dates are here");
        host.find("Got it");
    }
}
