package com.brivonex.android.app;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.asynctasks.PhotoUploader;
import com.brivonex.android.app.custom.InterstitialAdView;
import com.brivonex.android.app.custom.LeadAdsView;
import com.brivonex.android.app.fragments.EditBioFragment;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.listener.AdOnClickListener;
import com.brivonex.android.app.listener.BuyNitroFragmentActionInterface;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.modal.LeadAdModel;
import com.brivonex.android.app.modal.LeadFormDetail;
import com.brivonex.android.app.modal.MatchesSysMesgModal;
import com.brivonex.android.app.modal.MyDetailModal;
import com.brivonex.android.app.modal.ProfileNewModal;
import com.brivonex.android.app.modal.UserModal;
import com.brivonex.android.app.sqlite.MatchesDbHandler;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.TMNitroHandler;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import org.json.JSONObject;

public class MatchesPageLatest2 extends AppCompatActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, EditBioFragment.EditBioInteractionListener, BuyNitroFragmentActionInterface {

    private MatchesPageSetter aMatchesPageSetter;
    private Activity aActivity;
    private Context aContext;
    private MyDetailModal aMyDetailModal;

    private ProgressDialog mProgressDialog;
    private boolean saveDiscoveryOptionOnServer;

    private int matches_swiped;
    private MatchesSysMesgModal aMatchesSysMesgModal;
    private boolean isUSprofileDialogSeen;

    String adImageUrl;
    private NativeCustomTemplateAd fullScreenAd;

    private int AD_INTERVAL;
    private boolean isInterstitialToBeShownAfterSDKInit;
    private static boolean fb_mutual_friend_visible;

    private Runnable mHideWhynotSparkToastRunnable;

    private boolean isPhotoUploadSliderShowing;
    private boolean isDiscoveryOn;

    private int mNextAdPosition;
    private boolean isProfileAdVisible;

    private int likes_done;
    private int hides_done;
    private int sparks_done;

    int profileCounter;


    private void openLeadAdDialog(final LeadAdModel leadAdModel, final ArrayList<LeadFormDetail> leadFormDetails, final String leadId) {

        // Adding a fragment to a finishing activity would fail, so the dialog is skipped.
        if (!Utility.isActivityRunning(aActivity))
            return;

        final LeadAdsView leadAdsView = new LeadAdsView(aContext, aActivity);
        Bundle bundle = new Bundle();
        bundle.putParcelable("leadAdModel", leadAdModel);
        bundle.putParcelableArrayList("leadFormDetails", leadFormDetails);
        bundle.putString("lead_id", leadId);
        leadAdsView.setArguments(bundle);
        // commitAllowingStateLoss lets the add go through after state is saved; the fragment is
        // then not restored with the activity.
        getFragmentManager().beginTransaction().add(leadAdsView, "LeadAdsView")
                .commitAllowingStateLoss();
    }

    private boolean isProfileAdShownOnce;

    private void onClickSparkButton() {
        // A null event type makes the callee derive it from the current profile.
        onClickSparkButton(null);
    }

