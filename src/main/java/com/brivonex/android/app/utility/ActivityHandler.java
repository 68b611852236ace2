/*
 * Builds intents for the app's screens, share sheets and outside links, then sends nearly all of
 * them through one start helper. That helper finds the Activity behind the given context by
 * unwrapping ContextWrappers. If it finds one and the request code is zero or more, it starts for
 * a result; otherwise it starts plainly and adds FLAG_ACTIVITY_NEW_TASK when no Activity was
 * found. Screens named by a string are resolved inside the app's own package, with short names
 * given the package prefix. The two pager screens receive their arrays through static fields set
 * just before the start.
 */
package com.brivonex.android.app.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;

import com.brivonex.android.app.EditPartnerPreferencesNew;
import com.brivonex.android.app.MessageOneonOneConversionActivity;
import com.brivonex.android.app.activities.AlbumFullViewPager;
import com.brivonex.android.app.activities.BuyNitroActivity;
import com.brivonex.android.app.activities.BuySparksActivity;
import com.brivonex.android.app.activities.CategoriesActivity;
import com.brivonex.android.app.activities.DateSpotList;
import com.brivonex.android.app.activities.DateSpotProfile;
import com.brivonex.android.app.activities.DeleteAccountActivity;
import com.brivonex.android.app.activities.EditFavoritesActivity;
import com.brivonex.android.app.activities.EventProfileActivity;
import com.brivonex.android.app.activities.FullImageViewerActivity;
import com.brivonex.android.app.activities.MenuFullViewPager;
import com.brivonex.android.app.activities.MyBroadcastsActivity;
import com.brivonex.android.app.activities.PlayVideoActivity;
import com.brivonex.android.app.activities.SettingsActivity;
import com.brivonex.android.app.activities.SingleMatchActivity;
import com.brivonex.android.app.activities.StreamBroadcastActivity;
import com.brivonex.android.app.activities.StreamListActivity;
import com.brivonex.android.app.activities.StreamViewerActivity;
import com.brivonex.android.app.activities.TMSelectActivity;
import com.brivonex.android.app.activities.TrimmerActivity;
import com.brivonex.android.app.activities.VoucherActivity;
import com.brivonex.android.app.invite.InviteFriendsActivity;
import com.brivonex.android.v2.app.home.earnreward.EarnRewardsActivity;
import com.brivonex.android.v2.app.home.editPreference.EditPreferenceActivity;
import com.brivonex.android.v2.app.home.promocode.ApplyPromoCode;
import com.brivonex.android.v2.app.trustbuilder.TrustBuilder;
import com.brivonex.android.v2.app.userphotos.UserPhotosActivity;
import com.brivonex.android.v4.TMMainActivity;
import com.brivonex.android.v4.WebViewActivity;
import com.brivonex.android.v4.chat.ui.main.ChatMainActivity;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.modal.EventChatModal;
import com.brivonex.android.app.modal.VideoModal;

/**
 * Starts the app's screens with the extras that each reads. A screen named only by a string (a push's
 * class_name) that is not declared is logged and skipped.
 */
public final class ActivityHandler {
    private static final String TAG = "ActivityHandler";
    /**
     * intent adds this prefix to a class name that does not start with "com.", so
     * "activities.SheroesActivity" becomes "com.brivonex.android.app.activities.SheroesActivity".
     */
    private static final String P = "com.brivonex.android.app.";
    /**
     * Request codes given to startActivityForResult; the caller's onActivityResult tells the
     * screens apart by them. The trimmer and spark purchase starts use the literals 1303 and 1005
     * instead.
     */
    public static final int REQUEST_PHOTOS = 1002, REQUEST_SINGLE_MATCH = 1200, REQUEST_EVENT_PROFILE = 1201,
            REQUEST_ALBUM = 1203, REQUEST_MENU = 1204, REQUEST_TRUST_BUILDER = 1300, REQUEST_SELECT = 1401;

    private ActivityHandler() {
    }

    /**
     * Walks the wrapper chain: a ContextThemeWrapper around an Activity yields that Activity,
     * while the application context ends at a base context that is not a ContextWrapper and gives
     * null.
     */
    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private static Intent intent(Context c, String cls) {
        // The component is always looked up in the caller's own package, so only screens of this
        // app can be named this way.
        return new Intent().setClassName(c.getPackageName(), cls.startsWith("com.") ? cls : P + cls);
    }

