package com.brivonex.android.app;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Subscribe;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.activities.BuySparksActivity;
import com.brivonex.android.app.ads.AdsHelper;
import com.brivonex.android.app.ads.AdsSource;
import com.brivonex.android.app.ads.AdsType;
import com.brivonex.android.app.ads.AdsUtility;
import com.brivonex.android.app.asynctasks.UnreadCounterHackAsyncTask;
import com.brivonex.android.app.bus.BusProvider;
import com.brivonex.android.app.bus.EventInfoUpdateEvent;
import com.brivonex.android.app.bus.NetworkChangeEvent;
import com.brivonex.android.app.bus.SimpleAction;
import com.brivonex.android.app.bus.SlideNudgeEvent;
import com.brivonex.android.app.bus.TriggerConversationListUpdateEvent;
import com.brivonex.android.app.custom.BannerView;
import com.brivonex.android.app.fragments.BuyNitroFragment;
import com.brivonex.android.app.fragments.EditBioFragment;
import com.brivonex.android.app.fragments.SendSparkFragment;
import com.brivonex.android.app.invite.InviteFriendsActivity;
import com.brivonex.android.app.invite.model.InviteUserFlags;
import com.brivonex.android.app.json.UserFlagsParser;
import com.brivonex.android.app.listener.AlertDialogInterface;
import com.brivonex.android.app.listener.BuyNitroFragmentActionInterface;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.listener.OnConversationListFetchedInterface;
import com.brivonex.android.app.modal.ProfileNewModal;
import com.brivonex.android.app.modal.SparkBlooperModal;
import com.brivonex.android.app.modal.UserFlags;
import com.brivonex.android.app.services.CustomBannerJobService;
import com.brivonex.android.app.services.CustomBannerService;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SlideNudge;
import com.brivonex.android.app.utility.SlidingMenuHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MatchesPageLatest2 extends AppCompatActivity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        EditBioFragment.EditBioInteractionListener,
        BuyNitroFragmentActionInterface {

    /**
     * Static, so one value is shared by every instance of this activity. Here it is only cleared
     * in onPause, and parseUserFlags reads it to decide whether Select nudges may be shown.
     */
    private static boolean isResumed = false;
    private HashMap<String, String> mTrackingMap;
    private Context aContext;
    private Activity aActivity;
    private MatchesPageSetter aMatchesPageSetter;
    private SlideNudge mSlideNudge;
    private SlidingMenuHandler slidingMenu;
    private boolean isSparkDialogVisible;
    private boolean isAlreadymatchAnimationRunning = false;
    private int NO_OF_MATCHES;
    private long MATCHES_CALL_INTERVAL;
    private boolean isProfileAdVisible;
    private Fragment mCurrentFragment;
    private Runnable mLoadInMobiProfileNativeAdRunnable;
    private Handler mHandler;
    private boolean isInterstitialToBeShownAfterSDKInit;
    private int mMatchesBeforeWeShowProfileAd;
    private boolean isAppUpdatePopupShowing = false;
    private String hardUpdateText;
    private int hardAppVersion;
    private String mNewSparkmatchId;
    private boolean areSparksFetchedOnce = false;
    private ActionBarHandler actionBarHandler;
    private AdsHelper mInMobiNativeProfileHelper;
    private BuyNitroFragment buyNitroFragment;
    private SparksHandler.SparksReceiver mSparksReceiverHandler;
    private SparksHandler.SparksReceiver.SimpleSparkReceiverListener mSparksReceiverListener;

    /**
     * Both outcomes update the count and then refresh the spark badge. On failure, the count falls
     * back to the unread conversations in the local DB.
     */
    private void fetchConversationData() {
        Utility.getConversationListFromServer(aContext, new OnConversationListFetchedInterface() {
            @Override
            public void onSuccess(int unreadCount) {
                actionBarHandler.setConversationsCount(unreadCount);
                fetchSparksForSparkBlooper(false);
            }

            @Override
            public void onFail(Exception exception) {
                actionBarHandler.setConversationsCount(MessageDBHandler.getUnreadConversationCount(Utility.getMyId(aContext), aContext));
                fetchSparksForSparkBlooper(false);
            }
        });
    }

    @Override
    public void onPause() {
        isResumed = false;
        BrivoNexApplication.activityPausedMatches(this);
        // Persists the ad countdown so it carries over when the activity is paused.
        SPHandler.setInt(aContext, "MATCHES_BEFORE_AD",
                mMatchesBeforeWeShowProfileAd);
        if (isSparkDialogVisible && (mCurrentFragment != null && mCurrentFragment instanceof SendSparkFragment))
            UiUtils.hideKeyBoard(aContext);
        // An IllegalStateException from the superclass is swallowed so the setter pause and toast
        // toggle below still run.
        try {
            super.onPause();
        } catch (IllegalStateException e) {
        }
        if (aMatchesPageSetter != null)
            aMatchesPageSetter.onPause();
        toggleWhyNotSparkInsteadToast(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration with both buses is paired with unregistration in onStop. Events are
        // received only between onStart and onStop.
        EventBus.getDefault().register(this);
        BusProvider.getInstance().register(this);
        if (aMatchesPageSetter != null)
            aMatchesPageSetter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        BusProvider.getInstance().unregister(this);
        // Cancels any pending nudge so it does not outlive the visible activity.
        mSlideNudge.cancelNudge();
        if (aMatchesPageSetter != null)
            aMatchesPageSetter.onStop();
    }

    @Subscribe
    public void onEventInfoUpdateEventFired(EventInfoUpdateEvent event) {
        if (null != event) {
            String key = EventInfoUpdateEvent.getKeyString(event.getmKey());
            // Events with an unknown key or an unset value are ignored. A repeated key overwrites
            // the earlier value.
            if (key != null && Utility.isSet(event.getmValue())) {
                mTrackingMap.put(key, event.getmValue());
            }
        }
    }

    @Subscribe
    public void onSlideNudgeEvent(final SlideNudgeEvent slideNudgeEvent) {
        // Only nudges targeted at all screens or at matches are handled; a null target is ignored.
        // Only dekho_vo_aagaya shows a nudge.
        if (null != slideNudgeEvent.getmTarget()
                && (slideNudgeEvent.getmTarget() == SlideNudge.NUDGE_TARGET.all || slideNudgeEvent
                .getmTarget() == SlideNudge.NUDGE_TARGET.matches)) {
            switch (slideNudgeEvent.getmEvent()) {
                case dekho_vo_aagaya:
                    // Tracking is cleared first so only the current nudge's info is attached.
                    mSlideNudge.clearTrackingInfo();
                    mSlideNudge.addTrackingInfo(slideNudgeEvent);
                    mSlideNudge.setmStayDuration(slideNudgeEvent
                            .getmStayDuration());
                    mSlideNudge
                            .setmNudgeClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Utility.handleDeepLinks(MatchesPageLatest2.this, slideNudgeEvent.getmData());
                                }
                            });
                    mSlideNudge.showNudge(slideNudgeEvent.getmCta(),
                            slideNudgeEvent.getmMessage(),
                            slideNudgeEvent.getmThumbnail());
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe
    public void onSimpleActionEventReceived(SimpleAction action) {

        if (action != null) {

            switch (action.getmAction()) {
                case 3:
                    // Reads the first profile in the list to pass its liked-before state to the
                    // buy-spark fragment.
                    boolean hasLikedBefore = getProfilesList().get(0).getUser() != null && getProfilesList().get(0).getUser().isHasLikedBefore();
                    toggleFragment(true, SparksHandler.SparksDialogType.buy_spark, 0, 0, false, hasLikedBefore, BuySparksActivity.SPARK_SOURCE_ERROR);
                    break;
                case 5:
                    Log.d("InMobiHandler", "SDK INIT DONE");
                    if (isInterstitialToBeShownAfterSDKInit
                            && AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType.MATCHES_END_INTERSTITIAL)) {
                        // The pending flag is cleared before showing, so the interstitial is shown
                        // at most once per pending request.
                        isInterstitialToBeShownAfterSDKInit = false;
                        setAdAndShow();
                    }
                    if (AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType.MATCHES_MID_PROFILE_VIDEO)) {
                        mInMobiNativeProfileHelper.reInitialize(AdsType.MATCHES_MID_PROFILE_VIDEO, "matches");
                        // A zero delay still posts to the handler queue, so loading runs after
                        // this event handler returns.
                        mHandler.postDelayed(mLoadInMobiProfileNativeAdRunnable, 0);
                    }
                    break;
                case 4:
                    // Same pattern as the InMobi case, but for the SEVENTY_NINE interstitial
                    // source. No native profile ad is loaded here.
                    if (isInterstitialToBeShownAfterSDKInit
                            && AdsUtility.confirmAdSource(aContext, AdsSource.SEVENTY_NINE, AdsType.MATCHES_END_INTERSTITIAL)) {
                        isInterstitialToBeShownAfterSDKInit = false;
                        setAdAndShow();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Subscribe
    public void onNetworkChanged(NetworkChangeEvent event) {
        if (aMatchesPageSetter != null)
            aMatchesPageSetter.onNetworkChanged(event);
    }

    @Subscribe
    public void triggerUpdateConversationList(TriggerConversationListUpdateEvent event) {

        // Otto delivers on the posting thread. The fetch updates action bar views, so it is moved
        // to the UI thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                fetchConversationData();
            }
        });
    }

    private void parseUserFlags(JSONObject respJObj) {

        UserFlags userFlags = UserFlagsParser.processAndParseUserFlags(aContext, respJObj);
        // Menu toggles and the sparks FAB are updated only when the sliding menu exists. Sparks
        // are fetched from here at most once per instance.
        if (slidingMenu != null) {
            slidingMenu.toggleTMFrills(SparksHandler.isSparksEnabled(aContext));
            if (userFlags.isSparksEnabled() && !areSparksFetchedOnce) {
                fetchSparksForSparkBlooper(true);
            }
            // The FAB state depends on the first profile, so it is skipped when the list is null
            // or empty.
            if (getProfilesList() != null && getProfilesList().size() > 0) {
                ProfileNewModal profileNewModal = getProfilesList().get(0);
                toggleSparksFAB(userFlags.isSparksEnabled(), profileNewModal.isSponsoredProfile(), isProfileAdVisible,
                        profileNewModal.getUser() != null && profileNewModal.getUser().isHasLikedBefore());
            }
            slidingMenu.toggleScenes(RFHandler.getBool(aContext,
                    Utility.getMyId(aContext), "allow_meetups"));
            slidingMenu.toggleSheroes(userFlags.isSheroesEnabled());
            InviteUserFlags inviteUserFlags = InviteFriendsActivity.getInviteFromUserFlags(this);
            if (inviteUserFlags != null) {
                slidingMenu.toggleInviteFriends(inviteUserFlags.globalReferralOn);
            } else {
                slidingMenu.toggleInviteFriends(false);
            }
        }

        JSONObject scenesAbJson = respJObj.optJSONObject("scenes_ab");
        if (scenesAbJson != null) {
            RFHandler.insert(aContext, Utility.getMyId(aContext),
                    "tm_scenes_ab_enabled", scenesAbJson.optBoolean("scenes_ab"));
            RFHandler.insert(aContext, Utility.getMyId(aContext),
                    "tm_scenes_category_id", scenesAbJson.optString("scenes_ab_category"));
            RFHandler.insert(aContext, Utility.getMyId(aContext), "ab_tracking_key", scenesAbJson.optString("scenes_ab_tracking_key"));
        }
        RFHandler.insert(aContext, Utility.getMyId(aContext),
                "ALL_MUTUAL_FRIENDS", respJObj
                        .optBoolean("all_mutual_friends"));
        JSONObject matchCacheOptObj = respJObj
                .optJSONObject("matches_cache_optimisations");
        if (matchCacheOptObj != null) {
            // When the key is absent, NO_OF_MATCHES keeps its current value. MATCHES_CALL_INTERVAL
            // instead falls back to 1800000 ms (30 min). Both are persisted only when the object
            // is present.
            NO_OF_MATCHES = matchCacheOptObj.optInt("secondBatchTriggerPoint",
                    NO_OF_MATCHES);
            MATCHES_CALL_INTERVAL = matchCacheOptObj.optLong(
                    "appCacheExpiryTime", 1800000L);
            RFHandler.insert(aContext, Utility.getMyId(aContext),
                    "RIGID_FIELD_NO_OF_MATCHES", NO_OF_MATCHES);
            RFHandler.insert(aContext, Utility.getMyId(aContext),
                    "RIGID_FIELD_MATCHES_CALL_INTERVAL",
                    MATCHES_CALL_INTERVAL);
        }
        if (null != userFlags) {
            enablePINudge(userFlags.getmPopularity(), userFlags.getmProfileView(), userFlags.getmProfileViewsText());
            if (aMatchesPageSetter != null) {
                aMatchesPageSetter.setIsLastActiveShown(userFlags.isLastActiveShown());
            }
        } else {
            // Without flags, -1 values are passed so the popularity nudge gets no counts.
            enablePINudge(-1, -1, null);
        }

        showAppUpdateScreen(userFlags.getHardAppVersion(),
        userFlags.getSoftAppVersion(), userFlags.getHardUpdateText(), userFlags.getSoftUpdateText());

        blockUserForSelectQuizIfRequired();

        // Select nudges are shown only while resumed, and only when the profile list is null or
        // has at most one entry (or the tutorial flag is set), no match animation is running and
        // the nitro fragment is not visible.
        if (isResumed) {
            if ((getProfilesList() == null || getProfilesList().size() <= 1 || SPHandler.getBool(
                    aContext, "NEW_TS_TUTORIAL_PERSISTANT") == true)
                    && !isAlreadymatchAnimationRunning && (buyNitroFragment == null || !buyNitroFragment.isVisible())) {
                // At most one nudge is shown per call, checked in this order: profile-only, then
                // buy, then preferences. Each timestamp is written before the show call, so a show
                // that throws still counts as shown. The exception goes to Crashlytics and is not
                // rethrown.
                if (TMSelectHandler.shouldShowSelectProfileOnlyNudge(aContext)) {
                    // The profile-only branch also writes SELECT_NUDGE_LAST_TS, the same key the
                    // buy-nudge branch writes.
                    RFHandler.insert(aContext, Utility.getMyId(aContext),
                            "SELECT_PROFILES_ONLY_NUDGE_LAST_TS",
                            String.valueOf(Calendar.getInstance()
                                    .getTimeInMillis()));
                    RFHandler.insert(aContext, Utility.getMyId(aContext),
                            "SELECT_NUDGE_LAST_TS",
                            String.valueOf(Calendar.getInstance()
                                    .getTimeInMillis()));
                    try {
                        showSelectProfileOnlyNudge();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (TMSelectHandler.shouldShowSelectNudge(aContext)) {
                    RFHandler.insert(aContext, Utility.getMyId(aContext),
                            "SELECT_NUDGE_LAST_TS",
                            String.valueOf(Calendar.getInstance()
                                    .getTimeInMillis()));
                    try {
                        showBuySelectNudge();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (TMSelectHandler.shouldShowSelectPreferencesNudge(aContext)) {
                    RFHandler.insert(aContext, Utility.getMyId(aContext),
                            "SELECT_PREF_NUDGE_LAST_TS",
                            String.valueOf(Calendar.getInstance()
                                    .getTimeInMillis()));
                    try {
                        showPrefSelectNudge();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        }

        String toolbarText = RFHandler.getString(aContext,
                Utility.getMyId(aContext), "TOOLBAR_LIKED_ICON");

        // The liked-by-you icon is shown only when TOOLBAR_LIKED_ICON holds a set string.
        actionBarHandler.toggleLikedByYou(Utility.isSet(toolbarText));

        actionBarHandler.toggleVideoBroadcastIcon(userFlags.isVideoStreamEnabled());

        InviteUserFlags inviteUserFlags = InviteFriendsActivity.getInviteFromUserFlags(this);
        // The reward dialog needs both global referral and the referred-popup flag.
        if ((inviteUserFlags != null) && inviteUserFlags.globalReferralOn) {
            if (inviteUserFlags.showReferredPopUp) {
                showRewardDialog(MatchesPageLatest2.this, true);
            }
        }

        setBannerView();

        // API 24 and up schedules via CustomBannerJobService; older versions use
        // CustomBannerService. Duration defaults to 15 when unset. Scheduling needs both image URL
        // and action, and is skipped if already running.
        if (Build.VERSION.SDK_INT >= 24) {
            if (!CustomBannerJobService.isJobServiceOn(aContext)) {
                String cachedImageUrl;
                String cachedAction;
                int cachedDuration;
                cachedImageUrl = RFHandler.getString(aContext, Utility.getMyId(aContext), "APP_LAUNCH_IMAGE_URL");
                cachedAction = RFHandler.getString(aContext, Utility.getMyId(aContext), "APP_LAUNCH_IMAGE_ACTION");
                cachedDuration = RFHandler.getInt(aContext, "APP_LAUNCH_DURATION", 15);

                if (Utility.isSet(cachedImageUrl) && Utility.isSet(cachedAction)) {
                    CustomBannerJobService.startBannerService(aContext, cachedDuration);
                }
            }
        } else {
            if (!CustomBannerService.checkIfRunning()) {
                String cachedImageUrl;
                String cachedAction;
                int cachedDuration;
                cachedImageUrl = RFHandler.getString(aContext, Utility.getMyId(aContext), "APP_LAUNCH_IMAGE_URL");
                cachedAction = RFHandler.getString(aContext, Utility.getMyId(aContext), "APP_LAUNCH_IMAGE_ACTION");
                cachedDuration = RFHandler.getInt(aContext, "APP_LAUNCH_DURATION", 15);

                if (Utility.isSet(cachedImageUrl) && Utility.isSet(cachedAction)) {
                    CustomBannerService.scheduleJob(cachedDuration);
                }
            }
        }
    }

    /**
     * The one-time flag is set before the URL and action are checked. A launch where either is
     * missing still uses up the single show, and the banner is not offered again when they arrive
     * later.
     */
    private void setBannerView() {
        if (!SPHandler.getBool(aContext, "APP_LAUNCH_PROMO_SHOWN_PERSISTANT")) {

            SPHandler.setBool(aContext, "APP_LAUNCH_PROMO_SHOWN_PERSISTANT", true);

            String imageUrl;
            String action;
            imageUrl = RFHandler.getString(aContext, Utility.getMyId(aContext), "APP_LAUNCH_IMAGE_URL");
            action = RFHandler.getString(aContext, Utility.getMyId(aContext), "APP_LAUNCH_IMAGE_ACTION");

            if (Utility.isSet(imageUrl) && Utility.isSet(action)) {
                openBannerDialog(imageUrl, action);
            }
        }
    }

    public void openBannerDialog(String imageUrl, String action) {

        if (Utility.isActivityRunning(aActivity)) {
            BrivoNexTrackEvent.trackEvent(aContext, "customBanner","customBannerShown", 0L, "success", null);
            BannerView returnView = new BannerView(aContext, aActivity);
            Bundle bundle = new Bundle();
            bundle.putString("imageUrl", imageUrl);
            bundle.putString("action", action);
            returnView.setArguments(bundle);
            // commitAllowingStateLoss avoids the IllegalStateException thrown when committing
            // after state is saved. A banner added that way may not be restored.
            getFragmentManager().beginTransaction().add(returnView, "BannerView").commitAllowingStateLoss();
        }
    }

    /**
     * Reentry is blocked while a popup is up. A version code that does not parse as an int skips
     * both checks silently. Hard update wins over soft when both apply.
     */
    private void showAppUpdateScreen(int hardVersionCode, int softVersion,
                                     String hardAlertText, String softAlertText) {
        if (isAppUpdatePopupShowing)
            return;

        int appVersionCode;
        try {
            appVersionCode = Integer.parseInt(Utility.getAppVersionCode(aContext));
        } catch (NumberFormatException e) {
            return;
        }

        if (hardVersionCode > appVersionCode && Utility.isSet(hardAlertText)) {
            TmLogger.i("APP_UPDATE", "Showing hard update screen");
            hardUpdateText = hardAlertText;
            hardAppVersion = hardVersionCode;
            isAppUpdatePopupShowing = true;
            // The hard update dialog offers only the update action. The busy flag is cleared only
            // when that button is pressed.
            AlertsHandler.showAlertDialog(aActivity,
                    hardAlertText, R.string.update,
                    new AlertDialogInterface() {
                        @Override
                        public void onButtonSelected() {
                            isAppUpdatePopupShowing = false;
                            ActivityHandler.launchPlayStoreBrivonex(aActivity);
                        }
                    });
        } else if (softVersion > appVersionCode
                && Utility.isSet(softAlertText)
                && TimeUtils.isDifferenceGreater(aContext, "last_soft_update_shown_tstamp", 86400000L)) {
            TmLogger.i("APP_UPDATE", "Showing soft update screen");
            isAppUpdatePopupShowing = true;
            AlertsHandler.showConfirmDialog(aContext, softAlertText,
                    R.string.update, R.string.cancel,
                    new ConfirmDialogInterface() {
                        @Override
                        public void onPositiveButtonSelected() {
                            isAppUpdatePopupShowing = false;
                            ActivityHandler.launchPlayStoreBrivonex(aActivity);
                        }

                        @Override
                        public void onNegativeButtonSelected() {
                            isAppUpdatePopupShowing = false;
                        }
                    }, false);
            RFHandler.insert(aContext, Utility.getMyId(aContext),
                    "last_soft_update_shown_tstamp", TimeUtils.getSystemTimeInMiliSeconds());
        }
    }

    private void parseNotificationCounterResponse(JSONObject respJObj) {
        JSONObject objCounters = respJObj.optJSONObject("counters");
        if (null != objCounters) {

            // conversation_count defaults to 0 when missing. Unread messages are handed to a
            // background task.
            actionBarHandler.setConversationsCount(objCounters.optInt("conversation_count", 0));
            new UnreadCounterHackAsyncTask(aContext, objCounters.optJSONArray("unread_messages")).execute();
        }
    }

    /**
     * With fetchRequired false, this only refreshes the badge from local state. With true, it
     * fetches sparks from the server when no blooper is pending locally.
     */
    private void fetchSparksForSparkBlooper(boolean fetchRequired){

        if(SparksHandler.isSparksEnabled(aContext)){
            SparkBlooperModal sparkBlooperModal = SparksHandler.checkForSparkBlooper(aContext);
            if(!sparkBlooperModal.isBlooperRequired()){
                if(!fetchRequired) {
                    actionBarHandler.showConversationBadge(false, false);
                } else {
                    areSparksFetchedOnce = true;
                    // The listener and receiver are created lazily once and reused on later
                    // fetches.
                    if (mSparksReceiverListener == null) {
                        mSparksReceiverListener = new SparksHandler.SparksReceiver.SimpleSparkReceiverListener() {
                            @Override
                            public void onSparkfetchSuccess(int sparksCount) {
                                if (sparksCount > 0) {
                                    final SparkBlooperModal sparkBlooperModal = SparksHandler.checkForSparkBlooper(aContext);
                                    if (sparkBlooperModal.isBlooperRequired()) {
                                        // The animated badge is used only for a spark match id
                                        // different from the last animated one, so the same id
                                        // does not animate twice.
                                        if (sparkBlooperModal.isBlooperAnimationRequired() && !Utility.stringCompare(sparkBlooperModal.getmNewSparkMatchId(), mNewSparkmatchId)) {
                                            mNewSparkmatchId = sparkBlooperModal.getmNewSparkMatchId();
                                            actionBarHandler.showConversationBadge(true, true);
                                        } else {
                                            actionBarHandler.showConversationBadge(true, false);
                                        }

                                    } else {
                                        actionBarHandler.showConversationBadge(false, false);
                                    }
                                } else {
                                    // A count of zero or less hides the badge.
                                    actionBarHandler.showConversationBadge(false, false);
                                }
                            }
                        };
                    }
                    if (null == mSparksReceiverHandler)
                        mSparksReceiverHandler = new SparksHandler.SparksReceiver(aContext, mSparksReceiverListener);
                    mSparksReceiverHandler.fetchSparks(false);
                }
            }else{
                // Marked as fetched even though no fetch runs here. That stops parseUserFlags from
                // triggering a fetch while a blooper is already pending locally.
                areSparksFetchedOnce = true;
                if(sparkBlooperModal.isBlooperAnimationRequired() && !Utility.stringCompare(sparkBlooperModal.getmNewSparkMatchId(), mNewSparkmatchId)){
                    mNewSparkmatchId = sparkBlooperModal.getmNewSparkMatchId();
                    actionBarHandler.showConversationBadge(true, true);
                }else{
                    actionBarHandler.showConversationBadge(true, false);
                }
            }
        }else{
            actionBarHandler.showConversationBadge(false, false);
        }
    }

}
