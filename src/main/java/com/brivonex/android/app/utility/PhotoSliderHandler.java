/*
 * Manages a bottom-up options slider for photo and video items, backed by a clickable background
 * view that dismisses it. The constructor looks up ten option views inside the slider once.
 * showSlider calls switchOptions to pick which options are visible for a SliderMode, then reveals
 * the slider and background. hideSlider reverses this. The isVisible flag is shared between the
 * two and is read through isVisible(). Option clicks are not handled here; the only listener set
 * is on the background, and it routes to onClick.
 */
package com.brivonex.android.app.utility;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brivonex.android.app.R;

/**
 * Implements OnClickListener only so that taps on the background view can close the slider.
 */
public class PhotoSliderHandler implements View.OnClickListener {

    public enum SliderMode {
        none,
        profile_clicked,
        profile_add_clicked,
        other_video_clicked,
        other_picture_clicked,
        other_add_clicked,
        rejected_photo_clicked,
        rejected_video_clicked,
        only_video_option
    }

    /*
        the bottom - up popup which is used for smaller sized components of photos
     */
    private View mOptionEditPhoto;
    private View mOptionMakeProfilePhoto;
    private View mOptionDeletePhoto;
    private View mOptionDeleteVideo;
    private View mOptionPreviewVideo;
    private View mOptionTakePhoto;
    private View mOptionTakeFromGallery;
    private View mOptionTakeVideo;
    private View mOptionTakeFromFacebook;
    private View mOptionTakeVideoFromGallery;

    private View mBackgroundView;
    private View mSliderView;

    /**
     * True after showSlider has revealed the slider and false after hideSlider. It is not changed
     * when showSlider returns early.
     */
    private boolean isVisible = false;
    private Activity mActivity;

    public PhotoSliderHandler(Activity mActivity, View mSliderView, View mBackgroundView){

        this.mActivity = mActivity;
        this.mSliderView = mSliderView;
        this.mBackgroundView = mBackgroundView;

        mOptionEditPhoto = mSliderView.findViewById(R.id.option_edit_photo);
        mOptionMakeProfilePhoto = mSliderView.findViewById(R.id.option_make_profile_photo);
        mOptionDeletePhoto = mSliderView.findViewById(R.id.option_delete_photo);
        mOptionDeleteVideo = mSliderView.findViewById(R.id.option_delete_video);
        mOptionPreviewVideo = mSliderView.findViewById(R.id.option_preview_video);
        mOptionTakePhoto = mSliderView.findViewById(R.id.option_take_photo);
        mOptionTakeFromGallery = mSliderView.findViewById(R.id.option_take_picture_gallery);
        mOptionTakeVideo = mSliderView.findViewById(R.id.option_take_video);
        mOptionTakeFromFacebook = mSliderView.findViewById(R.id.option_take_picture_fb);
        mOptionTakeVideoFromGallery = mSliderView.findViewById(R.id.option_take_video_gallery);

        // Only the background view gets this listener. Clicks on the option views must be wired
        // elsewhere.
        mBackgroundView.setOnClickListener(this);

    }

    /**
     * Every option is hidden first, so nothing from a previously shown mode carries over before
     * the chosen mode's options are made visible. It returns false only for profile_clicked when
     * Utility.isMale is true, which makes showSlider abort. Modes none and default show no option
     * but still return true, so the slider opens empty.
     */
    private boolean switchOptions(SliderMode mode, boolean isCurrentProfilePic) {
        mOptionEditPhoto.setVisibility(View.GONE);
        mOptionMakeProfilePhoto.setVisibility(View.GONE);
        mOptionDeletePhoto.setVisibility(View.GONE);
        mOptionDeleteVideo.setVisibility(View.GONE);
        mOptionPreviewVideo.setVisibility(View.GONE);
        mOptionTakePhoto.setVisibility(View.GONE);
        mOptionTakeFromGallery.setVisibility(View.GONE);
        mOptionTakeVideo.setVisibility(View.GONE);
        mOptionTakeFromFacebook.setVisibility(View.GONE);
        mOptionTakeVideoFromGallery.setVisibility(View.GONE);

        switch (mode) {
            case profile_clicked:
                mOptionEditPhoto.setVisibility(View.GONE);
                if (!Utility.isMale(mActivity)) {
                    mOptionDeletePhoto.setVisibility(View.VISIBLE);
                } else {
                    return false;
                }
                break;
            case profile_add_clicked:
                mOptionTakePhoto.setVisibility(View.GONE);
                mOptionTakeFromGallery.setVisibility(View.VISIBLE);
                mOptionTakeFromFacebook.setVisibility(View.VISIBLE);
                break;
            case other_add_clicked:
                mOptionTakePhoto.setVisibility(View.GONE);
                mOptionTakeFromGallery.setVisibility(View.VISIBLE);
                mOptionTakeVideo.setVisibility(View.VISIBLE);
                mOptionTakeFromFacebook.setVisibility(View.VISIBLE);
                mOptionTakeVideoFromGallery.setVisibility(View.VISIBLE);
                break;
            case other_video_clicked:
                mOptionDeleteVideo.setVisibility(View.VISIBLE);
                mOptionPreviewVideo.setVisibility(View.VISIBLE);
                break;
            case other_picture_clicked:
                mOptionEditPhoto.setVisibility(View.GONE);
                // The make-profile option shows only when the caller passes true for this flag.
                // The delete option below shows either way.
                if (isCurrentProfilePic) {
                    mOptionMakeProfilePhoto.setVisibility(View.VISIBLE);
                }
                mOptionDeletePhoto.setVisibility(View.VISIBLE);
                break;
            case rejected_photo_clicked:
                mOptionDeletePhoto.setVisibility(View.VISIBLE);
                break;
            case rejected_video_clicked:
                mOptionDeleteVideo.setVisibility(View.VISIBLE);
                break;
            case only_video_option:
                mOptionTakeVideo.setVisibility(View.VISIBLE);
                mOptionTakeFromGallery.setVisibility(View.VISIBLE);
                mOptionTakeVideoFromGallery.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        return true;
    }

    public boolean isVisible () {
        return isVisible;
    }

    /**
     * The views are set to GONE before the bottom_down animation starts, and isVisible is cleared
     * whether or not animate is true.
     */
    public void hideSlider(boolean animate) {
        mSliderView.setVisibility(View.GONE);
        mBackgroundView.setVisibility(View.GONE);
        if(animate) {
            Animation bottomDown = AnimationUtils.loadAnimation(mActivity, R.anim.bottom_down);
            mSliderView.startAnimation(bottomDown);
        }
        isVisible =  false;
    }

    /**
     * If switchOptions returns false, nothing is revealed and isVisible keeps its previous value.
     */
    public void showSlider(SliderMode mode, boolean showBG, boolean isCurrentProfilePic) {
        if (!switchOptions(mode, isCurrentProfilePic))
            return;
        mBackgroundView.setVisibility(View.VISIBLE);
        mSliderView.setVisibility(View.VISIBLE);
        // showBG only decides whether the bottom_up animation runs. The background view is made
        // visible in both cases.
        if(showBG) {
            Animation bottomUp = AnimationUtils.loadAnimation(mActivity, R.anim.bottom_up);
            mSliderView.startAnimation(bottomUp);
        }
        isVisible =  true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A click from a view with any other id is ignored.
            case R.id.slidingCover :
                hideSlider(true);
                break;
        }
    }
}
