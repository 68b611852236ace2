package com.brivonex.android.v4.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivonex.android.Host;
import com.brivonex.android.v4.chat.data.db.remote.SocketService;
import com.brivonex.stubs.server.BackendServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Jobs 13 and 14: the chats list shows a mutual match, and a one-on-one chat sends a text message to the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ChatTest {
    private static final String MOBILE = "9999999999";
    private final Host host = new Host();
    private String token;

    @After
    public void stop() throws Exception {
        host.stop();
        // Android ends the app's process between these runs; here the app's socket singleton would keep the
        // address and token of this run's backend (reported to the lead as the host's part).
        SocketService.Companion.getInstance().disConnect();
    }

    /** A returning user with a bio who, on another phone, liked back Asha (a seed user who liked him at registration). */
    private Host matchedWithAsha() throws Exception {
        Host.account(MOBILE, "Rahul", "M", "1995-06-15");
        call("POST", "api/auth/mobile/v1/send-otp", "{\"mobile\":\"" + MOBILE + "\"}");
        token = new JSONObject(call("POST", "api/auth/mobile/v1/verify-otp",
                "{\"mobile\":\"" + MOBILE + "\",\"otp\":\"" + BackendServer.lastCode() + "\"}")).getString("api_token");
        call("POST", "api/user/user/v1/profile", "{\"bio_text\":\"Hi, I am Rahul.\"}");
        assertTrue(new JSONObject(call("POST", "api/v1/user/action/like", "{\"signature\":\"s1001\"}")).getBoolean("mutual_match"));
        return host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=" + MOBILE + ";type:otp_view=$OTP;tap:Chats");
    }

    /** The messages the backend stored in the user's chat with Asha. */
    private JSONArray stored() throws Exception {
        return new JSONObject(call("GET", "api/chat/v3/messages?group_id=1", null)).getJSONArray("payload");
    }

    private String call(String method, String path, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(BackendServer.url() + "/app.service.example/" + path).openConnection();
        http.setRequestMethod(method);
        if (token != null) http.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(path, 200, http.getResponseCode());
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Job 13: the new match waits in the chats tab's match queue; a tap on her picture opens the chat with her. */
    @Test
    public void chatsListShowsTheMatchAndOpensHerChat() throws Exception {
        matchedWithAsha();
        host.steps("tap:ivMatchQueueIcon");
        host.find("messageInput");
        host.find("Asha");
    }

    /** Job 14: a typed text message goes to the backend (over the socket) and shows in the chat. */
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

}
