package com.brivonex.android.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivonex.android.Host;
import com.brivonex.android.app.invite.InviteFriendsActivity;
import com.brivonex.android.app.pratilipi.PratilipiActivity;
import com.brivonex.android.app.MessageOneonOneConversionActivity;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.v2.app.userphotos.UserPhotosActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneOffset;

/** The older screens that a push of type ACTIVITY opens by its class_name. */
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
        push(className);
    }

    /** An ACTIVITY push naming the screen arrives and its notification (the only one: earlier ones are cleared) is tapped. */
    private void push(String className) throws Exception {
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        Bundle data = new Bundle();
        data.putString("click_action", "activity");
        data.putString("class_name", className);
        data.putString("title_text", "Something new for you");
        host.tapPush(data);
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

    /**
     * Boost: closed with back before its packages arrive, it drops their late answer; opened again, the stand-in's
     * packages are shown; tapping one starts a purchase that is never confirmed (unpaid).
     */
    @Test
    public void buyNitroShowsPackagesAndStaysUnpaid() throws Exception {
        Host.account("9999999999", "Rahul", "M", "1995-06-15");
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        ActivityController<BuyNitroActivity> closed = Robolectric.buildActivity(BuyNitroActivity.class).create().start().resume();
        closed.get().onBackPressed();
        closed.pause().stop().destroy();
        push("activities.BuyNitroActivity");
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
        // The save's progress dialog showed its own layout with the saving message.
        assertEquals("Saving favorites message", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.brivonex.android.app.R.id.message_text)).getText().toString());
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

    /** Scenes: a category's events from the stand-in open an event; date spots, filtered to an area, open a date spot's profile with its offer. */
    @Test
    public void categoriesAndDateSpotsShowTheStandInsListsAndProfiles() throws Exception {
        open("activities.CategoriesActivity");
        assertTrue(host.top() instanceof CategoriesActivity);
        host.steps("tap:Comedy;wait;tap:Open Mic Comedy;wait");
        assertTrue(host.top() instanceof EventProfileActivity);
        assertEquals("Get tickets", text("action_button_tv"));
        push("activities.DateSpotList");
        assertTrue(host.top() instanceof DateSpotList);
        host.steps("tap:date_spot_preference_tutorial;tap:action_bar_location;tap:Bandra;tap:date_spot_preference_apply;wait");
        assertThrows(AssertionError.class, () -> host.find("Smoke House Deli"));
        host.steps("tap:Cafe Mocha;wait");
        assertTrue(host.top() instanceof DateSpotProfile);
        assertEquals("20% off the bill for two", ((TextView) host.reach("offer_description")).getText().toString());
    }

    /**
     * Vouchers: Asha suggested a date spot and Rahul took it up (their phones' deal messages); at "lets go" the date spot's
     * profile (opened as the chat's deal opens it) sends Rahul's voucher message through the chat, and the profile, opened
     * again, keeps the voucher that the stand-in issued; the voucher screen lists it.
     */
    @Test
    public void voucherScreenListsTheVoucherOfADateSpotDeal() throws Exception {
        token = Host.account("9999999999", "Rahul", "M", "1995-06-15");
        String asha = Host.account("8888888888", "Asha", "F", "1997-03-14");
        JSONObject rahul = Host.user("9999999999"), her = Host.user("8888888888");
        Host.call("POST", "app.service.example/api/v1/user/action/like", "{\"signature\":\"" + rahul.getString("uuid") + "\"}", asha);
        Host.call("POST", "app.service.example/api/v1/user/action/like", "{\"signature\":\"" + her.getString("uuid") + "\"}", token);
        String rahulId = rahul.getString("user_id"), ashaId = her.getString("user_id");
        deal(rahulId, asha);
        deal(ashaId, token);
        String chat = "https://app.dating.example/msg/message_full_conv.php?match_id=" + ashaId;
        host.start().steps("tap:OK;tap:OK;tap:tvSigninWithMobile;type:etMobileNUmber=9999999999;type:otp_view=$OTP");
        ActivityHandler.startDateSpotActivity(host.top(), "ds1", null, ashaId, chat);
        host.steps("wait;tap:status_layout;tap:Okay;wait");
        assertTrue(host.top() instanceof MessageOneonOneConversionActivity);
        ActivityHandler.startDateSpotActivity(host.top(), "ds1", null, ashaId, chat);
        host.steps("wait");
        assertEquals("Your voucher BNDS1" + rahulId, text("status_tv"));
        push("activities.VoucherActivity");
        assertTrue(host.top() instanceof VoucherActivity);
        host.find("20% off the bill for two at Cafe Mocha\nBNDS1" + rahulId + " · " + LocalDate.now(ZoneOffset.UTC).plusDays(30));
    }

    /** A date spot deal message (CD_ASK: suggest or accept Cafe Mocha) of the older chat, sent to the match from the given phone. */
    private static void deal(String matchId, String phone) throws Exception {
        Host.call("POST", "app.dating.example/msg/message_full_conv.php?match_id=" + matchId, "{\"type\":\"send_msg\",\"msg\":\"Cafe Mocha?\","
            + "\"message_type\":\"CD_ASK\",\"unique_id\":\"ask" + matchId + "\",\"metadata\":\"{\\\"datespot_id\\\":\\\"ds1\\\"}\"}", phone);
    }

    /** My broadcasts: the stand-in has no recordings of the user's; without an audition the screen offers one, which opens the photos. */
    @Test
    public void myBroadcastsOffersAnAudition() throws Exception {
        open("activities.MyBroadcastsActivity");
        assertTrue(host.top() instanceof MyBroadcastsActivity);
        assertEquals("Audition with your photos to start broadcasting", text("audition_status_msg"));
        host.steps("tap:start_stream;wait");
        assertTrue(host.top() instanceof UserPhotosActivity);
    }
}
