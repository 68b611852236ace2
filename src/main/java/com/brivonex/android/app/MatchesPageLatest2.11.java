package com.brivonex.android.app;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.ads.AdsHelper;
import com.brivonex.android.app.ads.AdsSource;
import com.brivonex.android.app.ads.AdsType;
import com.brivonex.android.app.ads.AdsUtility;
import com.brivonex.android.app.billing.TMBillingController;
import com.brivonex.android.app.bus.EventInfoUpdateEvent;
import com.brivonex.android.app.fragments.EditBioFragment;
import com.brivonex.android.app.fragments.SelectQuizResultFragment;
import com.brivonex.android.app.listener.ActivityEventsListener;
import com.brivonex.android.app.listener.BuyNitroFragmentActionInterface;
import com.brivonex.android.app.modal.NotificationModal;
import com.brivonex.android.app.modal.ProfileNewModal;
import com.brivonex.android.app.sqlite.MatchesDbHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.NotificationHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.TMNitroHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.Utility;
import java.util.HashMap;

public class MatchesPageLatest2 extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, EditBioFragment.EditBioInteractionListener, BuyNitroFragmentActionInterface {

    @BindView(R.id.profile_like_hide_lay)
    LinearLayout profile_like_hide_lay;
    /**
     * These are static, so they are shared by every instance in the process and survive the
     * activity being recreated.
     */
    private static boolean isCreated;
    private static boolean isResumed;
    private Handler mHandler;
    private int hardAppVersion;
    private String hardUpdateText;
    private TMBillingController mSparksBillingController;
    private ImageView likeHideIcon;
    private Dialog likeHideIconDialog;
    @BindView(R.id.tutorial_like_nope_first_time_stub)
    ViewStub tutorial_like_nope_first_time_stub;
    @BindView(R.id.tutorial_liked_first_time_stub)
    ViewStub tutorial_liked_first_time_stub;
    @BindView(R.id.tutorial_nitro_match_stub)
    ViewStub tutorial_nitro_match_stub;

    @BindView(R.id.tutorial_socials_stub)
    ViewStub tutorial_socials_stub;
    private MatchesPageSetter aMatchesPageSetter;
    private TextView tutorial_nitro_match_tv;
    private View tutorial_liked_first_time, tutorial_nitro_match;
    private View tutorial_like_nope_first_time;
    private View tutorial_socials;
    private boolean isSelectActivityStarted;
    private SelectQuizResultFragment mSelectQuizresultFragment;
    private Runnable tutorial_liked_first_time_hide_runnable,
            tutorial_crossed_name_first_time_hide_runnable,
            tutorial_like_nope_first_time_show_runnable,
            tutorial_like_nope_first_time_hide_runnable,
            tutorial_nitro_match_hide_runnable,
            tutorial_socials_hide_runnable;
    private Runnable mHideFemaleNudgeRunnable;
    private Animation.AnimationListener mTutorialAnimationListener;

    private boolean dontCallMatchesOnResume;
    private boolean isProfileAdVisible, showAd;
    private Runnable mLoadInMobiProfileNativeAdRunnable;
    private AdsHelper mInMobiNativeProfileHelper;
    /**
     * This counts down the profiles left before a profile ad may appear; it is reset from
     * getmFinalPositionForProfileAds when an ad closes.
     */
    private int mMatchesBeforeWeShowProfileAd;
    /**
     * The first field holds the stored value; the second holds the value to persist in onDestroy.
     */
    private boolean isFirstSetOfTutorialsOver, newValueFirstSetOfTutorialsOver;
    private AdsHelper adsHelperForMatchesSetter;

    private SparksHandler.SparksReceiver mSparksReceiverHandler;
    private Context aContext;
    private Activity aActivity;
    private boolean isProfileAdShownOnce;
    private boolean isPhotoAndPvNudgeShowing, isProfilePicRejectedFemale, loadInMobiAdAfterReturningFromAdActivity, showSecondScreenOfPhotoNudge;
    private int likes_done, hides_done, sparks_done,hides_done_consecutive;
    private boolean isLikeHideClickable;
    private boolean isSparkScoreAnimationShownOnce, isHasLikedBeforeAnimationShownForThisMatch, isHasLikedBeforeNudgeShownForThisMatch, isSelectQuizCompareVisible, isEnterBioSectionVisible;
    private HashMap<String, String> mTrackingMap;
    private int matches_swiped;
    private boolean hideSelectQuizFragment;
    private Fragment mCurrentFragment;