    private void onClickSparkButton(String onlyEventType) {
        String eventType;
        if(onlyEventType == null) {
            // With a null argument the list must hold at least one profile, because index 0 is
            // read here before the guarded check below.
            UserModal user = getProfilesList().get(0).getUser();
            // A profile the user liked before is tracked as "repeat_profile", any other as
            // "matches".
            eventType = (user != null && user.isHasLikedBefore()) ? "repeat_profile" : "matches";
        } else {
            eventType = onlyEventType ;
        }

        // A non-select user may not spark a select member unless sparks on select are allowed
        if (getProfilesList() != null && getProfilesList().size() > 0 && getProfilesList().get(0) != null && !getProfilesList().get(0).isSponsoredProfile() && !isProfileAdVisible &&
                TMSelectHandler.isSelectEnabled(aContext) && getProfilesList().get(0).isTMSelectMember()
                && !TMSelectHandler.isSelectMember(aContext) && !TMSelectHandler.isSparkAllowedOnSelect(aContext)) {
            showOnActionSelectNudge(Utility.getMyProfilePic(aContext), getProfilesList().get(0).getUser().getProfilePic(), "spark");
            return;
        }
        boolean likedBefore = getProfilesList().get(0).getUser() != null && getProfilesList().get(0).getUser().isHasLikedBefore();
        // The first spark tap ever only sets the flag and shows the intro; no send dialog opens on
        // that tap.
        if (!SPHandler.getBool(aContext, "IS_INTRODUCING_SPARK_TUTORIAL_SHOWN_PERSISTANT")) {
            SPHandler.setBool(aContext, "IS_INTRODUCING_SPARK_TUTORIAL_SHOWN_PERSISTANT", true);
            toggleFragment(true, SparksHandler.SparksDialogType.introducing_sparks, 0, 0, false, likedBefore, eventType);
            return;
        }
        // This flag is stored per user id. When it is set and no sparks are left, the buy screen
        // opens after tracking. Otherwise the send dialog gets a spark count of 0. When the flag
        // is unset, the dialog gets the real count left.
        boolean isSparkPackageShown = RFHandler.getBool(aContext, Utility.getMyId(aContext), "SHOW_SPARK_PACKAGE");
        if (isSparkPackageShown) {
            if (!SparksHandler.isSparksPresent(aContext)) {
                HashMap<String,String> info = new HashMap<>();
                info.put("match_id", "sparks");
                info.put("sparks_left", String.valueOf(SparksHandler.getSparksLeft(aContext)));
                info.put("from_intro", String.valueOf(false));
                info.put("from_scenes", String.valueOf(false));
                info.put("source", "matches");
                BrivoNexTrackEvent.trackEvent(aContext, "sparks",
                        "buy", 0, "view",info);
                ActivityHandler.startBuySparksActivity(aActivity, "matches");
            } else {
                toggleFragment(true, SparksHandler.SparksDialogType.send_spark, 0, 0, false, likedBefore, eventType);
            }
        } else {
            toggleFragment(true, SparksHandler.SparksDialogType.send_spark, 0, SparksHandler.getSparksLeft(aContext), false, likedBefore, eventType);
        }
    }

    /**
     * Same flow as hideTapped, but the bottom sheet is closed first and this path never advances
     * the interstitial ad counter.
     */
    private void hideTappedOnHandpickPopup() {
        toggleBottomSheet();
        resetSparksFAB();
        if (isProfileAdVisible) {
            // Skipping a profile ad moves the next ad slot one interval on, e.g. position 10 with
            // AD_INTERVAL 8 becomes 18.
            mNextAdPosition += AD_INTERVAL;
            customDialogLikeHideIcon(false, false, false);
            return;
        }
            if (Utility.isNetworkAvailable(MatchesPageLatest2.this)) {
                // Users whose status is not "authentic" get no action and no message.
                if ((aMyDetailModal != null) && Utility.isSet(aMyDetailModal.getStatus()) && aMyDetailModal.getStatus().equals("authentic")) {
                    boolean isTMSelectMember = getProfilesList().get(0).isTMSelectMember();
                    // The first hide ever asks for confirmation instead of hiding. The flag is
                    // written before the popup, so it appears only once even if dismissed.
                    if (!RFHandler.getBool(aContext, "likeHideFirstTime")) {
                        RFHandler.insert(aContext, "likeHideFirstTime", true);
                        hidePopUp();
                    } else if (TMSelectHandler.shouldShowHideSelectUserNudge(aContext, matches_swiped, isTMSelectMember)) {
                        // Stores the time the nudge was shown, in milliseconds, under a key scoped
                        // to the current user.
                        RFHandler.insert(aContext, Utility.getMyId(aContext), "HIDE_SELECT_USER_NUDGE_LAST_TS", String.valueOf(Calendar.getInstance().getTimeInMillis()));
                        showLikeHideSelectNonSelectUserNudge(RFHandler.getString(aContext, Utility.getMyId(aContext), "HIDE_SELECT_USER_NUDGE_CONTENT"), "hide_select_profile_nudge");
                    } else if (TMSelectHandler.shouldShowHideNonSelectUserNudge(aContext, matches_swiped, isTMSelectMember)) {
                        RFHandler.insert(aContext, Utility.getMyId(aContext), "HIDE_NON_SELECT_USER_NUDGE_LAST_TS", String.valueOf(Calendar.getInstance().getTimeInMillis()));
                        showLikeHideSelectNonSelectUserNudge(RFHandler.getString(aContext, Utility.getMyId(aContext), "HIDE_NON_SELECT_USER_NUDGE_CONTENT"), "hide_non_select_profile_nudge");
                    } else {
                        showLikeHideDialog(Constants.HttpRequestType.MATCHES_HIDE, false);
                    }

                }
            } else {
                AlertsHandler.showMessage(aActivity, 2131689474);
            }

    }