    /** requestCode < 0 starts without a result. */
    private static void start(Context c, Intent i, int requestCode) {
        if (c == null) return;
        Activity a = activity(c);
        try {
            // A request code is honoured only when an Activity was found; from any other context
            // the same intent starts without a result, so no onActivityResult follows.
            if (a != null && requestCode >= 0) a.startActivityForResult(i, requestCode);
            else {
                // Android requires a new task to start an activity from a non-Activity context, so
                // the flag is added only when no Activity was found.
                if (a == null) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                c.startActivity(i);
            }
        } catch (ActivityNotFoundException e) {
            // An undeclared screen, or an intent no app handles, ends here: it is logged and the
            // caller does not crash.
            Log.e(TAG, "no screen for " + i, e);
        }
    }

    private static void start(Context c, Class<? extends Activity> cls, Bundle extras) {
        if (c == null) return;
        Intent i = new Intent(c, cls);
        // Extras are copied only when given; null means the screen gets none.
        if (extras != null) i.putExtras(extras);
        start(c, i, -1);
    }

    private static void web(Context c, String url, String title) {
        if (c == null) return;
        Intent i = new Intent(c, WebViewActivity.class).putExtra("url", url);
        // A null title is left out, so the web screen sees no "title" extra at all.
        if (title != null) i.putExtra("title", title);
        start(c, i, -1);
    }

