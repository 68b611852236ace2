/*
 * Declares the typed holder for a video call screen. It keeps final references to the call
 * controls (timer, mic, video and hang-up icons, report icon), status texts, a reconnecting
 * progress bar, the pause overlay, and two VideoView surfaces. It also keeps five bindable
 * variables: three strings, a nullable Boolean for the pause layout and a
 * TMCafeVideoCallViewModel. The setters are abstract, so the subclass decides how a new value
 * reaches the views, while the getters here simply return the last stored field.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.v4.tmcafe.db.viewmodel.TMCafeVideoCallViewModel;
import com.twilio.video.VideoView;

@SuppressWarnings("unchecked")
public abstract class ContentVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView callTimer;

  @NonNull
  public final AppCompatImageView imgMyImage;

  @NonNull
  public final AppCompatImageView ivCallCut;

  @NonNull
  public final AppCompatImageView ivMicToggle;

  @NonNull
  public final AppCompatImageView ivVideoPauseImge;

  @NonNull
  public final AppCompatImageView ivVideoToggle;

  @NonNull
  public final ConstraintLayout layoutCallInitiated;

  @NonNull
  public final FrameLayout layoutVideoView;

  /**
   * Typed as a plain View, so only View methods apply unless the caller casts it.
   */
  @NonNull
  public final View optionBottomLayout;

  @NonNull
  public final AppCompatTextView otherPersonMute;

  @NonNull
  public final AppCompatTextView otherPersonVideoPause;

  /**
   * The primary and thumbnail surfaces are separate VideoView instances, so each can be handed a
   * different video track.
   */
  @NonNull
  public final VideoView primaryVideoView;

  @NonNull
  public final ProgressBar reconnectingProgressBar;

  @NonNull
  public final AppCompatImageView reportUser;

  @NonNull
  public final VideoView thumbnailVideoView;

  @NonNull
  public final LinearLayout videoPauseLayout;

  @NonNull
  public final AppCompatTextView videoStatusTextView;

  /**
   * These protected fields are written only by the subclass setters and stay null until the
   * matching setter runs.
   */
  protected String mIsAvCallChat;

  protected String mOtherPersonMuteText;

  protected String mOtherPersonText;

  /**
   * Boxed Boolean, so it has three states: true, false, or null when never set.
   */
  protected Boolean mShowVideoPauseLayout;

  protected TMCafeVideoCallViewModel mViewModel;

  /**
   * Every view arrives already resolved from the inflated layout, and this constructor only stores
   * the references.
   */
  protected ContentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView callTimer, AppCompatImageView imgMyImage, AppCompatImageView ivCallCut,
      AppCompatImageView ivMicToggle, AppCompatImageView ivVideoPauseImge,
      AppCompatImageView ivVideoToggle, ConstraintLayout layoutCallInitiated,
      FrameLayout layoutVideoView, View optionBottomLayout, AppCompatTextView otherPersonMute,
      AppCompatTextView otherPersonVideoPause, VideoView primaryVideoView,
      ProgressBar reconnectingProgressBar, AppCompatImageView reportUser,
      VideoView thumbnailVideoView, LinearLayout videoPauseLayout,
      AppCompatTextView videoStatusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callTimer = callTimer;
    this.imgMyImage = imgMyImage;
    this.ivCallCut = ivCallCut;
    this.ivMicToggle = ivMicToggle;
    this.ivVideoPauseImge = ivVideoPauseImge;
    this.ivVideoToggle = ivVideoToggle;
    this.layoutCallInitiated = layoutCallInitiated;
    this.layoutVideoView = layoutVideoView;
    this.optionBottomLayout = optionBottomLayout;
    this.otherPersonMute = otherPersonMute;
    this.otherPersonVideoPause = otherPersonVideoPause;
    this.primaryVideoView = primaryVideoView;
    this.reconnectingProgressBar = reconnectingProgressBar;
    this.reportUser = reportUser;
    this.thumbnailVideoView = thumbnailVideoView;
    this.videoPauseLayout = videoPauseLayout;
    this.videoStatusTextView = videoStatusTextView;
  }

  public abstract void setIsAvCallChat(@Nullable String isAvCallChat);

  @Nullable
  public String getIsAvCallChat() {
    return mIsAvCallChat;
  }

  public abstract void setOtherPersonMuteText(@Nullable String otherPersonMuteText);

  @Nullable
  public String getOtherPersonMuteText() {
    return mOtherPersonMuteText;
  }

  public abstract void setOtherPersonText(@Nullable String otherPersonText);

  @Nullable
  public String getOtherPersonText() {
    return mOtherPersonText;
  }

  public abstract void setShowVideoPauseLayout(@Nullable Boolean showVideoPauseLayout);

  /**
   * May return null; unboxing the result directly into a boolean would throw a
   * NullPointerException before the value is set.
   */
  @Nullable
  public Boolean getShowVideoPauseLayout() {
    return mShowVideoPauseLayout;
  }

  public abstract void setViewModel(@Nullable TMCafeVideoCallViewModel viewModel);

  @Nullable
  public TMCafeVideoCallViewModel getViewModel() {
    return mViewModel;
  }
}