    private void hideTapped(boolean isTriggeredByVolume) {
        resetSparksFAB();
        if (isProfileAdVisible) {
            mNextAdPosition += AD_INTERVAL;
            customDialogLikeHideIcon(false, false, isTriggeredByVolume);
            return;
        }
        if (Utility.isNetworkAvailable(MatchesPageLatest2.this)) {
            if ((aMyDetailModal != null) && Utility.isSet(aMyDetailModal.getStatus()) && aMyDetailModal.getStatus().equals("authentic")) {
                boolean isTMSelectMember = getProfilesList().get(0).isTMSelectMember();
                boolean isHandpicked = getProfilesList().get(0).isProfileHandpicked();
                if (!RFHandler.getBool(aContext, "likeHideFirstTime")) {
                    RFHandler.insert(aContext, "likeHideFirstTime", true);
                    hidePopUp();
                } else if (TMSelectHandler.shouldShowHideSelectUserNudge(aContext, matches_swiped, isTMSelectMember)) {
                    RFHandler.insert(aContext, Utility.getMyId(aContext), "HIDE_SELECT_USER_NUDGE_LAST_TS", String.valueOf(Calendar.getInstance().getTimeInMillis()));
                    showLikeHideSelectNonSelectUserNudge(RFHandler.getString(aContext, Utility.getMyId(aContext), "HIDE_SELECT_USER_NUDGE_CONTENT"), "hide_select_profile_nudge");
                    return;
                } else if (TMSelectHandler.shouldShowHideNonSelectUserNudge(aContext, matches_swiped, isTMSelectMember)) {
                    RFHandler.insert(aContext, Utility.getMyId(aContext), "HIDE_NON_SELECT_USER_NUDGE_LAST_TS", String.valueOf(Calendar.getInstance().getTimeInMillis()));
                    showLikeHideSelectNonSelectUserNudge(RFHandler.getString(aContext, Utility.getMyId(aContext), "HIDE_NON_SELECT_USER_NUDGE_CONTENT"), "hide_non_select_profile_nudge");
                    return;
                } else {
                    showLikeHideDialog(Constants.HttpRequestType.MATCHES_HIDE, isTriggeredByVolume);
                }
                    // Only hides that reached the first-time popup or the hide dialog are counted,
                    // since both nudge branches return above. With the default of 5, the fifth
                    // counted hide resets the counter to 0 and opens the full-screen banner.
                    profileCounter++;
                    if(profileCounter == RFHandler.getInt(aContext,"INTERSTITIAL_AD_COUNTER",5)) {
                        profileCounter =0;
                        openFullScreenBannerDialog();
                    }
            }
        } else {
            AlertsHandler.showMessage(aActivity, 2131689474);
        }
    }