    private static void view(Context c, String uri) {
        // Uri.parse accepts any text; whether an app can open it is only known when start catches
        // ActivityNotFoundException.
        start(c, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), -1);
    }

    public static boolean appInstalledOrNot(Context context, String packageName) {
        try {
            // Only NameNotFoundException counts as absent; the returned package info is not used.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ---- sharing ----

    private static Intent textIntent(String text, String subject) {
        Intent i = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The subject is added only when given, for targets that show one, such as mail.
        if (subject != null) i.putExtra(Intent.EXTRA_SUBJECT, subject);
        return i;
    }

    private static void share(Context c, Intent i, boolean showChooser) {
        // With showChooser the user picks the target each time; the chooser has no title.
        start(c, showChooser ? Intent.createChooser(i, null) : i, -1);
    }

    public static void createTextIntent(Context c, String text, boolean showChooser) {
        createTextIntent(c, text, null, showChooser);
    }

    public static void createTextIntent(Context c, String text, String subject, boolean showChooser) {
        share(c, textIntent(text, subject), showChooser);
    }

    public static void createTextIntentForApp(Context c, String text, String packageName, String subject, boolean showChooser) {
        // setPackage limits the share to one app; if that app is missing, start catches
        // ActivityNotFoundException and nothing opens.
        share(c, textIntent(text, subject).setPackage(packageName), showChooser);
    }

    public static void createTextIntentForFacebook(Context c, String text, boolean showChooser) {
        createTextIntentForApp(c, text, "com.facebook.orca", null, showChooser);
    }

    public static void shareViaTextIntent(Context c) {
        if (c == null) return;
        // Shares the store page of whichever package this build runs as, through a chooser.
        createTextIntent(c, "https://play.google.com/store/apps/details?id=" + c.getPackageName(), true);
    }

    public static void launchPlayStoreBrivonex(Context c) {
        if (c == null) return;
        try {
            // Tries the store app's market scheme first. Only when no app handles it does it fall
            // back, through view, to the same page over https.
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + c.getPackageName())));
        } catch (ActivityNotFoundException e) {
            view(c, "https://play.google.com/store/apps/details?id=" + c.getPackageName());
        }
    }

    public static void openFacebookProfileBrivonex(Context c) {
        view(c, "https://www.facebook.com/" + "brivonex");
    }

    public static void openInstagramProfile(Context c, String profile) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/_u/" + profile));
        // The link is pinned to the Instagram app only when it is installed; otherwise any handler
        // of the https link opens it.
        if (c != null && appInstalledOrNot(c, "com.instagram.android")) i.setPackage("com.instagram.android");
        start(c, i, -1);
    }

    // ---- media ----

    public static void pickVideoGalleryActivityForResult(Context c, int requestCode) {
        // ACTION_PICK on the external video collection, limited to video types; the pick comes
        // back under the given requestCode.
        start(c, new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI).setType("video/*"), requestCode);
    }

    public static void startVideoCaptureActivityForResult(Context c, int requestCode) {
        start(c, new Intent(MediaStore.ACTION_VIDEO_CAPTURE), requestCode);
    }

    public static void startTrimActivity(Context c, String path, int rotate, String videoSource, String cameraUsed) {
        if (c == null) return;
        // The trimmer's result always comes back under request code 1303, not a code chosen by the
        // caller.
        start(c, new Intent(c, TrimmerActivity.class).putExtra("path", path).putExtra("rotate", rotate)
                .putExtra("videoSource", videoSource).putExtra("cameraUsed", cameraUsed), 1303);
    }

    /**
     * Passes the whole item as one Parcelable under "photo". The overload below passes thumbnail,
     * url and id to the same screen as separate extras.
     */
    public static void startPlayVideoActivity(Context c, Parcelable photo) {
        if (c == null) return;
        start(c, new Intent(c, PlayVideoActivity.class).putExtra("photo", photo), -1);
    }

    public static void startPlayVideoActivityExo(Context c, String thumbnailUrl, String url, boolean finishAfterVideoPlay,
                                                 String videoId) {
        if (c == null) return;
        start(c, new Intent(c, PlayVideoActivity.class).putExtra("thumbnailUrl", thumbnailUrl).putExtra("url", url)
                .putExtra("finishAfterVideoPlay", finishAfterVideoPlay).putExtra("video_id", videoId), -1);
    }

    public static void startFullImageViewerActivity(Context c, String[] images, boolean isZoomable, boolean isCachingEnabled,
                                                    String folderName) {
        if (c == null) return;
        // The viewer's keys are in snake case here: is_zoomable, is_caching_enabled and
        // folder_name.
        start(c, new Intent(c, FullImageViewerActivity.class).putExtra("images", images).putExtra("is_zoomable", isZoomable)
                .putExtra("is_caching_enabled", isCachingEnabled).putExtra("folder_name", folderName), -1);
    }

    public static void startAlbumFullViewPagerForResult(Context c, int pos, String[] pics, VideoModal[] videoModals,
                                                        String title, String trkActivity, String userId) {
        if (c == null) return;
        // Pictures and videos travel through static fields of the pager, not extras. They must be
        // set before the start, and each call replaces what an earlier call left there.
        AlbumFullViewPager.pics = pics;
        AlbumFullViewPager.videoModals = videoModals;
        start(c, new Intent(c, AlbumFullViewPager.class).putExtra("POS", pos).putExtra("title", title)
                .putExtra("trkActivity", trkActivity).putExtra("user_id", userId), REQUEST_ALBUM);
    }

    public static void startMenuFullViewPagerForResult(Context c, int pos, String[] pics, String title) {
        if (c == null) return;
        // Same static hand-over as the album pager: pics is set on the class just before the
        // screen starts.
        MenuFullViewPager.pics = pics;
        start(c, new Intent(c, MenuFullViewPager.class).putExtra("POS", pos).putExtra("title", title), REQUEST_MENU);
    }

    public static void startPhotos(Context c, boolean fromStreamAudition, Bundle extras) {
        if (c == null) return;
        // Starts without a result, unlike the overloads below, which use REQUEST_PHOTOS.
        Intent i = new Intent(c, UserPhotosActivity.class).putExtra("from_stream_audition", fromStreamAudition);
        if (extras != null) i.putExtras(extras);
        start(c, i, -1);
    }

    public static void startPhotosForResult(Context c, boolean fromStreamAudition) {
        startPhotosForResult(c, fromStreamAudition, (Bundle) null);
    }

    public static void startPhotosForResult(Context c, boolean fromStreamAudition, Bundle extras) {
        if (c == null) return;
        Intent i = new Intent(c, UserPhotosActivity.class).putExtra("from_stream_audition", fromStreamAudition);
        if (extras != null) i.putExtras(extras);
        start(c, i, REQUEST_PHOTOS);
    }

    public static void startPhotosForResult(Context c, boolean fromStreamAudition, boolean newFlow, boolean fromNotification) {
        startPhotosForResult(c, fromStreamAudition, newFlow, fromNotification, null);
    }

    public static void startPhotosForResult(Context c, boolean fromStreamAudition, boolean newFlow, boolean fromNotification,
                                            String screenName) {
        // A null screenName is still put into the bundle under OPENING_SCREEN_NAME, as a null
        // string.
        Bundle b = new Bundle();
        b.putBoolean("newFlow", newFlow);
        b.putBoolean("fromNotification", fromNotification);
        b.putString("OPENING_SCREEN_NAME", screenName);
        startPhotosForResult(c, fromStreamAudition, b);
    }

    // ---- web pages ----

    public static void startWebViewUrlActivity(Context c, String url, String title) {
        web(c, url, title);
    }

    public static void startReferralTermsConditionsActivity(Context c, String url) {
        web(c, url, null);
    }

    public static void startFaqsActivity(Context c) {
        web(c, ConstantsUrls.get_faq_url(), null);
    }

    public static void startHelpActivity(Context c) {
        // Help opens the same FAQ url as startFaqsActivity.
        web(c, ConstantsUrls.get_faq_url(), null);
    }

    public static void startSafetyActivity(Context c) {
        web(c, ConstantsUrls.get_safety_url(), null);
    }

    public static void startTermsConditionsActivity(Context c) {
        web(c, ConstantsUrls.get_terms_url(), null);
    }

    public static void startTrustSecurityActivity(Context c) {
        web(c, ConstantsUrls.get_trust_security_url(), null);
    }

    public static void startTrueCompatibilityActivity(Context c) {
        web(c, ConstantsUrls.get_true_compatibility_url(), null);
    }

    // ---- screens ----

    public static void startActivityFromString(Context c, boolean clearTop, String className, boolean finishCurrent) {
        if (c == null || className == null) return;
        Intent i = intent(c, className);
        // CLEAR_TOP with SINGLE_TOP returns to an existing copy of the screen in the task, closes
        // the screens above it and hands it this intent instead of making a new copy.
        if (clearTop) i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(c, i, -1);
        Activity a = activity(c);
        // The current screen is finished only when the target resolves, so an undeclared name
        // leaves the caller open after start logs it.
        if (finishCurrent && a != null && i.resolveActivity(c.getPackageManager()) != null) a.finish();
    }

    public static void startMatchesActivity(Context c) {
        if (c == null) return;
        // CLEAR_TOP closes the screens above an existing main screen in the task.
        start(c, new Intent(c, TMMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), -1);
    }

    public static void startSettingsActivity(Context c) {
        start(c, SettingsActivity.class, null);
    }

    public static void startEditPartnerPreferencesActivity(Context c) {
        start(c, EditPartnerPreferencesNew.class, null);
    }

    public static void startEditPreferenceActivity(Context c) {
        start(c, EditPreferenceActivity.class, null);
    }

    public static void startPromoCodeActivity(Context c) {
        start(c, ApplyPromoCode.class, null);
    }

    public static void startEarnRewardsActivity(Context c, String source) {
        if (c == null) return;
        start(c, new Intent(c, EarnRewardsActivity.class).putExtra("source", source), -1);
    }

    public static void startReferralActivity(Context c) {
        startEarnRewardsActivity(c, "referral");
    }

    public static void startInviteFriendsActivity(Context c, String source) {
        if (c == null) return;
        start(c, new Intent(c, InviteFriendsActivity.class).putExtra("source", source), -1);
    }

    public static void startCategoriesActivity(Context c) {
        start(c, CategoriesActivity.class, null);
    }

    public static void startConversationListActivity(Context c) {
        // Null extras open the chat list with no extras.
        startConversationListActivity(c, null);
    }

    public static void startConversationListActivity(Context c, Bundle extras) {
        start(c, ChatMainActivity.class, extras);
    }

    public static void startMyBroadcastsActivity(Context c) {
        start(c, MyBroadcastsActivity.class, null);
    }

    public static void startStreamBroadcaster(Context c) {
        start(c, StreamBroadcastActivity.class, null);
    }

    public static void startStreamListsActivity(Context c) {
        start(c, StreamListActivity.class, null);
    }

    public static void startStreamViewer(Context c, Parcelable streamItem, boolean isMyStream) {
        if (c == null) return;
        start(c, new Intent(c, StreamViewerActivity.class).putExtra("stream_item", streamItem).putExtra("is_my_stream", isMyStream), -1);
    }

    public static void startBuySparksActivity(Context c, String source) {
        if (c == null) return;
        // The purchase result returns under request code 1005.
        start(c, new Intent(c, BuySparksActivity.class).putExtra("spark_source", source), 1005);
    }

    public static void startBuyNitroActivity(Context c, String source, boolean matchesLast) {
        if (c == null) return;
        start(c, new Intent(c, BuyNitroActivity.class).putExtra("source", source).putExtra("matchesLast", matchesLast), -1);
    }

    public static void startSelectTrialActivity(Context c) {
        // The trial entry is the select screen with source "select_trial" and free_trial set.
        startTMSelectActivity(c, "select_trial", true);
    }

    public static void startTMSelectActivity(Context c, String source, boolean freeTrial) {
        if (c == null) return;
        start(c, new Intent(c, TMSelectActivity.class).putExtra("source", source).putExtra("free_trial", freeTrial), -1);
    }

    public static void startTMSelectActivityForResult(Context c, String source, boolean freeTrial, String matchId) {
        // matchHash stays null, which putExtra stores as a null string extra.
        startTMSelectActivityForResult(c, source, freeTrial, matchId, null);
    }

    public static void startTMSelectActivityForResult(Context c, String source, boolean freeTrial, String matchId, String matchHash) {
        if (c == null) return;
        start(c, new Intent(c, TMSelectActivity.class).putExtra("source", source).putExtra("free_trial", freeTrial)
                .putExtra("match_id", matchId).putExtra("match_hash", matchHash), REQUEST_SELECT);
    }

    public static void startTMSelectActivityForResult(Context c, String source, boolean freeTrial, int likesDone, int hidesDone,
                                                      int sparksDone, boolean favViewed, String matchId) {
        if (c == null) return;
        start(c, new Intent(c, TMSelectActivity.class).putExtra("source", source).putExtra("free_trial", freeTrial)
                .putExtra("likes_done", likesDone).putExtra("hides_done", hidesDone).putExtra("sparks_done", sparksDone)
                .putExtra("fav_viewed", favViewed).putExtra("match_id", matchId), REQUEST_SELECT);
    }

    public static void startTrustBuilderActivity() {
        // Uses the application context, so activity finds no Activity and start adds
        // FLAG_ACTIVITY_NEW_TASK; this lets the screen open with no Activity at hand.
        Context c = BrivoNexApplication.getInstance();
        start(c, new Intent(c, TrustBuilder.class).putExtra("isPush", true), -1);
    }

    public static void startTrustBuilderForResultActivity(Context c, String source) {
        if (c == null) return;
        start(c, new Intent(c, TrustBuilder.class).putExtra("isActivityForResult", true)
                .putExtra("source", source), REQUEST_TRUST_BUILDER);
    }

    public static void startEditFavoritesActivityForResult(Context c, int requestCode, int launchPosition, boolean fromMatches) {
        if (c == null) return;
        // Unlike most starts here, the request code is the caller's own.
        start(c, new Intent(c, EditFavoritesActivity.class).putExtra("isActivityForResult", true)
                .putExtra("launchPosition", launchPosition).putExtra("fromMatches", fromMatches), requestCode);
    }

    public static void startEventProfileActivity(Context c, String eventId, String from, boolean forResult) {
        if (c == null) return;
        // forResult selects REQUEST_EVENT_PROFILE; otherwise -1 starts the screen plainly.
        start(c, new Intent(c, EventProfileActivity.class).putExtra("eventId", eventId).putExtra("from", from),
                forResult ? REQUEST_EVENT_PROFILE : -1);
    }

    public static void startEventProfileActivityForResult(Context c, String eventId) {
        startEventProfileActivity(c, eventId, null, true);
    }

    public static void startSingleMatchActivityForResult(Context c, Parcelable userInfoModal, String eventId, int noOfUsers) {
        if (c == null) return;
        // Both single match overloads use REQUEST_SINGLE_MATCH. This one carries eventId and the
        // other carries stream_id, so which extra is present depends on the caller.
        start(c, new Intent(c, SingleMatchActivity.class).putExtra("userInfoModal", userInfoModal).putExtra("eventId", eventId)
                .putExtra("noOfUsers", noOfUsers), REQUEST_SINGLE_MATCH);
    }

    public static void startSingleMatchActivityForResult(Context c, Parcelable userInfoModal, int noOfUsers, String streamId) {
        if (c == null) return;
        start(c, new Intent(c, SingleMatchActivity.class).putExtra("userInfoModal", userInfoModal).putExtra("noOfUsers", noOfUsers)
                .putExtra("stream_id", streamId), REQUEST_SINGLE_MATCH);
    }

    public static void startDateSpotListActivity(Context c, String matchId, String conversationUrl, boolean isPush) {
        if (c == null) return;
        start(c, new Intent(c, DateSpotList.class).putExtra("match_id", matchId)
                .putExtra("message_one_one_conversion_url", conversationUrl).putExtra("isPush", isPush), -1);
    }

    public static void startDateSpotActivity(Context c, String dateSpotId, String dealId, String matchId, String conversationUrl) {
        if (c == null) return;
        start(c, dateSpotIntent(c, dateSpotId, dealId, matchId, conversationUrl), -1);
    }

    private static Intent dateSpotIntent(Context c, String dateSpotId, String dealId, String matchId, String conversationUrl) {
        // The four base extras shared by both date spot overloads; the longer one adds scores,
        // pricing, zone and location on top.
        return new Intent(c, DateSpotProfile.class).putExtra("dateSpotId", dateSpotId).putExtra("dealId", dealId)
                .putExtra("matchId", matchId).putExtra("messageOneOnOneUrl", conversationUrl);
    }

    public static void startDateSpotActivity(Context c, String dateSpotId, String dealId, String matchId, String conversationUrl,
                                             boolean isSpecial, boolean isNew, String locationScore, String popularityScore,
                                             String totalScore, String pricing, String zoneId, String geoLocation, String rank) {
        if (c == null) return;
        start(c, dateSpotIntent(c, dateSpotId, dealId, matchId, conversationUrl).putExtra("isSpecial", isSpecial)
                .putExtra("isNew", isNew).putExtra("locationScore", locationScore).putExtra("popularityScore", popularityScore)
                .putExtra("totalScore", totalScore).putExtra("pricing", pricing).putExtra("zone_id", zoneId)
                .putExtra("geo_location", geoLocation).putExtra("rank", rank), -1);
    }

    private static Intent chat(Context c, String matchId, String conversationUrl) {
        // Every chat overload starts from these two extras and adds its own, so the chat screen
        // always gets match_id and the conversation url.
        return new Intent(c, MessageOneonOneConversionActivity.class).putExtra("match_id", matchId)
                .putExtra("message_one_one_conversion_url", conversationUrl);
    }

    public static void startMessageOneOnOneActivity(Context c, String matchId, String conversationUrl, EventChatModal event) {
        if (c == null) return;
        start(c, chat(c, matchId, conversationUrl).putExtra("event", event), -1);
    }

    public static void startMessageOneOnOneActivity(Context c, String matchId, String conversationUrl, Parcelable curatedDeals) {
        if (c == null) return;
        // Deals go in as one Parcelable under curated_deals, beside the two base chat extras.
        start(c, chat(c, matchId, conversationUrl).putExtra("curated_deals", curatedDeals), -1);
    }

    public static void startMessageOneOnOneActivity(Context c, String matchId, String conversationUrl, String sparkAcceptedMessage,
                                                    boolean isFromSpark, String sparkType) {
        if (c == null) return;
        start(c, chat(c, matchId, conversationUrl).putExtra("spark_accepted_message", sparkAcceptedMessage)
                .putExtra("isFromSpark", isFromSpark).putExtra("sparkType", sparkType), -1);
    }

    public static void startMessageOneOnOneActivity(Context c, String matchId, String conversationUrl, boolean isPush,
                                                    boolean isFeedbackForm, boolean isUnread, boolean isFromSpark, String sparkType) {
        if (c == null) return;
        start(c, chat(c, matchId, conversationUrl).putExtra("isPush", isPush).putExtra("isFeedbackForm", isFeedbackForm)
                .putExtra("isUnread", isUnread).putExtra("isFromSpark", isFromSpark).putExtra("sparkType", sparkType), -1);
    }

    public static void startDeleteAccountActivity(Context c) {
        start(c, DeleteAccountActivity.class, null);
    }

    public static void startVoucherActivity(Context c, boolean isPush) {
        if (c == null) return;
        start(c, new Intent(c, VoucherActivity.class).putExtra("isPush", isPush), -1);
    }

    /** No Sheroes screen is in this version of the app: started by name, it is logged and skipped. */
    public static void startSheroesActivity(Context c) {
        start(c, intent(c, "activities.SheroesActivity"), -1);
    }

    /** No insta-spark detail screen is in this version of the app: started by name, it is logged and skipped. */
    public static void startInstaSparkDetailActivity(Context c, String profileLink, String sparkHash, String userId,
                                                     boolean isInstaSparkSent) {
        if (c == null) return;
        // The short name gets the package prefix in intent before start tries it.
        start(c, intent(c, "activities.InstaSparkDetailActivity").putExtra("profile_link", profileLink)
                .putExtra("spark_hash", sparkHash).putExtra("user_id", userId).putExtra("isInstaSparkSent", isInstaSparkSent), -1);
    }
}
