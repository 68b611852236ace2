package com.brivonex.android.app;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.fragments.BuyNitroFragment;
import com.brivonex.android.app.fragments.EditBioFragment;
import com.brivonex.android.app.listener.BuyNitroFragmentActionInterface;
import com.brivonex.android.app.modal.MatchesSysMesgModal;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.app.views.ArcLoader;

/**
 * The matches page showing the user's matches
 */

public class MatchesPageLatest2 extends AppCompatActivity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener, EditBioFragment.EditBioInteractionListener, BuyNitroFragmentActionInterface {
    private View viewSelectHook;
    @BindView(R.id.profile_container1)
    View custom_prog_bar_id;

    private MatchesSysMesgModal aMatchesSysMesgModal;
    private ActionBarHandler actionBarHandler;
    private Context aContext;
    private Activity aActivity;

    private View photo_and_pv_nudge;
    @BindView(R.id.photo_and_pv_nudge_stub)
    ViewStub photo_and_pv_nudge_stub;
    private boolean isPhotoAndPvNudgeShowing;
    private boolean saveDiscoveryOptionOnServer;
    private boolean isPhotoNudgeSkip;
    private ScrollView photo_upload_nudge_main_view;
    private RelativeLayout photo_upload_image_container;
    private View photo_upload_iv;
    private View upload_image_box;
    private ProgressBar photo_upload_progressbar;
    private TextView photo_upload_text;
    private ImageView profile_uploaded_image;
    private TextView profile_visibility_options_header_text;
    private RadioGroup profile_visibility_options_radiogroup;
    private RadioButton profile_visibility_options_everyone;
    private RadioButton profile_visibility_options_only_likes;
    private View profile_visibility_container_overlay;
    private View photo_pv_close_button_done;
    private View photo_pv_close_button_skip;
    private View photo_upload_slider_layout;
    private View photo_upload_nudge_skipped_view;
    private View photo_and_pv_nudge_skip_add_profile_pic;
    private View photo_and_pv_nudge_skip_cancel;
    private boolean dontCallMatchesOnResume;
    private ProgressDialog mProgressDialog;
    @BindView(R.id.textViewSaving)
    TextView saving_text;
    @BindView(R.id.profile_pic_loader_id)
    ArcLoader miss_tm_arcloader;
    @BindView(R.id.error_message)
    TextView error_message;
    @BindView(R.id.retry_lay)
    View retry_lay;
    @BindView(R.id.matches_overlay_button)
    TextView matches_overlay_button_id;
    @BindView(R.id.nitro_loader_id)
    View mNitroLoader;
    @BindView(R.id.empty_hook_view_shine_id)
    View mShineGradient;
    @BindView(R.id.progressBarLayout)
    View progress_bar_layout_id;
    private String mToolbarTitle;
    @BindView(R.id.repurchase_container)
    RelativeLayout repurchaseContainer;
    private TextView hey_tv;
    private TextView not_now_tv;
    private TextView go_ahead_tv;
    private TextView got_it_tv;
    private View go_ahead_container;
    private View photo_upload_nudge_first_overlay;
    private TranslateAnimation mShineTranslateAnimation;

    private View mPiNudgeOverlay;
    @BindView(R.id.pi_nudge_overlay_stub)
    ViewStub mPiNudgeOverlayStub;
    private View mCountViewsContainer;
    private TextView mCountViewsTV;
    private TextView mCOuntViewsTextTV;
    private View mPopularityBarContainer;
    private View mBlueBar;
    private ImageView mTooltipIV;
    private View mTooltipView;
    private ImageView mShutterIV;
    private ImageView mLeftLineIV;
    private ImageView mRightLineIV;
    private ImageView mCandidIV;
    private ImageView mExpressPassionIV;
    private ImageView mNaturalIV;
    private View mChangePictureButton;
    private int mPopularity;
    private int mProfileViews;
    private String mProfileViewsText;
    private Boolean mShowPINudge;
    private boolean isPINudgeVisible;
    private BuyNitroFragment buyNitroFragment;
    private boolean selectShownAtMatchesEnd;

