package com.brivonex.android.app;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.InflateException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.google.common.base.Preconditions;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.ads.AdsHelper;
import com.brivonex.android.app.ads.AdsSource;
import com.brivonex.android.app.ads.AdsType;
import com.brivonex.android.app.ads.AdsUtility;
import com.brivonex.android.app.fragments.BuyNitroFragment;
import com.brivonex.android.app.fragments.EditBioFragment;
import com.brivonex.android.app.fragments.SelectQuizResultFragment;
import com.brivonex.android.app.listener.BuyNitroFragmentActionInterface;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.modal.MatchesSysMesgModal;
import com.brivonex.android.app.modal.MyDetailModal;
import com.brivonex.android.app.modal.ProfileNewModal;
import com.brivonex.android.app.modal.UserModal;
import com.brivonex.android.app.modal.VideoModal;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AdsTrackingHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.CountryUtils;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SlidingMenuHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.TMNitroHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.app.utility.WebviewHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Matches screen that shows one profile at a time, with profile ads, nudges and overlays on top of
 * it. The Back button closes those overlays one at a time.
 */
public class MatchesPageLatest2 extends AppCompatActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, EditBioFragment.EditBioInteractionListener,
        BuyNitroFragmentActionInterface {

    /**
     * This flag is static, so its value is shared by every instance of this activity and outlives
     * any single one.
     */
    private static boolean fb_mutual_friend_visible = false;
    private String mToolbarTitleWithSpace;
    private SlidingMenuHandler slidingMenu;
    private ActionBarHandler actionBarHandler;
    private String mToolbarTitle;
    private ScrollView matches_page_setter_scrollview;
    private HashMap<String, String> mTrackingMap;
    private MatchesPageSetter aMatchesPageSetter;
    private MatchesSysMesgModal aMatchesSysMesgModal;
    private MyDetailModal aMyDetailModal;
    private boolean isProfileAdVisible;
    private boolean isProfileAdShownOnce;
    private Context aContext;
    private Activity aActivity;
    private int mFinalPositionForProfileAds;
    private int mMatchesBeforeWeShowProfileAd;
    private WebviewHandler mWebviewHandler;
    private AdsHelper adsHelperForMatchesSetter;
    private AdsHelper mInMobiNativeProfileHelper;
    private AdsHelper m79AdsHelper;

    private Dialog likeHideIconDialog;
    private ImageView likeHideIcon;

    private int hides_done_consecutive;

    @BindView(2131298330)
    View surgeAnimationLayout;

    private BuyNitroFragment buyNitroFragment;
    @BindView(R.id.matches_complt_lay)
    RelativeLayout matches_complt_lay;
    @BindView(R.id.profile_like_hide_lay)
    LinearLayout profile_like_hide_lay;
    @BindView(R.id.matches_page_setter)
    View matches_page_setter;
    @BindView(2131296714)
    View crop_view;
    @BindView(2131298096)
    View mSelectQuizResultContainer;
    @BindView(2131298224)
    View mSparksDialogContainer;
    private SelectQuizResultFragment mSelectQuizresultFragment;
    private boolean isPhotoAndPvNudgeShowing;
    private boolean isPhotoUploadSliderShowing;
    private boolean isEnterBioSectionVisible;
    private boolean isSelectQuizCompareVisible;
    private boolean isSparkDialogVisible;
    private boolean isHasLikedBeforeAnimationShownForThisMatch;
    private boolean isHasLikedBeforeNudgeShownForThisMatch;
    private boolean favoritesShownJustNow;
    private boolean makeSecondMatchesCall;
    private boolean secondCallInProgress;

    private int matches_swiped;

    private Fragment mCurrentFragment;
    @BindView(R.id.enter_bio_common_container)
    View mEnterBioContainer;
    private boolean selectShownAtMatchesEnd;
    private boolean isUSprofileDialogSeen;

    /**
     * Binds one profile to the page. When isProfileAd is true, the given profile is replaced by an
     * ad profile and the album listener, system message and detail modal are left null. The ad
     * countdown is also reset so the next ad waits a full cycle.
     */
    private void setRootLayout(boolean isProfileAd, ProfileNewModal aMatchResponseProfile) {
        MatchesSysMesgModal aMatchesSysMesgModal;
        MyDetailModal aMyDetailModal;
        View.OnClickListener popAlbumCLickListener;

        if (!isProfileAd) {
            aMatchesSysMesgModal = this.aMatchesSysMesgModal;
            aMyDetailModal = this.aMyDetailModal;
            popAlbumCLickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getProfilesList() != null && getProfilesList().size() != 0) {
                        ProfileNewModal topProfile = getProfilesList().get(0);
                        if (topProfile.getUser() == null)
                            return;

                        // The tapped view's tag must hold a numeric string. It is the index of the
                        // picture the album opens at.
                        int tag = Integer.parseInt(v.getTag().toString());
                        ProfileNewModal singleMatch = getProfilesList()
                                .elementAt(0);
                        // For sponsored profiles the click is tracked and the click URLs are
                        // fired. If a landing URL is set, it opens instead of the album.
                        if (singleMatch.isSponsoredProfile()) {
                            HashMap<String, String> additionalEventProperties = new HashMap<>();
                            additionalEventProperties.put("source", "matches");
                            BrivoNexTrackEvent.trackEvent(aContext, "campaigns",
                                    "click", 0, singleMatch.getUserId(), additionalEventProperties);
                            AdsTrackingHandler.callUrls(singleMatch.getmClicksTrackingUrls());

                            if (Utility.isSet(singleMatch.getmLandingUrl())) {
                                mWebviewHandler.loadUrl(singleMatch.getmLandingUrl());
                                return;
                            }
                        }
                        ArrayList<VideoModal> videoModels = singleMatch.getUser().getVideoArray();
                        // The video array is null rather than empty when the user has no videos.
                        final VideoModal[] videoArray = videoModels != null && videoModels.size() > 0 ? videoModels.toArray(new VideoModal[videoModels.size()]) : null;
                        ActivityHandler.startAlbumFullViewPagerForResult(aActivity, tag,
                                singleMatch.getUser().getOtherPics(), videoArray,
                                getResources().getString(R.string.strMatches), "matches", singleMatch.getUser().getUserId());
                    }

                }
            };
            // Plain profiles get no nudge when the country is unknown. A null user skips the
            // check.
            isProfileAdVisible = false;

            // US profiles get a nudge until it has been seen
            UserModal userModal = aMatchResponseProfile.getUser();
            if (userModal != null && userModal.getmCountry() == CountryUtils.COUNTRY.US && !isUSprofileDialogSeen) {
                showUSProfileNudge();
            }
        } else {
            aMatchesSysMesgModal = null;
            aMyDetailModal = null;
            popAlbumCLickListener = null;
            Calendar cal = Calendar.getInstance();
            // Recorded so the time gap between profile ads can be checked later.
            RFHandler.insert(aContext, Utility.getMyId(aContext), "LAST_PROFILE_AD_TS",
                    String.valueOf(cal.getTimeInMillis()));
            isProfileAdShownOnce = true;
            // Restarts the count of matches before the next profile ad from the configured final
            // position.
            mMatchesBeforeWeShowProfileAd = getmFinalPositionForProfileAds();
            isProfileAdVisible = true;
            // The caller's profile is discarded here. Everything below works on the ad profile.
            aMatchResponseProfile = AdsUtility.prepareProfileNewModal();
        }

        String myId = Utility.getMyId(this);
        if (TMSelectHandler.isSelectMember(aContext)
                && RFHandler.getBool(this, myId, "IS_SHOW_SURGE_ANIMATION")) {
            boolean isRepeatEnabled = RFHandler.getBool(this, myId, "IS_SHOW_SURGE_ANIMATION_REPEAT");
            long animationRepeatFrequency = RFHandler.getLong(this, myId, "SURGE_ANIMATION_FREQUENCY", 0);
            long currentTime = System.currentTimeMillis();
            // Defaults to now, so a missing timestamp gives a time difference of 0.
            long animationLastTimeShown = RFHandler.getLong(this, myId,
                    "SURGE_ANIMATION_SHOWN_TO_USER_TIME_IN_MILLISECOND", currentTime);
            // Example: a frequency of 86400000 ms (one day) with the last showing 90000000 ms ago
            // gives 90000000 > 86400000, so it shows again.
            long timeDiff = currentTime - animationLastTimeShown;
            boolean isShownToUser = RFHandler.getBool(this, myId, "IS_SURGE_ANIMATION_SHOWN_TO_USER");

            // show the first time, then again only when repeating is on and the frequency has passed
            if (!isShownToUser || (isRepeatEnabled && animationRepeatFrequency > 0
                    && timeDiff > animationRepeatFrequency)) {
                if (!isShownToUser) {
                    RFHandler.insert(this, myId, "IS_SURGE_ANIMATION_SHOWN_TO_USER", true);
                }
                // Stamped on every showing, so the repeat interval counts from the latest one.
                RFHandler.insert(this, myId, "SURGE_ANIMATION_SHOWN_TO_USER_TIME_IN_MILLISECOND", currentTime);
                showSurgeAnimation();
            }

            // The Select title is set whether or not the animation ran.
            actionBarHandler.setTitle(mToolbarTitleWithSpace, R.drawable.ic_tms_normal_top);
        } else if (TMNitroHandler.isNitroMember(aContext) && aMatchResponseProfile.isNitroMember()) {
            actionBarHandler.setTitle(mToolbarTitleWithSpace, R.drawable.ic_tm_nitro_bolt_alone_24dp);
            showNitroMatchDaysRemaining();
        } else {
            actionBarHandler.setTitle(mToolbarTitle, -1);
        }
        matches_page_setter_scrollview = ((ScrollView) matches_page_setter
                .findViewById(R.id.matches_page_setter_scrollview));
        // Tracking data belongs to a single profile, so it is cleared before the next one is
        // bound.
        mTrackingMap.clear();

        // Reset per profile so the liked-before animation and nudge can run again for the new
        // match.
        this.isHasLikedBeforeAnimationShownForThisMatch = false;
        this.isHasLikedBeforeNudgeShownForThisMatch = false;

        // pick the ad helper for the mid profile video ad
        if (AdsUtility.confirmAdSource(aContext, AdsSource.SEVENTY_NINE, AdsType
                .MATCHES_MID_PROFILE_VIDEO)) {
            // Must be chosen before instantiateItem, which receives this helper.
            adsHelperForMatchesSetter = m79AdsHelper;
        } else {
            adsHelperForMatchesSetter = mInMobiNativeProfileHelper;
        }
        aMatchesPageSetter.instantiateItem(aMatchResponseProfile, popAlbumCLickListener,
                aMatchesSysMesgModal, aMyDetailModal, adsHelperForMatchesSetter);

        if (!aMatchResponseProfile.isSponsoredProfile()) {
            setDfpBannerActionAd();
        }

        toggleSparksFAB(SparksHandler.isSparksEnabled(aContext),
                aMatchResponseProfile.isSponsoredProfile(), isProfileAd,
                aMatchResponseProfile.getUser() != null && aMatchResponseProfile.getUser().isHasLikedBefore());
        changeLikeFABAlpha(aMatchResponseProfile.isSponsoredProfile(), isProfileAd,
                aMatchResponseProfile.isTMSelectMember(),
                aMatchResponseProfile.getUser() != null && aMatchResponseProfile.getUser().isHasLikedBefore());


        if (matches_page_setter_scrollview != null)
            matches_page_setter_scrollview.fullScroll(ScrollView.FOCUS_UP);
        if (!isProfileAd) {
            boolean isShown = checkAndShowFemaleNudge();
            // A background fetch starts only if none is already running.
            if ((makeSecondMatchesCall || makeBackgroundMatchesCall()) && !secondCallInProgress) {
                new FetchMatches().execute();
            }
            if (!isShown) {
                boolean showEditFavorites = false;
                if (!Utility.isMale(aContext)) {
                    int threshold = RFHandler.getInt(aContext, "SHOW_FAVORITES_IN_MATCHES_FEMALE_HIDES", 10);
                    // Exact match: the popup is offered on the hide that equals the threshold
                    // (default 10), not on later ones.
                    showEditFavorites = hides_done_consecutive == threshold;
                }
                showEditFavoritesInMatches(showEditFavorites, false);
            }
        } else {
            // Ad profiles force the like/hide bar visible and skip the nudges and fetches above.
            profile_like_hide_lay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the surge animation on the match page
     * - Set it visible
     * - Keep it for 3s
     * - Fade it out over 2s
     */
    private void showSurgeAnimation() {
        // The layout is shown now and faded out after 3000 ms. Calling this again while it runs
        // posts a second fade.
        surgeAnimationLayout.setVisibility(View.VISIBLE);
        final AlphaAnimation hideSurgeAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideSurgeAnimation.setDuration(2000);
        hideSurgeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An alpha animation restores the view's opacity when it ends, so the view is set
                // GONE to keep it hidden.
                surgeAnimationLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Handler() binds to the calling thread's looper, so this must be called from the UI
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                surgeAnimationLayout.startAnimation(hideSurgeAnimation);
            }
        }, 3000);

    }

    /**
     * Shows the favorites prompt at most once per interval (default 30 days). fromLastTile opens
     * the editor directly instead of a confirm dialog.
     */
    private void showEditFavoritesInMatches(boolean canShowFavorites, boolean fromLastTile) {
        // favoritesShownJustNow blocks two showings in a row. Any call that does not show clears
        // it.
        if (!selectShownAtMatchesEnd && canShowFavorites && !favoritesShownJustNow
                && TimeUtils.isRigidTimeoutExpired(aContext, "EDIT_FAVORITES_SHOWN_IN_MATCHES_TIMESTAMP",
                RFHandler.getInt(aContext, "SHOW_FAVORITES_IN_MATCHES_INTERVAL_DAYS", 30) * DateUtils.DAY_IN_MILLIS)) {
            // The timestamp is stored before the popup appears, so the interval starts even if the
            // user cancels.
            RFHandler.insert(aContext, Utility.getMyId(aContext), "EDIT_FAVORITES_SHOWN_IN_MATCHES_TIMESTAMP",
                    TimeUtils.getFormattedTime());
            favoritesShownJustNow = true;
            if (fromLastTile) {
                BrivoNexTrackEvent.trackEvent(aContext, "matches",
                        "favorites_popup_matches", 0, "from_last_tile", null);
                ActivityHandler.startEditFavoritesActivityForResult(aActivity, 1011, 0, true);

            } else {
                BrivoNexTrackEvent.trackEvent(aContext, "matches",
                        "favorites_popup_matches", 0, "popup_shown", null);
                AlertsHandler.showConfirmDialogCustomView(aActivity,
                        R.layout.favorites_template_dialog,
                        R.string.txt_edit_favorites_anywhere_icon_message,
                        R.string.txt_edit_favorites_dialog_cta,
                        2131099939,
                        false,
                        new ConfirmDialogInterface() {
                            @Override
                            public void onPositiveButtonSelected() {
                                // take user to edit favorites
                                BrivoNexTrackEvent.trackEvent(aContext,
                                        "matches",
                                        "favorites_popup_matches", 0,
                                        "popup_confirm", null);
                                ActivityHandler.startEditFavoritesActivityForResult(aActivity, 1011, 0, true);
                            }

                            @Override
                            public void onNegativeButtonSelected() {
                                BrivoNexTrackEvent.trackEvent(aContext,
                                        "matches",
                                        "favorites_popup_matches", 0,
                                        "popup_cancelled", null);
                            }
                        });
            }
        } else {
            favoritesShownJustNow = false;
        }
    }

    // Whether profile ads are enabled
    private boolean isProfileAdsEnabled() {
        return RFHandler.getBool(aContext,
                "IS_PROFILE_ADS_ENABLED");

    }

    /**
     * -1 means not loaded yet. If the stored value is also missing it stays -1, and the lookup
     * repeats on each call.
     */
    private int getmFinalPositionForProfileAds() {
        if (mFinalPositionForProfileAds == -1)
            mFinalPositionForProfileAds = RFHandler.getInt(aContext,
                    Utility.getMyId(aContext),
                    "FINAL_PROFILE_AD_POSITION", -1);
        return mFinalPositionForProfileAds;
    }

    /**
     * Remaining matches before a profile ad. Falls back to the final position when no count is
     * stored.
     */
    private int getmMatchesBeforeWeShowProfileAd() {
        if (mMatchesBeforeWeShowProfileAd == -1) {
            mMatchesBeforeWeShowProfileAd = SPHandler.getInt(aContext,
                    "MATCHES_BEFORE_AD", -1);
            if (mMatchesBeforeWeShowProfileAd == -1)
                mMatchesBeforeWeShowProfileAd = getmFinalPositionForProfileAds();
            else
                mMatchesBeforeWeShowProfileAd = mMatchesBeforeWeShowProfileAd;
        }
        return mMatchesBeforeWeShowProfileAd;
    }

    /**
     * A profile ad is due only when all of these hold: ads are enabled; repeat is on or no ad has
     * shown yet; the list is empty, on its last tile, or the user has swiped; the time gap is
     * satisfied (checked only before the first ad); and the countdown is exactly 0.
     */
    private boolean shouldShowProfileAd() {
        boolean shouldShow = false;

        /*
         * Check if priority source is InMobi then in that case return
         * true/false according to InMobi results
         */
        shouldShow = isProfileAdsEnabled()
                && (isProfileAdsRepeatEnabled() || !isProfileAdShownOnce)
                && (getProfilesList() == null
                || getProfilesList().size() == 0
                || getProfilesList().get(0).isLastTile() || matches_swiped > 0)
                && (isProfileAdShownOnce || isProfileAdTimeStampSatisfied())
                && Preconditions.checkNotNull(getmMatchesBeforeWeShowProfileAd()) == 0;
        // The ad source can only narrow the result. If neither source matches, the base conditions
        // decide alone.
        if (AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType
                .MATCHES_MID_PROFILE_VIDEO)) {
            // && short-circuits, so the helper is not queried once the result is already false.
            shouldShow = shouldShow && mInMobiNativeProfileHelper
                    .areConstraintsSatisfied(AdsType.MATCHES_MID_PROFILE_VIDEO, "matches");
            shouldShow = shouldShow && mInMobiNativeProfileHelper.shouldShowAd(AdsType
                    .MATCHES_MID_PROFILE_VIDEO, true);
        } else if (AdsUtility.confirmAdSource(aContext, AdsSource.SEVENTY_NINE, AdsType
                .MATCHES_MID_PROFILE_VIDEO)) {
            shouldShow = shouldShow && m79AdsHelper
                    .areConstraintsSatisfied(AdsType.MATCHES_MID_PROFILE_VIDEO, "matches");
            shouldShow = shouldShow && m79AdsHelper.shouldShowAd(AdsType
                    .MATCHES_MID_PROFILE_VIDEO, true);
        }
        return shouldShow;
    }

    /**
     * Closes only the topmost overlay per press, in this priority order. With nothing open, the
     * app is minimized rather than the activity finished.
     */
    @Override
    public void onBackPressed() {
        if (isEnterBioSectionVisible) {
            UiUtils.hideKeyBoard(this);
            isEnterBioSectionVisible = false;
            mEnterBioContainer.setVisibility(View.GONE);

        } else if (isSelectQuizCompareVisible) {
            slidingMenu.toggleVisibility(true);
            isSelectQuizCompareVisible = false;
            mSelectQuizresultFragment.registerListener(null);
            mSelectQuizResultContainer.setVisibility(View.GONE);

        } else if (isPhotoUploadSliderShowing) {
            togglePhotoUploadSlider(false, true);

        } else if (crop_view.getVisibility() == View.VISIBLE) { // handle crop view
            crop_view.setVisibility(View.GONE);
            matches_complt_lay.setVisibility(View.VISIBLE);

        } else if (isPhotoAndPvNudgeShowing) {
            BrivoNexTrackEvent.trackEvent(aContext, "photo_flow", "pv_nudge_back", 0, null, null);
            hidePhotoAndPvNudge();
        } else if (mWebviewHandler != null && mWebviewHandler.isVisible()) { // handle webview
            mWebviewHandler.hide();
            // Returns early; nothing else runs when the webview was open.
            return;
        } else if (isSparkDialogVisible && mCurrentFragment != null) {
            isSparkDialogVisible = false;
            mSparksDialogContainer.setVisibility(View.GONE);

        } else if (fb_mutual_friend_visible) {
            fb_mutual_friend_visible = false;
            aMatchesPageSetter.toggleMutualFriendsLayout(false, false, null);
        } else if (buyNitroFragment != null && buyNitroFragment.isVisible()) {
            // handle nitro fragment
            Utility.minimizeApp(this);

        } else {
            Utility.minimizeApp(this);
        }
    }

    /**
     * Builds the like/hide dialog once and reuses it. Returns false if the layout fails to
     * inflate.
     */
    private boolean createLikeHideDialog() {
        if (likeHideIconDialog == null) {
            likeHideIconDialog = new Dialog(this);
            likeHideIconDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Transparent background and full-screen size let only the icon from the layout show.
            likeHideIconDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            likeHideIconDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            try {
                likeHideIconDialog.setContentView(R.layout.like_hide_icon_dialog_ui);

            } catch (InflateException ex) {
                // Cleared on failure so a later call retries the build instead of reusing a broken
                // dialog.
                dismissLikeHideIconDialog();
                likeHideIconDialog = null;
                return false;
            }
            // Not cancelable, so Back or an outside touch cannot dismiss it; it must be closed in
            // code.
            likeHideIconDialog.setCancelable(false);
            likeHideIcon = ButterKnife.findById(likeHideIconDialog, R.id.like_hide_icon_dialog);
        }
        return likeHideIconDialog != null;
    }
}
