/*
 * Drives the app under Robolectric and checks how push messages turn into notifications and where
 * tapping them leads. Each test seeds an account with Host.account, signs in through one scripted
 * step string, then hands data messages to the messaging service with push(). It reads back what
 * was posted with shown(), which lists every notification in the shadow NotificationManager. Taps
 * are played by sending a notification's contentIntent, and the test then checks the activity or
 * view on top. The per-test Host is stopped in stop() after every test.
 */
package com.brivonex.android.v4.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivonex.android.Host;
import com.brivonex.android.app.R;
import com.brivonex.android.v2.app.notification.NotifyCenterActivity;
import com.brivonex.android.v4.TMMainActivity;
import com.brivonex.android.v4.chat.data.db.remote.SocketService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** A push message becomes a notification; tapping it routes into the app; the notification centre. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * JUnit builds a new instance of this class for each test, so every test gets its own Host.
     */
    private final Host host = new Host();

    /**
     * JUnit runs this after every test, including failed ones, so one test's host never carries
     * into the next.
     */
    @After
    public void stop() throws Exception {
        host.stop();
    }

    /** Firebase's part: hands a data message to the app's messaging service, as FCM does on arrival. */
    private static void push(String... kv) {
        Bundle data = new Bundle();
        // Arguments are read as key/value pairs, two at a time; an odd count would throw on kv[i +
        // 1]. For example, ("click_action", "match", "title_text", "It's a match") gives two
        // entries.
        for (int i = 0; i < kv.length; i += 2) data.putString(kv[i], kv[i + 1]);
        // A new service is built and created for each push, and the message is delivered on the
        // test thread.
        Robolectric.buildService(FirebaseMessagingServiceV2.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    private static List<Notification> shown() {
        Context context = RuntimeEnvironment.getApplication();
        // This is read fresh on each call, so repeated calls see notifications posted since the
        // last one.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void likesPushShowsANotificationWhoseTapOpensLikesYou() throws Exception {
        // The mobile number seeded here is the one the login steps below type in.
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        // click_action picks where a tap leads, and title_text and content_text become the title
        // and text checked below.
        push("click_action", "likes_you_page", "title_text", "Asha likes you", "content_text", "See who liked you");
        // The wait step runs before anything is counted, so the check sees what the push posted.
        host.steps("wait");
        assertEquals(1, shown().size());
        Notification notification = shown().get(0);
        assertEquals("Asha likes you", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("See who liked you", notification.extras.getString(Notification.EXTRA_TEXT));
        // Sends the PendingIntent as a user's tap on the notification would.
        notification.contentIntent.send();
        host.steps("wait");
        assertTrue(host.top() instanceof TMMainActivity);
        // The tap lands on the Likes You tab, not just on the main screen.
        assertEquals(R.id.nav_likes_you, ((BottomNavigationView) host.find("bottom_navigation")).getSelectedItemId());
    }

    /** The bell on the Me tab opens the notification centre; MoEngage's inbox (not reachable here) has no messages. */
    @Test
    public void meBellOpensTheEmptyNotificationCentre() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        // These steps end on the bell icon of the Me tab.
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP;tap:Me;tap:ivNotification");
        assertTrue(host.top() instanceof NotifyCenterActivity);
        assertEquals("Notification center", ((TextView) host.find("action_bar_title")).getText().toString());
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.emptyMessage).getVisibility());
        // An empty inbox shows the empty message and hides the list.
        assertEquals(View.GONE, host.top().findViewById(R.id.notificationList).getVisibility());
    }

    /** Silent pushes, pushes without a title and pushes while logged out show nothing; a normal one then shows alone. */
    @Test
    public void silentUntitledAndLoggedOutPushesShowNothing() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start();
        // Sent after start but before the login steps, so this covers the logged-out case.
        push("click_action", "likes_you_page", "title_text", "Asha likes you");
        host.steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        push("click_action", "silent", "title_text", "Asha likes you");
        // A title of a single space counts as no title.
        push("click_action", "likes_you_page", "title_text", " ");
        push("click_action", "match", "title_text", "It's a match");
        host.steps("wait");
        // Four pushes were sent, and only the "match" one may be shown.
        assertEquals(1, shown().size());
        assertEquals("It's a match", shown().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    /** A message push while the chat socket is live is held back as a reminder, which shows once its delay is over. */
    @Test
    public void messagePushWithTheSocketLiveShowsAsALaterReminder() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        // The held-back path depends on a live socket, so that is checked before pushing.
        assertTrue(SocketService.Companion.getInstance().getSocket().isActive());
        push("click_action", "MESSAGE", "title_text", "Asha", "content_text", "Hi there", "collapse_key", "chat");
        // This is checked right after the push, with no wait step, so nothing is shown at once.
        assertEquals(0, shown().size());
        // Ten seconds of scheduled work is run; the reminder's delay falls inside that span.
        host.runDueWork(Duration.ofSeconds(10));
        assertEquals(1, shown().size());
        assertEquals("Hi there", shown().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    /** A call push (CALL_STARTED) whose notification is tapped opens home with the incoming-call popup for that call. */
    @Test
    public void callPushTapShowsTheIncomingCallPopup() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        // The payload is a JSON string with the caller, receiver, call id, timer, caller profile
        // and source, which the app reads for the popup.
        push("click_action", "call_started", "title_text", "Asha is calling", "content_text", "Tap to answer", "payload",
            "{\"host_id\":2,\"receiver_id\":1,\"call_id\":\"call-1\",\"timer\":\"60\",\"host_profile\":{\"uuid\":\"asha\",\"fname\":\"Asha\"},\"source\":\"av_chat\"}");
        host.steps("wait");
        // There is no count check here, so if nothing was posted this fails on get(0).
        shown().get(0).contentIntent.send();
        host.steps("wait");
        assertTrue(host.top() instanceof TMMainActivity);
        // find throws an AssertionError when nothing matches, so this line is the assertion.
        host.find("Incoming call");
    }
}