    private void openFullScreenBannerDialog() {
        // Does nothing when the activity is gone or no ad image URL is set.
        if(!Utility.isActivityRunning(aActivity) || !Utility.isSet(adImageUrl))
        {return ;}
        BrivoNexTrackEvent.trackEvent(aContext, "matches",
                "dfpFullScreenBannerAd", 0, "ad_opened", null);
        InterstitialAdView interstitialAdView = new InterstitialAdView(aContext, aActivity, new AdOnClickListener() {
            @Override
            public void onClick(int which) {
                if(which == 0){
                    BrivoNexTrackEvent.trackEvent(aContext, "matches",
                            "dfpFullScreenBannerAd", 0, "ad_closed", null);
                } else {
                    // Any value other than 0 forwards the tap to the ad's "image" asset, so
                    // fullScreenAd must be set whenever adImageUrl is.
                    fullScreenAd.performClick("image");
                }
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl",adImageUrl);
        interstitialAdView.setArguments(bundle);
        getFragmentManager().beginTransaction().add(interstitialAdView, "InterstitialAdView")
                .commitAllowingStateLoss();
    }

    private void setSelectMatchIdAndHash() {
        UserModal aUserModal;
        aUserModal = getProfilesList().get(0).getUser();
        if (aUserModal != null) {
            // Only non-select members get the match id and spark hash saved. An unset value leaves
            // any previously stored one in place.
            if(!TMSelectHandler.isSelectMember(aContext)) {
                if (Utility.isSet(aUserModal.getmSparkHash()))
                    SPHandler.setString(aContext, "SELECT_SAVED_SELECT_HASH", aUserModal.getmSparkHash());
                if (Utility.isSet(aUserModal.getUserId()))
                    SPHandler.setString(aContext, "SELECT_SAVED_MATCH_ID", aUserModal.getUserId());
            }
        }
    }

    private void showUSProfileNudge() {
            // The seen flag is written before the dialog shows, so dismissing it still counts as
            // seen; only the "go" button opens partner preferences.
            isUSprofileDialogSeen = SPHandler.getBool(aContext, "US_PROFILE_DIALOG_SEEN_PERSISTANT");
            if (!isUSprofileDialogSeen) {
                isUSprofileDialogSeen = true;
                SPHandler.setBool(aContext, "US_PROFILE_DIALOG_SEEN_PERSISTANT", true);
                AlertsHandler.showUSProfileDialog(this, getString(2131690727), getString(2131690042), getString(2131689878),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.go) {
                                    ActivityHandler.startEditPartnerPreferencesActivity(aContext);
                                }
                            }
                        }, null);
            }
    }


    private void toggleWhyNotSparkInsteadToast(boolean show){
        if(show) {
            why_not_spark_toast_iv.setVisibility(View.VISIBLE);
            // Each show posts another hide callback after 3500 ms, so the earliest pending one
            // hides the toast.
            why_not_spark_toast_iv.postDelayed(mHideWhynotSparkToastRunnable, 3500);
        }else {
            // Removing pending callbacks keeps an earlier timer from hiding a toast that is shown
            // again later.
            why_not_spark_toast_iv.removeCallbacks(mHideWhynotSparkToastRunnable);
            why_not_spark_toast_iv.setVisibility(View.GONE);
        }
    }

