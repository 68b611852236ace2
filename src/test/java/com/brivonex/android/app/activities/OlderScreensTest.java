package com.brivonex.android.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivonex.android.Host;
import com.brivonex.android.app.invite.InviteFriendsActivity;
import com.brivonex.android.app.pratilipi.PratilipiActivity;
import com.brivonex.android.v4.notification.FirebaseMessagingServiceV2;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Issue 26: the older screens that a push of type ACTIVITY opens by its class_name. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    private final Host host = new Host();
    private String token;

    @After
    public void stop() throws Exception {
        host.stop();
    }

    /** A returning user logs in; an ACTIVITY push naming the screen arrives and its notification is tapped. */
    private void open(String className) throws Exception {
        token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        Bundle data = new Bundle();
        data.putString("click_action", "activity");
        data.putString("class_name", className);
        data.putString("title_text", "Something new for you");
        Robolectric.buildService(FirebaseMessagingServiceV2.class).create().get().onMessageReceived(new RemoteMessage(data));
        host.steps("wait");
        Context context = RuntimeEnvironment.getApplication();
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        shown.get(shown.size() - 1).contentIntent.send();
        host.steps("wait");
    }

    private String text(String id) throws Exception {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Partner stories: the language button opens the stories' site in the screen's web view, which closes again. */
    @Test
    public void pratilipiOpensItsWebViewAndClosesIt() throws Exception {
        open("com.brivonex.android.app.pratilipi.PratilipiActivity");
        assertTrue(host.top() instanceof PratilipiActivity);
        host.steps("tap:languageButton");
        assertEquals(View.VISIBLE, host.top().findViewById(com.brivonex.android.app.R.id.mWebviewIncludeView).getVisibility());
        host.steps("tap:close_webview");
        assertEquals(View.GONE, host.top().findViewById(com.brivonex.android.app.R.id.mWebviewIncludeView).getVisibility());
    }

    /** Boost: the stand-in's packages are shown; tapping one starts a purchase that is never confirmed (unpaid). */
    @Test
    public void buyNitroShowsPackagesAndStaysUnpaid() throws Exception {
        open("activities.BuyNitroActivity");
        assertTrue(host.top() instanceof BuyNitroActivity);
        assertEquals("Boost your profile", text("nitro_title_text"));
        assertEquals("7 Nitro days left", text("nitro_package_1_expiry"));
        assertEquals("42% off", text("nitro_package_1_savings"));
        assertEquals("INR 399", text("nitro_package_1_buy_cta"));
        host.steps("tap:nitro_package_1;wait");
        assertTrue(host.top() instanceof BuyNitroActivity);
    }

    /** Favourites: a suggestion from the stand-in's catalogue is picked and saved; it comes back as the user's own. */
    @Test
    public void editFavoritesSavesAPickedSuggestion() throws Exception {
        open("activities.EditFavoritesActivity");
        assertTrue(host.top() instanceof EditFavoritesActivity);
        host.steps("tap:Sholay;wait;tap:save_favorites;wait");
        assertEquals("My favorites (1)", text("my_favorites_header_tv"));
        assertTrue(Host.call("GET", "app.dating.example/favorites.php?action=get_likes", null, token).contains("Sholay"));
    }

    /** Invite friends: the stand-in's referral pages name the user's code; the Rewards tab opens. */
    @Test
    public void inviteFriendsShowsTheReferralPagesWithTheCode() throws Exception {
        open("invite.InviteFriendsActivity");
        assertTrue(host.top() instanceof InviteFriendsActivity);
        assertEquals("Invite your friends with your code BN" + Host.user("9999999999").get("user_id"), text("tv"));
        host.steps("tap:Rewards");
        assertEquals(1, ((ViewPager) host.find("viewpager")).getCurrentItem());
    }

    /** Streams: the stand-in lists the live streams others started (none here: broadcasting needs a camera); both tabs say so. */
    @Test
    public void streamListShowsNoLiveStreams() throws Exception {
        open("activities.StreamListActivity");
        assertTrue(host.top() instanceof StreamListActivity);
        assertEquals("No live popular streams", text("tv_no_stream"));
    }
}