    private boolean isProfileAdsRepeatEnabled() {
        return RFHandler.getBool(aContext, Utility.getMyId(aContext), "IS_PROFILE_ADS_REPEATABLE");
    }

    /**
     * A null time difference counts as satisfied. With the default interval of 0 every difference
     * passes. For example, an interval of 60000 and a difference of 45000 fail, and the sign of
     * the difference is ignored.
     */
    private boolean isProfileAdTimeStampSatisfied() {
        long adTimeInterval = RFHandler.getLong(aContext, Utility.getMyId(aContext), "IS_PROFILE_ADS_TIME_INTERVAL", 0L);
        Long timeDiffInProfileSaved = TimeUtils.getTimeoutDifference(aContext, "LAST_PROFILE_AD_TS", Utility.getMyId(aContext), 0L);
        if (timeDiffInProfileSaved == null) {
            return true;
        }
        return (Math.abs(timeDiffInProfileSaved) >= adTimeInterval);
    }


    private void customDialogLikeHideIcon(final boolean isLiked, final boolean isSparked, final boolean isNudgeIcon) {
        // Further like and hide taps are ignored until showNextProfile runs and sets this back to
        // true.
        isLikeHideClickable = false;

        if (!isSparked && !createLikeHideDialog()) {
            return;
        }

        if (!isSparked) {
            try {
                if (isLiked) {
                    likeHideIcon.setBackgroundResource(R.drawable.ic_like);
                } else if (isNudgeIcon) {
                    likeHideIcon.setBackgroundResource(R.drawable.points_toast_nudge);
                } else {
                    likeHideIcon.setBackgroundResource(R.drawable.ic_nope);
                }
            } catch (OutOfMemoryError e) {
            }
        }
        Runnable showNextProfile = new Runnable() {
            @Override
            public void run() {
                if (!isSparked) {
                    dismissLikeHideIconDialog();
                    if (isLiked) {
                        showLikedFirstTimeTutorial();
                    }
                }
                isLikeHideClickable = true;
                // The current profile is dropped only while another one follows it, so the list
                // never becomes empty here; with one profile left, nothing is removed or counted.
                if (getProfilesList() != null && getProfilesList().size() > 1) {
                    // While a profile ad is showing, a like or hide closes the ad instead of using
                    // up a profile, and the countdown restarts from the configured position.
                    if (!isProfileAdVisible) {
                        // The action is stored against index 0 before the removal, because after
                        // remove(0) that index refers to the next profile.
                        MatchesDbHandler.updateActionToTrue(aContext, getProfilesList().get(0).getUserId());
                        getProfilesList().remove(0);
                        prefetchPhotos(PREFETCH_MODE.next, -1);
                        matches_swiped++;
                        if (isSparked) {
                            sparks_done++;
                            // a spark breaks the chain of consecutive hides
                            hides_done_consecutive = 0;
                        } else if (isLiked) {
                            likes_done++;
                            hides_done_consecutive = 0;
                        } else {
                            // Hides build a streak that any like or spark resets; for example,
                            // hide, hide, like gives 1, 2, then 0.
                            hides_done++;
                            hides_done_consecutive++;
                        }
                        // The ad countdown falls only while ads may repeat or none has been shown
                        // yet, and it never goes below 0; for example, 3 reaches 0 after three
                        // swipes, and a later swipe leaves it at 0.
                        if ((isProfileAdsRepeatEnabled() || !isProfileAdShownOnce) && getmMatchesBeforeWeShowProfileAd() > 0) {
                            mMatchesBeforeWeShowProfileAd--;
                        }
                    } else {
                        mMatchesBeforeWeShowProfileAd = getmFinalPositionForProfileAds();
                        isProfileAdVisible = false;
                        if (AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType.MATCHES_MID_PROFILE_VIDEO)) {
                            mInMobiNativeProfileHelper.adClosed(AdsType.MATCHES_MID_PROFILE_VIDEO);
                        } else if (AdsUtility.confirmAdSource(aContext, AdsSource.SEVENTY_NINE, AdsType.MATCHES_MID_PROFILE_VIDEO)) {
                            BrivoNexTrackEvent.trackEvent(aContext, "matches", "profile_ads", 0L, "ad_closed", null);
                        }
                    }
                    if (AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType.MATCHES_MID_PROFILE_VIDEO)) {
                        // The next ad load is posted rather than run inline, so it starts after
                        // this runnable has finished updating the layout.
                        mHandler.postDelayed(mLoadInMobiProfileNativeAdRunnable, 0);
                    }
                    setRootLayout();

                    if (isProfilePicRejectedFemale && isLiked && showUploadPicDialog()) {
                        // The timestamp is written before the nudge appears, so it is recorded
                        // even if the nudge never completes.
                        RFHandler.insert(aContext, Utility.getMyId(aContext),
                                "RIGID_FIELD_LAST_UPLOAD_PIC_AFTER_LIKE_TSTAMP", TimeUtils.getSystemTimeInMiliSeconds());
                        showSecondScreenOfPhotoNudge = false;
                        showPhotoAndPvNudge(true);
                    }
                } else if (isProfileAdVisible) {
                    BrivoNexTrackEvent.trackEvent(aContext, "matches", "profile_ads", 0L, "ad_closed", null);
                    mMatchesBeforeWeShowProfileAd = getmFinalPositionForProfileAds();
                    isProfileAdVisible = false;
                    setRootLayout();
                }

                // The like and hide bar is restored over an ad, or over a profile when the last
                // tile is not shown.
                if (getProfilesList() != null) {
                    if (isProfileAdVisible) {
                        profile_like_hide_lay.setVisibility(View.VISIBLE);
                    } else if (!showLastTile()) {
                        profile_like_hide_lay.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        if (!isSparked) {
            try {
                likeHideIconDialog.show();
            } catch (RuntimeException e) {
            }
        }
        // A spark advances at once, while like and hide wait 350 ms so the icon dialog stays
        // visible. This is posted on a new Handler rather than mHandler, so onDestroy does not
        // remove it.
        new Handler().postDelayed(showNextProfile,
                isSparked ? 0 : 350);
    }

    private void showLikedFirstTimeTutorial() {
        // The flag is written before anything is shown, so the tutorial appears at most once even
        // if the activity dies partway through.
        if (!RFHandler.getBool(aContext, "likedFirstTime")) {
            RFHandler.insert(aContext, "likedFirstTime", true);
            if (tutorial_liked_first_time == null) {
                // A ViewStub can be inflated only once, so the inflated view is cached and reused.
                tutorial_liked_first_time = tutorial_liked_first_time_stub.inflate();

                ImageView tutorial_like = ButterKnife.findById(tutorial_liked_first_time, R.id.tutorial_liked_first_time_icon);
                Picasso.with(this).load(R.drawable.tutorial_first_step_hand_up).noFade().into(tutorial_like);
            }
            tutorial_liked_first_time.setVisibility(View.VISIBLE);
            tutorial_liked_first_time.startAnimation(AnimationUtils.loadAnimation(aContext, R.anim.slide_up_into_view));

            if (tutorial_liked_first_time_hide_runnable == null) {
                tutorial_liked_first_time_hide_runnable = new Runnable() {
                    @Override
                    public void run() {
                        tutorial_liked_first_time.startAnimation(AnimationUtils.loadAnimation(aContext, R.anim.slide_down_out_of_view));
                        tutorial_liked_first_time.setVisibility(View.GONE);
                    }
                };
            }

            // mHandler may still be null here, so it is created on first use before the hide is
            // posted.
            if (mHandler == null)
                mHandler = new Handler();
            // The hint hides itself after 4000 ms.
            mHandler.postDelayed(tutorial_liked_first_time_hide_runnable, 4000);
        }
    }

    private void showNitroMatchDaysRemaining() {

        // The nudge is marked as shown before it appears, so it is displayed once at most; its
        // text is refreshed each time it is shown.
        if (!TMNitroHandler.isNitroMatchNudgeShownAlready(aContext)) {
            TMNitroHandler.setNitroMatchNudgeShown(aContext, true);
            if (tutorial_nitro_match == null) {
                tutorial_nitro_match = tutorial_nitro_match_stub.inflate();
                tutorial_nitro_match_tv = ButterKnife.findById(tutorial_nitro_match, R.id.nearby_banner_text);
            }

            tutorial_nitro_match_tv.setText(TMNitroHandler.getNitroDaysLeftMessage(aContext));
            tutorial_nitro_match.setVisibility(View.VISIBLE);
            tutorial_nitro_match.startAnimation(AnimationUtils.loadAnimation(aContext, R.anim.slide_up_into_view));

            if (tutorial_nitro_match_hide_runnable == null) {
                tutorial_nitro_match_hide_runnable = new Runnable() {
                    @Override
                    public void run() {
                        tutorial_nitro_match.startAnimation(AnimationUtils.loadAnimation(aContext, R.anim.slide_down_out_of_view));
                        tutorial_nitro_match.setVisibility(View.GONE);
                    }
                };
            }

            if (mHandler == null)
                mHandler = new Handler();
            mHandler.postDelayed(tutorial_nitro_match_hide_runnable, 4000);
        }
    }

    /**
     * Unlike the other tutorials, this one checks no flag, so callers decide when it runs. It
     * marks itself shown under the per-user key.
     */
    private void showSocialsTutorial() {
        // Mark the socials tutorial shown
        RFHandler.insert(aContext, Utility.getMyId(aContext), "socials_tutorial_shown", true);

        if (tutorial_socials == null) {
            tutorial_socials = tutorial_socials_stub.inflate();

            ImageView socials_hand = ButterKnife.findById(tutorial_socials, R.id.tutorial_socials_first_time_icon);
            Picasso.with(this).load(R.drawable.tutorial_last_step_hand_down).noFade().into(socials_hand);
        }
        tutorial_socials.setVisibility(View.VISIBLE);
        tutorial_socials.startAnimation(AnimationUtils.loadAnimation(aContext, R.anim.slide_up_into_view));

        if (tutorial_socials_hide_runnable == null) {
            tutorial_socials_hide_runnable = new Runnable() {
                @Override
                public void run() {
                    Animation slideDownAnimation = AnimationUtils.loadAnimation(
                            aContext,
                            R.anim.slide_down_out_of_view
                    );
                    // The shared listener is told when this hide animation ends.
                    slideDownAnimation.setAnimationListener(mTutorialAnimationListener);
                    tutorial_socials.startAnimation(slideDownAnimation);
                    tutorial_socials.setVisibility(View.GONE);
                }
            };
        }

        if (mHandler == null)
            mHandler = new Handler();
        mHandler.postDelayed(tutorial_socials_hide_runnable, 4000);
    }

    private void showLikeHideFirstTimeTutorial() {
        // The bar is made visible on every call; only the tutorial is limited to once.
        profile_like_hide_lay.setVisibility(View.VISIBLE);
        if (!RFHandler.getBool(aContext, "likeHideFirstTimeTutorial")) {
            RFHandler.insert(aContext, "likeHideFirstTimeTutorial", true);

            profile_like_hide_lay.startAnimation(AnimationUtils.loadAnimation(this, R.anim.monkey));
            if (tutorial_like_nope_first_time == null) {
                tutorial_like_nope_first_time = tutorial_like_nope_first_time_stub.inflate();

                ImageView tutorial_crossed_name_first_time_cross_temp = ButterKnife.findById(tutorial_like_nope_first_time, R.id.tutorial_like_nope_first_time_cross);
                Picasso.with(this).load(R.drawable.tutorial_last_step_hand_up).noFade().into(tutorial_crossed_name_first_time_cross_temp);
            }

            if (tutorial_like_nope_first_time_hide_runnable == null) {
                tutorial_like_nope_first_time_hide_runnable = new Runnable() {
                    @Override
                    public void run() {
                        Animation slideDownAnimation = AnimationUtils.loadAnimation(
                                aContext,
                                R.anim.zoom_out
                        );
                        slideDownAnimation.setAnimationListener(mTutorialAnimationListener);
                        tutorial_like_nope_first_time.startAnimation(slideDownAnimation);
                        tutorial_like_nope_first_time.setVisibility(View.GONE);
                    }
                };
            }

            if (tutorial_like_nope_first_time_show_runnable == null) {
                tutorial_like_nope_first_time_show_runnable = new Runnable() {
                    @Override
                    public void run() {

                        // The wobble on the bar stops once the tutorial overlay appears.
                        profile_like_hide_lay.clearAnimation();
                        tutorial_like_nope_first_time.setVisibility(View.VISIBLE);
                        tutorial_like_nope_first_time.startAnimation(AnimationUtils.loadAnimation(aContext, R.anim.zoom_in_appear_later));
                        // Timing: the tutorial appears 2000 ms after the call and hides 3000 ms
                        // later, so about 5000 ms in total. mHandler is non-null by then because
                        // it is created before this runnable is posted.
                        mHandler.postDelayed(tutorial_like_nope_first_time_hide_runnable, 3000);
                    }
                };
            }

            if (mHandler == null)
                mHandler = new Handler();
            mHandler.postDelayed(tutorial_like_nope_first_time_show_runnable, 2000);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These five flags are written before the super call so that a recreated activity can
        // restore them.
        outState.putBoolean("isSparkScoreAnimationShownOnce", isSparkScoreAnimationShownOnce);
        outState.putBoolean("isHasLikedBeforeAnimationShownForThisMatch", isHasLikedBeforeAnimationShownForThisMatch);
        outState.putBoolean("isHasLikedBeforeNudgeShownForThisMatch", isHasLikedBeforeNudgeShownForThisMatch);
        outState.putBoolean("isSelectQuizCompareVisible", isSelectQuizCompareVisible);
        outState.putBoolean("isEnterBioSectionVisible", isEnterBioSectionVisible);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // All tutorial and nudge runnables are reused instances, so these calls cancel exactly
            // what was posted.
            mHandler.removeCallbacks(tutorial_liked_first_time_hide_runnable);
            mHandler.removeCallbacks(tutorial_crossed_name_first_time_hide_runnable);
            mHandler.removeCallbacks(tutorial_nitro_match_hide_runnable);
            mHandler.removeCallbacks(tutorial_socials_hide_runnable);
            mHandler.removeCallbacks(tutorial_like_nope_first_time_show_runnable);
            mHandler.removeCallbacks(tutorial_like_nope_first_time_hide_runnable);
            mHandler.removeCallbacks(mHideFemaleNudgeRunnable);

        }
        // The value is stored only when it changes from false to true; it is never written back to
        // false.
        if (!isFirstSetOfTutorialsOver && newValueFirstSetOfTutorialsOver) {
            RFHandler.insert(aContext, Utility.getMyId(aContext), "FIRST_SET_TUTORIALS_OVER", newValueFirstSetOfTutorialsOver);
        }
        if (mSparksReceiverHandler != null)
            mSparksReceiverHandler.register(null);

        super.onDestroy();
        // The fragment's listener is cleared after super.onDestroy, so the fragment keeps no
        // reference to this activity.
        if (mCurrentFragment != null && mCurrentFragment instanceof ActivityEventsListener) {
            ((ActivityEventsListener) mCurrentFragment).registerListener(null);
        }

        if (mSparksBillingController != null) {
            mSparksBillingController.onDestroy();
        }
        if (aMatchesPageSetter != null) {
            aMatchesPageSetter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment is removed here, in onResume, where committing a transaction does not run
        // into the state-loss check that applies after onSaveInstanceState.
        if (hideSelectQuizFragment) {
            hideSelectQuizFragment = false;
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(mSelectQuizresultFragment)
                    .commit();
            mSelectQuizresultFragment = null;
        }
        NotificationHandler.clearAllNotificationByCollapseKey(this, NotificationModal.NotificationType.MATCHES_IMAGE_MULTI.toString());
        fetchSparksForSparkBlooper(true);
        fetchConversationData();

        boolean lastShowAdValue = AdsUtility.confirmAdSource(aContext, AdsSource.SEVENTY_NINE, AdsType.MATCHES_MID_PROFILE_VIDEO);
        showAd = false;
        if (!isPhotoAndPvNudgeShowing && !dontCallMatchesOnResume) {
            // isCreated is static, so it outlives this instance. The first resume in a process, or
            // a resume after the app was in the background, takes the reload branch instead of
            // reshowing the current ad.
            if (!BrivoNexApplication.wasInBackground && isCreated) {
                setAdAndShow();
                if (AdsUtility.confirmAdSource(aContext, AdsSource.INMOBI, AdsType.MATCHES_MID_PROFILE_VIDEO)) {
                    mHandler.postDelayed(mLoadInMobiProfileNativeAdRunnable, 0);
                }
            } else {
                if (aMatchesPageSetter != null) {
                    aMatchesPageSetter.setIsAdClicked(false);
                    aMatchesPageSetter.stopProfileAd();
                    // The ad was stopped, so the reload at the end of onResume must be skipped.
                    lastShowAdValue = false;
                }
                issueRequest(31);
            }
        }

        BrivoNexApplication.activityResumedMatches(this);
        // These are set only after the check above, so that check sees the previous state.
        isResumed = true;
        isCreated = true;
        // This flag skips only the one resume that follows it being set.
        dontCallMatchesOnResume = false;
        // Tutorials
        startTutorials();
        if (lastShowAdValue && aMatchesPageSetter != null && aMatchesPageSetter.isCurrentProfileAd()
                && adsHelperForMatchesSetter != null) {
            aMatchesPageSetter.reloadProfileAd(adsHelperForMatchesSetter);
        }
        showAppUpdateScreen(hardAppVersion, 0, hardUpdateText, null);
        if (aMatchesPageSetter != null) {
            aMatchesPageSetter.onResume();
        }
        blockUserForSelectQuizIfRequired();
        // This is a one-shot flag, so the hide runs only once after returning from the ad screen.
        if (loadInMobiAdAfterReturningFromAdActivity) {
            loadInMobiAdAfterReturningFromAdActivity = false;
            hideTapped(false);
        }

        if (SPHandler.getBool(aContext, "BANNER_JOB_PERSISTANT")) {
            // The flag is cleared before the banner is set, so the banner is set only once per
            // time the flag is raised.
            SPHandler.setBool(aContext, "BANNER_JOB_PERSISTANT", false);
            setBannerView();
        }

    }

    private void blockUserForSelectQuizIfRequired() {
        // This guard stops the select screen or the bio nudge from being launched again on every
        // resume.
        if (!isSelectActivityStarted) {
            if (TMSelectHandler.blockUser(aContext)) {
                isSelectActivityStarted = true;
                setSelectMatchIdAndHash();
                // This reads getProfilesList().get(0), so the list must hold at least one profile
                // when a block is required.
                ActivityHandler.startTMSelectActivityForResult(aActivity, "matches", true,
                        likes_done, hides_done,
                        sparks_done, Utility.stringCompare(mTrackingMap.get(EventInfoUpdateEvent.getKeyString(4)), "true"),
                        getProfilesList().get(0).getUserId());
            } else if (TMSelectHandler.nudgeUserForBio(aContext)) {
                isSelectActivityStarted = true;
                RFHandler.insert(aContext, Utility.getMyId(aContext), "IS_BIO_ASKED_ONCE", true);
                toggleEnterBioFragment(true);
            }
        }
    }

    /**
     * next is used after the front profile has been removed.
     */
    private enum PREFETCH_MODE {
        initial, next, swipe
    }

}