    /**
     * Shows the PI nudge overlay and returns true, or returns false and clears mShowPINudge when
     * it is not due. Each showing stores the current time and raises the per-user counter, so the
     * first two showings are unconditional and later ones wait for the time check.
     */
    private boolean showPINudgeOverlay() {
        int count = RFHandler.getInt(aContext, Utility.getMyId(aContext), "pi_nudge_counter", 0);
        // After two showings, the nudge is shown again only once enough time has passed
        if (!(count < 2 || checkIfPINudgeTimeSatisfied())) {
            mShowPINudge = false;
            return false;
        }

        // A ViewStub can be inflated only once, because a second inflate() on the removed stub
        // throws. The overlay and its child views are kept in fields and reused on later showings.
        if (null == mPiNudgeOverlay) {
            mPiNudgeOverlay = mPiNudgeOverlayStub.inflate();
            mCountViewsContainer = ButterKnife.findById(mPiNudgeOverlay, R.id.mDartsCountContainer);
            mCountViewsTV = ButterKnife.findById(mPiNudgeOverlay, R.id.mDartsCountTV);
            mCOuntViewsTextTV = ButterKnife.findById(mPiNudgeOverlay, R.id.mViewsTextTV);
            mPopularityBarContainer = ButterKnife.findById(mPiNudgeOverlay, R.id.mPopularityBarContainer);
            mBlueBar = ButterKnife.findById(mPiNudgeOverlay, R.id.mBlueBar);
            mTooltipIV = ButterKnife.findById(mPiNudgeOverlay, R.id.mTooltipIV);
            mTooltipView = ButterKnife.findById(mPiNudgeOverlay, R.id.mTooltipView);
            mShutterIV = ButterKnife.findById(mPiNudgeOverlay, R.id.mShutterIV);
            mLeftLineIV = ButterKnife.findById(mPiNudgeOverlay, R.id.mLeftLineIV);
            mRightLineIV = ButterKnife.findById(mPiNudgeOverlay, R.id.mRightLineIV);
            mCandidIV = ButterKnife.findById(mPiNudgeOverlay, R.id.mCandidIV);
            mExpressPassionIV = ButterKnife.findById(mPiNudgeOverlay, R.id.mExpressPassionIV);
            mNaturalIV = ButterKnife.findById(mPiNudgeOverlay, R.id.mNaturalIV);
            mChangePictureButton = ButterKnife.findById(mPiNudgeOverlay, R.id.mChangePictureButton);

            Picasso.with(aContext).load(R.drawable.ic_shutter).noFade().into(mShutterIV);
            Picasso.with(aContext).load(R.drawable.ic_line_left).noFade().into(mLeftLineIV);
            Picasso.with(aContext).load(R.drawable.ic_line_right).noFade().into(mRightLineIV);
            Picasso.with(aContext).load(R.drawable.ic_express_passion).noFade().into(mExpressPassionIV);
            Picasso.with(aContext).load(R.drawable.ic_candid).noFade().into(mCandidIV);
            Picasso.with(aContext).load(R.drawable.ic_natural).noFade().into(mNaturalIV);
            Picasso.with(aContext).load(R.drawable.ic_tooltip).noFade().into(mTooltipIV);
            mTooltipIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTooltipView.setVisibility(View.VISIBLE);
                }
            });
            mTooltipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTooltipView.setVisibility(View.INVISIBLE);
                }
            });

            mChangePictureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle b = new Bundle();
                    b.putBoolean("from_pi_nudge", true);
                    ActivityHandler.startPhotosForResult(aActivity, false, b);
                }
            });

            // Tooltip width is two thirds of the screen width less 32dp. On a 1080px wide screen
            // at 3x density: (1080 - 96) * 2 / 3 = 656px. The params object is changed in place
            // and is not set back with setLayoutParams.
            ViewGroup.LayoutParams lp = mTooltipView.getLayoutParams();
            double width = UiUtils.getScreenWidth(this);
            width -= UiUtils.dpToPx(32);
            lp.width = (int) (width * 2.0 / 3.0);
        }
        // Runs on every showing, so a reused overlay still gets the latest popularity and view
        // counts.
        setPopularityData(mPopularity, mProfileViews, mProfileViewsText);

        BrivoNexTrackEvent.trackEvent(aContext, "matches", "pi_activity_shown", 0, "shown", null);
        mPiNudgeOverlay.setVisibility(View.VISIBLE);
        isPINudgeVisible = true;
        RFHandler.insert(aContext, Utility.getMyId(aContext), "pi_nudge_timestamp",
                TimeUtils.getSystemTimeInMiliSeconds());
        // Pre-increment stores count + 1 and the check below uses that new value. The first
        // showing stores 1 and leaves mShowPINudge as it was. The second stores 2 and clears it.
        RFHandler.insert(aContext, Utility.getMyId(aContext), "pi_nudge_counter",
                ++count);

        if (count >= 2) {
            mShowPINudge = false;
        }
        return true;
    }

    /**
     * True when no timestamp was ever stored (the -1 default) or when the elapsed-time check for
     * the same key exceeds one day.
     */
    private boolean checkIfPINudgeTimeSatisfied() {
        long nudgeTime = RFHandler.getLong(aContext, Utility.getMyId(aContext), "pi_nudge_timestamp", -1l);
        return nudgeTime == -1 || TimeUtils.isDifferenceGreater(aContext, "pi_nudge_timestamp", DateUtils.DAY_IN_MILLIS);
    }

    private void hidePhotoAndPvNudge() {
        isPhotoAndPvNudgeShowing = false;
        actionBarHandler.setTitle(mToolbarTitle);
        if (photo_and_pv_nudge != null) {
            photo_and_pv_nudge.setVisibility(View.GONE);
        }
    }

    /**
     * Precondition: showPhotoAndPvNudge has inflated the nudge. The views used here are touched
     * without null checks.
     */
    private void showPhotoAndPvNudgeSecondScreen(boolean show_slider) {
        photo_upload_nudge_first_overlay.setVisibility(View.GONE);
        photo_upload_nudge_main_view.setVisibility(View.VISIBLE);
        photo_upload_nudge_main_view.fullScroll(ScrollView.FOCUS_UP);
        photo_upload_nudge_skipped_view.setVisibility(View.GONE);

        showPhotoUploadUi();

        if (show_slider) {
            togglePhotoUploadSlider(true, true);
        }

        // The image container height is the screen width less 32dp. On a 1080px screen at 3x
        // density that is 1080 - 96 = 984px.
        ViewGroup.LayoutParams lp = photo_upload_image_container.getLayoutParams();
        lp.height = (int) UiUtils.getScreenWidth(aActivity) - UiUtils.dpToPx(32);
        photo_upload_image_container.setLayoutParams(lp);

    }

    /**
     * Puts the upload area back in its initial skip state. Does nothing until the nudge has been
     * inflated.
     */
    private void showPhotoUploadUi() {

        if (photo_and_pv_nudge != null) {
            photo_pv_close_button_skip.setVisibility(View.VISIBLE);
            photo_pv_close_button_done.setVisibility(View.GONE);
            photo_upload_iv.setVisibility(View.VISIBLE);
            photo_upload_progressbar.setVisibility(View.GONE);
            photo_upload_text.setText(R.string.upload_nudge_center_text);
        }
    }

    /**
     * Precondition: the nudge is inflated. The views here have no null checks.
     */
    private void showPhotoAndPvNudgeSkippedScreen() {
        photo_upload_nudge_first_overlay.setVisibility(View.GONE);
        photo_upload_nudge_main_view.setVisibility(View.GONE);
        photo_upload_nudge_skipped_view.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the photo and visibility nudge on first use, then decides whether to show it.
     * Liking always shows it. Otherwise it is shown only for an invalid profile picture and when
     * showUploadPicDialogFirstTime() agrees. When neither holds, the view is inflated but left as
     * it is.
     */
    private void showPhotoAndPvNudge(boolean isUserTryingToLike) {

        boolean photoAndPvNudgeToBeShown = false;

        if (photo_and_pv_nudge == null) {
            photo_and_pv_nudge = photo_and_pv_nudge_stub.inflate();
            photo_upload_nudge_first_overlay = photo_and_pv_nudge.findViewById(R.id.photo_upload_nudge_first_overlay);
            photo_upload_nudge_first_overlay.setOnClickListener(this);
            hey_tv = (TextView) photo_and_pv_nudge.findViewById(R.id.hey_tv);
            not_now_tv = (TextView) photo_and_pv_nudge.findViewById(R.id.not_now_tv);
            not_now_tv.setOnClickListener(this);
            go_ahead_tv = (TextView) photo_and_pv_nudge.findViewById(R.id.go_ahead_tv);
            go_ahead_tv.setOnClickListener(this);
            got_it_tv = (TextView) photo_and_pv_nudge.findViewById(R.id.got_it_tv);
            got_it_tv.setOnClickListener(this);
            go_ahead_container = photo_and_pv_nudge.findViewById(R.id.go_ahead_container);
            photo_upload_nudge_main_view = (ScrollView) photo_and_pv_nudge.findViewById(R.id.photo_upload_nudge_main_view);
            photo_upload_image_container = (RelativeLayout) photo_and_pv_nudge.findViewById(R.id.photo_upload_image_container);
            upload_image_box = photo_and_pv_nudge.findViewById(R.id.upload_image_box);
            upload_image_box.setOnClickListener(this);
            photo_upload_iv = photo_and_pv_nudge.findViewById(R.id.photo_upload_iv);
            Picasso.with(this).load(R.drawable.upload_pic_overlay_front).noFade().into((ImageView) photo_upload_iv);
            photo_upload_progressbar = (ProgressBar) photo_and_pv_nudge.findViewById(R.id.photo_upload_progressbar);
            photo_upload_text = (TextView) photo_and_pv_nudge.findViewById(R.id.photo_upload_text);
            profile_uploaded_image = (ImageView) photo_and_pv_nudge.findViewById(R.id.profile_uploaded_image);
            profile_uploaded_image.setOnClickListener(this);
            profile_visibility_options_header_text = (TextView) photo_and_pv_nudge.findViewById(R.id.profile_visibility_options_header_text);
            profile_visibility_options_radiogroup = (RadioGroup) photo_and_pv_nudge.findViewById(R.id.profile_visibility_options_radiogroup);
            // The checked-change listener is registered before the setChecked calls below, so
            // those programmatic checks also reach onCheckedChanged.
            profile_visibility_options_radiogroup.setOnCheckedChangeListener(this);
            profile_visibility_options_everyone = (RadioButton) photo_and_pv_nudge.findViewById(R.id.profile_visibility_options_everyone);
            profile_visibility_options_only_likes = (RadioButton) photo_and_pv_nudge.findViewById(R.id.profile_visibility_options_only_likes);
            // "Everyone" is the default option. The stored persistent option can replace it only
            // for non-male users, and only when SHOW_DISCOVERY_PERSISTANT is set. A missing
            // DISCOVERY_OPTION_PERSISTANT reads as true and keeps "everyone".
            profile_visibility_options_everyone.setChecked(true);

            if (SPHandler.getBool(aContext, "SHOW_DISCOVERY_PERSISTANT")) {
                if (Utility.isMale(aContext)) {
                    //Do nothing, Only Female should be able to change persistent value
                } else {
                    if (!SPHandler.getBool(aContext, "DISCOVERY_OPTION_PERSISTANT", true)) {
                        profile_visibility_options_only_likes.setChecked(true);
                    }
                    // Cleared only after the radio state is restored, so any listener call
                    // triggered by the restore still sees the earlier value of
                    // saveDiscoveryOptionOnServer.
                    saveDiscoveryOptionOnServer = false;
                }
            }

            profile_visibility_container_overlay = photo_and_pv_nudge.findViewById(R.id.profile_visibility_container_overlay);
            profile_visibility_container_overlay.setOnClickListener(this);
            photo_pv_close_button_done = photo_and_pv_nudge.findViewById(R.id.photo_pv_close_button_done);
            photo_pv_close_button_done.setOnClickListener(this);
            photo_pv_close_button_skip = photo_and_pv_nudge.findViewById(R.id.photo_pv_close_button_skip);
            photo_pv_close_button_skip.setOnClickListener(this);
            photo_upload_slider_layout = photo_and_pv_nudge.findViewById(R.id.photo_upload_slider_layout);
            photo_upload_nudge_skipped_view = photo_and_pv_nudge.findViewById(R.id.photo_upload_nudge_skipped_view);
            photo_upload_nudge_skipped_view.setOnClickListener(this);
            photo_and_pv_nudge_skip_add_profile_pic = photo_and_pv_nudge.findViewById(R.id.photo_and_pv_nudge_skip_add_profile_pic);
            photo_and_pv_nudge_skip_add_profile_pic.setOnClickListener(this);
            photo_and_pv_nudge_skip_cancel = photo_and_pv_nudge.findViewById(R.id.photo_and_pv_nudge_skip_cancel);
            photo_and_pv_nudge_skip_cancel.setOnClickListener(this);
            photo_and_pv_nudge.findViewById(R.id.bt_cancel).setOnClickListener(this);
            photo_and_pv_nudge.findViewById(R.id.bt_request_photo).setOnClickListener(this);
        }

        // Defaults used when the nudge is shown for a missing picture. stringLiteral stays empty
        // only when nothing is shown, so the tracking call never sends an empty label.
        int hey_tv_text = R.string.add_profile_pic_to_get_matches;
        String stringLiteral = "";


        if (isUserTryingToLike) {
            photoAndPvNudgeToBeShown = true;

            hey_tv_text = R.string.add_profile_pic_to_complete_profile;
            stringLiteral = "overlay_like_button";

        } else if (!aMatchesSysMesgModal.isValidProfilePic() && showUploadPicDialogFirstTime()) {
            photoAndPvNudgeToBeShown = true;

            if (aMatchesSysMesgModal.isNoPhotos()) {
                hey_tv_text = R.string.no_uploaded_pic;
                stringLiteral = "overlay_no_uploaded_pic";
            } else if (aMatchesSysMesgModal.isLikedInThePast()) {
                stringLiteral = "overlay_previous_like";
            } else {
                stringLiteral = "overlay_no_previous_like";
            }

        }

        if (photoAndPvNudgeToBeShown) {
            hey_tv.setText(hey_tv_text);
            // The like prompt offers a go-ahead or not-now choice. Every other prompt has a single
            // got-it button.
            if (hey_tv_text == R.string.add_profile_pic_to_complete_profile) {
                got_it_tv.setVisibility(View.GONE);
                go_ahead_container.setVisibility(View.VISIBLE);
            } else {
                got_it_tv.setVisibility(View.VISIBLE);
                go_ahead_container.setVisibility(View.GONE);
            }
            // Every showing restarts at the first overlay, whichever screen was open before.
            photo_upload_nudge_first_overlay.setVisibility(View.VISIBLE);
            photo_upload_nudge_main_view.setVisibility(View.GONE);
            photo_upload_nudge_skipped_view.setVisibility(View.GONE);
            BrivoNexTrackEvent.trackEvent(aContext, "photo_flow", stringLiteral, 0, null, null);

            actionBarHandler.setTitle(mToolbarTitle);
            photo_and_pv_nudge.setVisibility(View.VISIBLE);
            isPhotoAndPvNudgeShowing = true;
            isPhotoNudgeSkip = true;

            // Resets the picture area so no earlier upload or progress shows through.
            profile_visibility_container_overlay.setVisibility(View.VISIBLE);
            profile_uploaded_image.setVisibility(View.GONE);
            photo_upload_progressbar.setVisibility(View.GONE);

        }
    }

    /**
     * Same as the three-argument form with no animation listener.
     */
    private void showOverLay(String message,
                             String show) {
        showOverLay(message, show, null);
    }

    /**
     * Shows the full-page overlay in the mode named by show. A null show throws
     * NullPointerException from the string switch. Any unknown name falls to default, which
     * matches "invite_friends". First the nitro fragment, select views and progress dialog are
     * closed, so no other layer stays on top of the overlay.
     */
    private void showOverLay(String message, String show,
                             Animation.AnimationListener listener) {

        BuyNitroFragment.endFragment(this, buyNitroFragment);
        hideSelectAtMatchesEnd();
        hideMissTMSelecAtMatchesEnd();
        // hideProgressBar returns the dialog reference to keep, so its result must be assigned
        // back to the field.
        mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
        custom_prog_bar_id.setVisibility(View.VISIBLE);
        actionBarHandler.setTitle(mToolbarTitle);
        // An empty message keeps the existing saving text, but "retry" still writes the message
        // into error_message.
        if (Utility.isSet(message)) {
            saving_text.setText(message);
        }
        // Every mode below also hides the PI nudge and clears isPINudgeVisible, so the overlay and
        // the nudge are never visible together.
        hideHookAndRepurchaseContainer();
        switch (show) {
            case ("upload_photo"): {
                progress_bar_layout_id.setVisibility(View.VISIBLE);
                miss_tm_arcloader.stop();
                miss_tm_arcloader.setVisibility(View.GONE);
                mNitroLoader.setVisibility(View.GONE);
                retry_lay.setVisibility(View.GONE);
                matches_overlay_button_id.setVisibility(View.VISIBLE);
                matches_overlay_button_id.setText(R.string.upload_a_picture);
                matches_overlay_button_id.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityHandler.startPhotosForResult(aActivity, false);
                    }
                });
                if (null != mPiNudgeOverlay) {
                    mPiNudgeOverlay.setVisibility(View.GONE);
                }
                isPINudgeVisible = false;
                break;
            }
            case ("matches_loader"): {
                progress_bar_layout_id.setVisibility(View.VISIBLE);
                miss_tm_arcloader.start();
                miss_tm_arcloader.setVisibility(View.VISIBLE);
                mNitroLoader.setVisibility(View.GONE);
                matches_overlay_button_id.setVisibility(View.GONE);
                retry_lay.setVisibility(View.GONE);
                if (null != mPiNudgeOverlay) {
                    mPiNudgeOverlay.setVisibility(View.GONE);
                }
                isPINudgeVisible = false;
                break;
            }
            case ("retry"): {
                progress_bar_layout_id.setVisibility(View.GONE);
                miss_tm_arcloader.stop();
                miss_tm_arcloader.setVisibility(View.GONE);
                mNitroLoader.setVisibility(View.GONE);
                matches_overlay_button_id.setVisibility(View.GONE);
                retry_lay.setVisibility(View.VISIBLE);
                error_message.setText(message);
                if (null != mPiNudgeOverlay) {
                    mPiNudgeOverlay.setVisibility(View.GONE);
                }
                isPINudgeVisible = false;
                break;
            }
            case ("invite_friends"): {
                progress_bar_layout_id.setVisibility(View.VISIBLE);
                miss_tm_arcloader.stop();
                miss_tm_arcloader.setVisibility(View.GONE);
                mNitroLoader.setVisibility(View.GONE);
                retry_lay.setVisibility(View.GONE);
                matches_overlay_button_id.setVisibility(View.GONE);
                if (null != mPiNudgeOverlay) {
                    mPiNudgeOverlay.setVisibility(View.GONE);
                }
                isPINudgeVisible = false;
                break;
            }
            case ("nitro_loader"): {
                // The animation is built once and reused. Only its listener is replaced on each
                // call, and that listener may be null. The shine slides one parent width to the
                // right over 800ms. A repeat count of 2 gives three runs, 2400ms in all.
                if (mShineTranslateAnimation == null) {
                    mShineTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                            Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                            Animation.RELATIVE_TO_PARENT, 0.0f);
                    mShineTranslateAnimation.setRepeatMode(Animation.RESTART);
                    mShineTranslateAnimation.setRepeatCount(2);
                    mShineTranslateAnimation.setDuration(800);
                }
                mShineTranslateAnimation.setAnimationListener(listener);
                mShineGradient.setVisibility(View.INVISIBLE);
                mShineGradient.startAnimation(mShineTranslateAnimation);
                progress_bar_layout_id.setVisibility(View.GONE);
                miss_tm_arcloader.stop();
                miss_tm_arcloader.setVisibility(View.GONE);
                mNitroLoader.setVisibility(View.VISIBLE);
                matches_overlay_button_id.setVisibility(View.GONE);
                retry_lay.setVisibility(View.GONE);
                if (null != mPiNudgeOverlay) {
                    mPiNudgeOverlay.setVisibility(View.GONE);
                }
                isPINudgeVisible = false;
                break;
            }
            // Unlike "retry", the "none" mode hides the progress layout as well, leaving only the
            // overlay container.
            case ("none"): {
                progress_bar_layout_id.setVisibility(View.GONE);
                miss_tm_arcloader.stop();
                mNitroLoader.setVisibility(View.GONE);
                miss_tm_arcloader.setVisibility(View.GONE);
                matches_overlay_button_id.setVisibility(View.GONE);
                retry_lay.setVisibility(View.GONE);
                if (null != mPiNudgeOverlay) {
                    mPiNudgeOverlay.setVisibility(View.GONE);
                }
                isPINudgeVisible = false;
                break;
            }
            default: {
                progress_bar_layout_id.setVisibility(View.VISIBLE);
                miss_tm_arcloader.stop();
                mNitroLoader.setVisibility(View.GONE);
                miss_tm_arcloader.setVisibility(View.GONE);
                retry_lay.setVisibility(View.GONE);
                matches_overlay_button_id.setVisibility(View.GONE);
                if (null != mPiNudgeOverlay) {
                    mPiNudgeOverlay.setVisibility(View.GONE);
                }
                isPINudgeVisible = false;
                break;
            }
        }
    }

    /**
     * The repurchase container is hidden only when it is visible. The select hook is hidden
     * whenever it exists.
     */
    private void hideHookAndRepurchaseContainer() {
        if (viewSelectHook != null) {
            viewSelectHook.setVisibility(View.GONE);
        }
        if (repurchaseContainer != null && repurchaseContainer.getVisibility() == View.VISIBLE) {
            repurchaseContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The flags change only when the repurchase container was visible. Otherwise
     * dontCallMatchesOnResume and selectShownAtMatchesEnd keep their values.
     */
    private void hideSparkRepurchaseAndMakeCallForMatches() {
        if (repurchaseContainer != null && repurchaseContainer.getVisibility() == View.VISIBLE) {
            dontCallMatchesOnResume = false;
            selectShownAtMatchesEnd = true;
            repurchaseContainer.setVisibility(View.GONE);
        }
    }

}
