package com.brivonex.android.v4.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivonex.android.Host;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;
import com.brivonex.android.v4.other.Resource;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The chats list shows a mutual match, and a one-on-one chat sends a text message to the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ChatTest {
    private static final String MOBILE = "9999999999";
    private final Host host = new Host();
    private String token;

    @After
    public void stop() throws Exception {
        host.stop();
    }

    /** A returning user with a bio who, on another phone, liked back Asha (a seed user who liked him at registration). */
    private Host matchedWithAsha() throws Exception {
        token = Host.account(MOBILE, "Rahul", "M", "1995-06-15");
        Host.call("POST", "app.service.example/api/user/user/v1/profile", "{\"bio_text\":\"Hi, I am Rahul.\"}", token);
        assertTrue(new JSONObject(Host.call("POST", "app.service.example/api/v1/user/action/like", "{\"signature\":\"s1001\"}", token)).getBoolean("mutual_match"));
        return host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=" + MOBILE + ";type:otp_view=$OTP;tap:Chats");
    }

    /** The messages the backend stored in the user's chat with Asha. */
    private JSONArray stored() throws Exception {
        return new JSONObject(Host.call("GET", "app.service.example/api/chat/v3/messages?group_id=1", null, token)).getJSONArray("payload");
    }

    /** The new match waits in the chats tab's match queue; a tap on her picture opens the chat with her. */
    @Test
    public void chatsListShowsTheMatchAndOpensHerChat() throws Exception {
        matchedWithAsha();
        host.steps("tap:ivMatchQueueIcon");
        host.find("messageInput");
        host.find("Asha");
    }

    /** A chat config that fails to load shows its message once, however often the list bound its header. */
    @Test
    public void failedChatConfigIsShownOnce() throws Exception {
        matchedWithAsha().steps("wait");
        FragmentActivity home = (FragmentActivity) host.top();
        ChatsViewModel chats = new ViewModelProvider(home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment()).get(ChatsViewModel.class);
        ShadowToast.reset();
        // What the config request posts when the server answers with an error.
        chats.getChatConfigResponse().setValue(Resource.Companion.error(null, "Something went wrong"));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** A typed text message goes to the backend (over the socket) and shows in the chat. */
    @Test
    public void textMessageIsSentAndShown() throws Exception {
        matchedWithAsha().steps("tap:ivMatchQueueIcon;type:messageInput=Hello Asha;tap:voiceRecordingOrSend");
        JSONArray messages = stored();
        assertEquals(1, messages.length());
        assertEquals("Hello Asha", messages.getJSONObject(0).getString("content"));
        assertEquals("TEXT", messages.getJSONObject(0).getString("content_type"));
        host.find("Hello Asha");
    }

    /** A message of spaces only is not sent; a message is sent without its surrounding spaces. */
    @Test
    public void blankMessageIsNotSentAndTextIsTrimmed() throws Exception {
        matchedWithAsha().steps("tap:ivMatchQueueIcon");
        host.run("type:messageInput=   ");
        host.run("tap:voiceRecordingOrSend");
        assertEquals(0, stored().length());
        host.run("type:messageInput=  Hi there  ");
        host.run("tap:voiceRecordingOrSend");
        assertEquals("Hi there", stored().getJSONObject(0).getString("content"));
    }

    /** An image from the gallery, a sticker and an ice-breaker question each go to the backend, in the chat with her. */
    @Test
    public void imageStickerAndIceBreakerAreSent() throws Exception {
        matchedWithAsha().steps("tap:ivMatchQueueIcon;tap:takePicture;tap:btn_gallery");
        JSONObject image = stored().getJSONObject(0);
        assertEquals("IMAGE", image.getString("content_type"));
        assertTrue(image.getString("content_url").contains("/cdn.example/"));
        host.steps("tap:addEmoticon");
        // The sticker page: the emoji tab comes first, then one tab a sticker category; a tap on a sticker sends it.
        ViewGroup popup = (ViewGroup) ((ViewGroup) host.find("layout")).getChildAt(0);
        ((ViewGroup) ((ViewGroup) popup.getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        host.steps("wait");
        ((ViewGroup) popup.getChildAt(1)).getChildAt(0).performClick();
        host.steps("wait");
        JSONObject sticker = stored().getJSONObject(1);
        assertEquals("STICKER", sticker.getString("content_type"));
        host.steps("tap:addEmoticon;tap:ivIceBreaker;tap:What are you reading lately?;tap:voiceRecordingOrSend");
        assertEquals("What are you reading lately?", stored().getJSONObject(2).getString("content"));
    }

    /** The camera-or-gallery sheet comes back when the screen is rebuilt (a rotation), and its gallery sends an image. */
    @Test
    public void imageSheetOutlivesARotation() throws Exception {
        matchedWithAsha().steps("tap:ivMatchQueueIcon;tap:takePicture");
        host.top().recreate();
        host.steps("wait;tap:btn_gallery");
        assertEquals("IMAGE", stored().getJSONObject(0).getString("content_type"));
    }

    /** Unmatch with a reason: the backend ends the conversation and the chat leaves the list. */
    @Test
    public void unmatchWithAReasonEndsTheChat() throws Exception {
        matchedWithAsha().steps("tap:ivMatchQueueIcon;tap:ivMore;tap:btn_un_match;tap:Not interested;tap:btnSubmit");
        JSONArray inactive = new JSONObject(Host.call("GET", "app.service.example/api/chat/v3/groups/inactive", null, token)).getJSONArray("payload");
        assertEquals(1, inactive.getInt(0));
        host.find("Chats");
        assertFalse("the chat with Asha is still listed", host.shown("Asha"));
    }

    /** The reason sheet comes back when the screen is rebuilt (a rotation), and a reason picked there ends the chat. */
    @Test
    public void unmatchReasonSheetOutlivesARotation() throws Exception {
        matchedWithAsha().steps("tap:ivMatchQueueIcon;tap:ivMore;tap:btn_un_match");
        host.top().recreate();
        host.steps("wait;tap:Not interested;tap:btnSubmit");
        JSONArray inactive = new JSONObject(Host.call("GET", "app.service.example/api/chat/v3/groups/inactive", null, token)).getJSONArray("payload");
        assertEquals(1, inactive.getInt(0));
    }

    /** The mute-and-unmatch sheet comes back when the screen is rebuilt (a rotation), and its unmatch goes on to the reasons. */
    @Test
    public void unmatchSheetOutlivesARotation() throws Exception {
        matchedWithAsha().steps("tap:ivMatchQueueIcon;tap:ivMore");
        host.top().recreate();
        host.steps("wait;tap:btn_un_match;tap:Not interested;tap:btnSubmit");
        JSONArray inactive = new JSONObject(Host.call("GET", "app.service.example/api/chat/v3/groups/inactive", null, token)).getJSONArray("payload");
        assertEquals(1, inactive.getInt(0));
    }
}
