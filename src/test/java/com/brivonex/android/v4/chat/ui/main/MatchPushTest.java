/*
 * Checks that a tapped match notification leads to the new match's chat. Rahul likes back the
 * seeded Asha through the backend, which makes a mutual match. A data-only push is then handed
 * straight to the app's messaging service, and the notification it posts is fired as a tap would
 * fire it. The app must land on ChatMainActivity, and the match queue icon must open a chat with a
 * message input and Asha's name.
 */
package com.brivonex.android.v4.chat.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.brivonex.android.Host;
import com.brivonex.android.v4.notification.FirebaseMessagingServiceV2;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A tapped match push opens the chats (ChatMainActivity) with the new match in them; her chat opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MatchPushTest {
    private final Host host = new Host();

    @After
    public void stop() throws Exception {
        host.stop();
    }

    @Test
    public void tappedMatchPushShowsTheChatsWithTheMatchAndOpensHerChat() throws Exception {
        String token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        // Rahul likes back Asha (who liked him at registration) on another phone: the server pushes the match.
        assertTrue(new JSONObject(Host.call("POST", "app.service.example/api/v1/user/action/like", "{\"signature\":\"s1001\"}", token)).getBoolean("mutual_match"));
        // Only data keys are set: click_action "match" chooses how the push is handled, and
        // title_text becomes the notification's title.
        Bundle data = new Bundle();
        data.putString("click_action", "match");
        data.putString("title_text", "It's a match");
        // The service is built and created by Robolectric and given the message directly, as
        // Firebase would deliver it.
        Robolectric.buildService(FirebaseMessagingServiceV2.class).create().get().onMessageReceived(new RemoteMessage(data));
        host.steps("wait");
        Context context = RuntimeEnvironment.getApplication();
        // The first posted notification is the match push; sending its content intent stands in
        // for the user tapping it.
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0).contentIntent.send();
        host.steps("wait");
        assertTrue(host.top() instanceof ChatMainActivity);
        // The match queue icon opens the chat, which must show its input and Asha's name.
        host.steps("tap:ivMatchQueueIcon");
        host.find("messageInput");
        host.find("Asha");
    }
}
