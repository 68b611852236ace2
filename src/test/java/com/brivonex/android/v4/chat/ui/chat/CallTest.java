package com.brivonex.android.v4.chat.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivonex.android.Host;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.other.CafeCallerCustomNotificationList;
import com.brivonex.android.v4.tmcafe.db.viewmodel.TMCafeVideoCallViewModel;
import com.twilio.video.LocalParticipant;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Audio/video calls with a match, from the chat's call button and from the match's phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CallTest {
    private static final String MOBILE = "9999999999", ASHA = "9888888888";
    private static final String LOGIN = "tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=" + MOBILE + ";type:otp_view=$OTP";
    private static final String CALLS = "app.datingservice.example/api/chat/v3/call/";
    private final Host host = new Host();
    private String token, ashaToken;
    private JSONObject rahul, group;

    @After
    public void stop() throws Exception {
        host.stop();
        // The incoming-call list outlives the app's screens (a process-wide object): empty it as a new process would.
        CafeCallerCustomNotificationList.INSTANCE.clearAll();
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("brivonex.freeCallCredits");
    }

    /** Rahul and Asha, each registered on their own phone, like each other; Rahul's app may use the microphone. */
    private void matched() throws Exception {
        Host.clearDatabase(); // an earlier test's match left in the chat database would open a chat this backend doesn't know
        token = Host.account(MOBILE, "Rahul", "M", "1995-06-15");
        ashaToken = Host.account(ASHA, "Asha", "F", "1997-03-14");
        rahul = Host.user(MOBILE);
        Host.call("POST", "app.service.example/api/v1/user/action/like", "{\"signature\":\"" + rahul.getString("uuid") + "\"}", ashaToken);
        JSONObject like = new JSONObject(Host.call("POST", "app.service.example/api/v1/user/action/like",
                "{\"signature\":\"" + Host.user(ASHA).getString("uuid") + "\"}", token));
        assertTrue(like.getBoolean("mutual_match"));
        group = like.getJSONObject("group");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The call button rings Asha from the calling screen, whose hang-up cancels the ringing call on the backend. The
     * next call, accepted on her phone, connects the app to the call's room with the token the backend gave Rahul.
     * Hang-up leaves the room and ends the call on the backend.
     */
    @Test
    public void outgoingCallsAreCancelledAndAccepted() throws Exception {
        matched();
        host.start().steps(LOGIN + ";tap:Chats;tap:ivMatchQueueIcon;tap:ivCall");
        host.find("Requesting call");
        String cancelled = shown().requireArguments().getString("callId");
        host.steps("tap:ivCallCut");
        host.find("ivCall");
        assertThrows(IllegalStateException.class, () -> Host.call("POST", CALLS + "accept?call_id=" + cancelled, null, ashaToken));
        host.steps("tap:ivCall");
        host.find("Requesting call");
        String callId = shown().requireArguments().getString("callId");
        Host.call("POST", CALLS + "accept?call_id=" + callId, null, ashaToken);
        host.steps("wait");
        LocalParticipant inRoom = videoCall().getLocalParticipant().getValue();
        assertEquals(rahul.getString("uuid"), inRoom.getIdentity());
        host.steps("tap:iv_call_cut");
        assertNull(videoCall().getLocalParticipant().getValue());
        host.find("ivCall");
        assertThrows(IllegalStateException.class, () -> Host.call("POST", CALLS + "end?call_id=" + callId, null, ashaToken));
    }

    /**
     * Asha calls from her phone: the call reaches the app's incoming-call popup. Rejected there, the backend has it
     * so; her next call, accepted, puts the app in the call's room until Asha hangs up.
     */
    @Test
    public void incomingCallsAreRejectedAndAccepted() throws Exception {
        matched();
        host.start().steps(LOGIN + ";tap:Chats");
        String first = callFromAsha();
        host.find("Incoming call");
        host.steps("tap:ic_call_cut");
        assertThrows(IllegalStateException.class, () -> Host.call("POST", CALLS + "accept?call_id=" + first, null, token));
        String second = callFromAsha();
        host.steps("tap:iv_call_accept");
        assertNotNull(videoCall().getLocalParticipant().getValue());
        Host.call("POST", CALLS + "end?call_id=" + second, null, ashaToken);
        host.steps("wait");
        assertNull(videoCall().getLocalParticipant().getValue());
    }

    /** A user without call credits (none free in the backend's setting) is offered call credits; no call starts. */
    @Test
    public void callWithoutCreditsOffersCallCredits() throws Exception {
        System.setProperty("brivonex.freeCallCredits", "0");
        matched();
        host.start().steps(LOGIN + ";tap:Chats;tap:ivMatchQueueIcon;tap:ivCall");
        host.find("Buy call credits");
        host.find("Buy now");
    }

    /**
     * The sheet that asks Rahul to rate his call with Asha (sent by the server over the socket) comes back when the
     * screen is rebuilt (a rotation); its Report opens the report screen for her.
     */
    @Test
    public void callRatingSheetOutlivesARotation() throws Exception {
        matched();
        Host.call("POST", "app.service.example/api/operator/v1/popup", "{\"user_id\":" + rahul.getString("user_id") + ",\"popup\":{"
                + "\"popup_style\":{\"name\":\"bottom_sheet_generic\"},\"generic_popup_payload\":{\"title\":{\"title\":\"How was your call?\"},"
                + "\"feature_rating\":{\"feature_name\":\"chat_call\",\"data\":[{\"api_value\":\"good\",\"selected_state_image_url\":\"\","
                + "\"unselected_state_image_url\":\"\"}]},\"payload\":{\"suggestion_id\":\"" + Host.user(ASHA).getString("user_id")
                + "\",\"source\":\"avChat\"}}}}", null);
        host.start().steps(LOGIN);
        host.find("tvReport");
        host.top().recreate();
        host.steps("wait;tap:tvReport");
        host.find("Fake profile");
    }

    /**
     * Without the microphone, the call button asks for it in a sheet; rebuilt (a rotation), the sheet closes and the
     * chat stays.
     */
    @Test
    public void microphoneSheetClosesOnARotation() throws Exception {
        matched();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        host.start().steps(LOGIN + ";tap:Chats;tap:ivMatchQueueIcon;tap:ivCall");
        host.find("btnAddPhoto");
        host.top().recreate();
        host.steps("wait");
        assertFalse(host.shown("btnAddPhoto"));
        host.find("ivCall");
    }

    private String callFromAsha() throws Exception {
        String started = Host.call("POST", CALLS + "start?group_id=" + group.getInt("group_id") + "&receiver_id=" + rahul.getString("user_id"), null, ashaToken);
        host.steps("wait");
        return new JSONObject(started).getJSONObject("payload").getString("call_id");
    }

    /** The screen shown in the navigation host. */
    private Fragment shown() {
        Fragment nav = ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private TMCafeVideoCallViewModel videoCall() {
        return new ViewModelProvider((FragmentActivity) host.top()).get(TMCafeVideoCallViewModel.class);
    }
}
