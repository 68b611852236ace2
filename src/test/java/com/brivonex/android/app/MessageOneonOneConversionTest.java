/*
 * Sets up a mutual match and a first chat message through backend calls, logs in through the UI,
 * then uses the main activity's "message" redirect with a bundle shaped like a push. It checks
 * that the older one-on-one chat opens showing the seeded message. A typed reply is then sent and
 * verified twice: as the newest entry in the backend's chat history and as the last message in the
 * app's local message database. The match and the first message must exist before the chat opens,
 * or there would be nothing to load.
 */
package com.brivonex.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.brivonex.android.Host;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.v4.TMMainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The redirect key message (with the match and the chat's address, as a push carries them) opens the older one-on-one chat; a text is sent, and it is the chat's last stored message. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MessageOneonOneConversionTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void messageRedirectOpensTheChatWithItsMessagesAndSends() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        // The assertion guards a precondition: liking signature s1001 must produce a mutual match,
        // and its 1001 is the same match_id that the redirect bundle carries below.
        assertTrue(new JSONObject(Host.call("POST", "app.service.example/api/v1/user/action/like", "{\"signature\":\"s1001\"}", token)).getBoolean("mutual_match"));
        // Group 1 is the chat that is read back at the end, and this message is the history the
        // chat screen must show.
        Host.call("POST", "app.service.example/api/chat/v3/messages", "{\"group_id\":1,\"content\":\"Hi Asha\"}", token);
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        Bundle push = new Bundle();
        push.putString("match_id", "1001");
        push.putString("message_url", "https://app.dating.example/msg/message_full_conv.php?match_id=1001");
        // The "message" key chooses where the redirect goes, and the bundle's match_id and
        // message_url tell the chat screen which conversation to load.
        TMMainActivity.Companion.startActivity(host.top(), true, "message", push);
        host.steps("wait");
        assertTrue(host.top() instanceof MessageOneonOneConversionActivity);
        host.find("Hi Asha");
        host.steps("type:message_editor=How are you?;tap:sendButton;wait");
        // The test treats the payload's last element as the newest message, so the reply must be
        // appended after the seeded greeting.
        JSONArray stored = new JSONObject(Host.call("GET", "app.service.example/api/chat/v3/messages?group_id=1", null, token)).getJSONArray("payload");
        assertEquals("How are you?", stored.getJSONObject(stored.length() - 1).getString("content"));
        // The local store is keyed by the user's own id and the match id "1001", the same id that
        // the redirect bundle named.
        assertEquals("How are you?", MessageDBHandler.getLastMessage(Utility.getMyId(host.top()), "1001", host.top()).getMessage());
    }
}