    private void showWhyNotSparkInsteadDialog(UserModal userModal, final String source) {
        String profilePic = null;
        String matchId = null;
        boolean liked = false;
        // A null user is allowed: match id and picture are left out and liked stays false.
        if(userModal != null) {
            matchId = userModal.getUserId();
            profilePic = userModal.getProfilePic();
            liked = userModal.isHasLikedBefore();
        }
        // The same map is reused by the viewed, send_spark and maybe_later events, so all three
        // carry the counts captured when the dialog opened.
        final HashMap<String, String> info = new HashMap<>();
        info.put("likes_done", String.valueOf(likes_done));
        info.put("from_scenes", String.valueOf(false));
        info.put("hides_done", String.valueOf(hides_done));
        info.put("sparks_done", String.valueOf(sparks_done));
        info.put("sparks_count", String.valueOf(SparksHandler.getSparksLeft(aContext)));
        if(Utility.isSet(matchId))
            info.put("match_id", String.valueOf(matchId));
        BrivoNexTrackEvent.trackEvent(aContext, "sparks",
                source, 0, "viewed", info);
        AlertsHandler.showWhyNotSparkInsteadDialog(aContext, SPHandler.getString(aContext, "USER_PROFILE_FULL")
                , profilePic, liked,SparksHandler.getWhyNotSparkInsteadContent(aContext), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()){
                            case R.id.send_spark_container:
                                BrivoNexTrackEvent.trackEvent(aContext, "sparks",
                                        source, 0, "send_spark", info);
                                // The source is passed as the event type, so it is not derived
                                // from the current profile.
                                onClickSparkButton(source);
                                break;
                            case R.id.maybe_later_container:
                                BrivoNexTrackEvent.trackEvent(aContext, "sparks",
                                        source, 0, "maybe_later", info);
                                break;
                        }
                    }
                });
    }


    private void updateDiscoveryOptionsOnServer() {
        CustomOkHttpResponseHandler aCustomOkHttpResponseHandler = new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                saveDiscoveryOptionOnServer = false;
                // The local discovery setting is saved only after the server accepts it.
                SPHandler.setBool(aContext, "DISCOVERY_OPTION_PERSISTANT", isDiscoveryOn);
                hidePhotoAndPvNudge();
            }

            @Override
            public void onRequestFailure(Exception exception) {
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                // Retry calls this method again; declining leaves the stored setting unchanged.
                AlertsHandler.showConfirmDialog(aActivity, 2131689774, 2131690282, 2131690784, new ConfirmDialogInterface() {
                    @Override
                    public void onPositiveButtonSelected() {
                        updateDiscoveryOptionsOnServer();
                    }


                    @Override
                    public void onNegativeButtonSelected() {

                    }
                });
            }
        };
        // Both callbacks hide this progress dialog, so it is shown once per request.
        mProgressDialog = UiUtils.showProgressBar(aActivity, mProgressDialog, 2131690717);
        Utility.sendDiscoveryOptions(isDiscoveryOn, aContext, aCustomOkHttpResponseHandler);
    }

    private View photo_upload_slider_layout;
    private Boolean isPINudgeEnabled;
    private PhotoUploader photoUploader;

    private void togglePhotoUploadSlider(boolean show, Boolean animation) {
        isPhotoUploadSliderShowing = show;
        if (show) {
            // While an upload runs, a show request falls back to the hide path, so the slider
            // stays hidden and isPhotoUploadSliderShowing ends false. animation must be non-null
            // because it is unboxed.
            if (photoUploader.isInProgress()) {
                togglePhotoUploadSlider(false, false);
            } else {
                BrivoNexTrackEvent.trackEvent(aContext, "photo_flow", "add_photo_click", 0, null, null);
                photo_upload_slider_layout.setVisibility(View.VISIBLE);
                if (animation) {
                    Animation slideUpIn = AnimationUtils.loadAnimation(this, 2130772015);
                    photo_upload_slider_layout.startAnimation(slideUpIn);
                }
            }

        } else {
            // The view is hidden before the slide-out animation starts.
            photo_upload_slider_layout.setVisibility(View.GONE);
            if (animation) {
                Animation slideDownOut = AnimationUtils.loadAnimation(this, 2130772009);
                photo_upload_slider_layout.startAnimation(slideDownOut);
            }
        }
    }


    private void hidePopUp() {
        ConfirmDialogInterface confirmDialogInterface = new ConfirmDialogInterface() {
            @Override
            public void onPositiveButtonSelected() {
                showLikeHideDialog(Constants.HttpRequestType.MATCHES_HIDE, false);
            }

            @Override
            public void onNegativeButtonSelected() {

            }
        };
        // Only the positive button goes on to hide; negative keeps the current profile.
        AlertsHandler.showConfirmDialog(aActivity, 2131690080, 2131690784, 2131689593, confirmDialogInterface);
    }

    private String current_match_id;
    /**
     * The local isProfileAdVisible shadows the field of the same name, and the field is not
     * updated here.
     */
    private void setRootLayout() {
        boolean isProfileAdVisible = shouldShowProfileAd();
        ProfileNewModal current_match_profile = getProfilesList().get(0);
        if (current_match_profile != null) {
            current_match_id = current_match_profile.getUserId();
        } else{
            current_match_id = "";
        }
        toggleWhyNotSparkInsteadToast(false);
        // A last tile with a message clears the matches cache and stops any running profile ad. It
        // then tries the PI nudge overlay, and only if none is shown hides the swipe UI and shows
        // the last-tile overlay. isPINudgeEnabled is a Boolean and must be non-null here, or
        // unboxing throws.
        if (!isProfileAdVisible && (current_match_profile.isLastTile())
                && Utility.isSet(aMatchesSysMesgModal.getLastTileMsg())) {
            MatchesDbHandler.clearMatchesCache(aContext);
            if (aMatchesPageSetter != null && aMatchesPageSetter.isCurrentProfileAd()) {
                aMatchesPageSetter.stopProfileAd();
            }
            if (!isPINudgeEnabled || !shouldPINudgeBeShown(false) || !showPINudgeOverlay()) {
                isProfileAdShownOnce = false;
                dismissLikeHideIconDialog();
                profile_like_hide_lay.setVisibility(View.GONE);
                matches_page_setter.setVisibility(View.GONE);
                showOverLay(getString(2131690199),
                        aMatchesSysMesgModal.getLastTileLink());
                HashMap<String, String> info = new HashMap<>();
                info.put("ad_feasible", String.valueOf(false));
                BrivoNexTrackEvent.trackEvent(aContext, "matches", "matches_last", 0,
                        null, info);
                showEditFavoritesInMatches(Utility.isMale(aContext), true);
                return;
            }
        }
        isInterstitialToBeShownAfterSDKInit = false;
        matches_page_setter.setVisibility(View.VISIBLE);
        aMatchesPageSetter.toggleMutualFriendsLayout(false, false, null);
        fb_mutual_friend_visible = false;

        if (isProfileAdVisible) {
            setRootLayout(isProfileAdVisible, current_match_profile);
        } else {
            // For a nitro member, the layout is set from the loader's animation end rather than
            // here.
            if ((current_match_profile.isNitroMember()) && TMNitroHandler.isNitroLoaderRequired(aContext)) {
                BrivoNexTrackEvent.trackEvent(aActivity, "matches", "nitro_match", 0, "shown", null);
                loadNitroMatches(isProfileAdVisible, current_match_profile);
            } else
                setRootLayout(isProfileAdVisible, current_match_profile);
        }

    }

    private void loadNitroMatches(final boolean isProfileAdVisible, final ProfileNewModal current_match_profile) {
        // The loader flag is set before the overlay animation starts.
        TMNitroHandler.setNitroLoader(aContext, true);
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mShineGradient.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The loader overlay is cleared before the profile layout is set.
                showOverLay("", "none");
                setRootLayout(isProfileAdVisible, current_match_profile);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        showOverLay("Nitro Loader", "nitro_loader", animationListener);
    }

    @BindView(R.id.why_not_spark_toast_iv)
    View why_not_spark_toast_iv;
    @BindView(R.id.profile_like_hide_lay)
    LinearLayout profile_like_hide_lay;
    @BindView(R.id.matches_page_setter)
    View matches_page_setter;
    @BindView(R.id.shine_gradient)
    View mShineGradient;

}
