/*
 * Declares the typed view references and bindable fields of the cafe video call layout, with
 * static bind methods that attach them to an inflated view. The setters are abstract, so each
 * bindable field changes only through a subclass such as FragmentTMCafeVideoCallBindingImpl. The
 * getters return whatever that subclass last stored, or null before any set.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brivonex.android.app.R;

public abstract class FragmentTMCafeVideoCallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icCallingCross;

  @NonNull
  public final AppCompatImageView ivCallCut;

  @NonNull
  public final AppCompatImageView ivMicToggle;

  @NonNull
  public final AppCompatImageView ivProfilePic;

  @NonNull
  public final AppCompatImageView ivVideoToggle;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitle;

  /**
   * The implementation's setIsAvChatCall stores this field without marking anything dirty, and its
   * executeBindings never reads it. Setting it therefore changes no view.
   */
  @Bindable
  protected Boolean mIsAvChatCall;

  @Bindable
  protected Boolean mSetMicEnabled;

  @Bindable
  protected Boolean mSetVideoEnabled;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected String mTitle;

  /**
   * Like mIsAvChatCall, setUserName in the implementation only stores the value, and no view reads
   * mUserName during binding.
   */
  @Bindable
  protected String mUserName;

  @Bindable
  protected String mUserPhoto;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the video call
   * implementation passes 0.
   */
  protected FragmentTMCafeVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icCallingCross, AppCompatImageView ivCallCut, AppCompatImageView ivMicToggle,
      AppCompatImageView ivProfilePic, AppCompatImageView ivVideoToggle,
      LottieAnimationView lottieAnimation, TextView tvAction, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icCallingCross = icCallingCross;
    this.ivCallCut = ivCallCut;
    this.ivMicToggle = ivMicToggle;
    this.ivProfilePic = ivProfilePic;
    this.ivVideoToggle = ivVideoToggle;
    this.lottieAnimation = lottieAnimation;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
  }

  public static FragmentTMCafeVideoCallBinding bind(@NonNull View view) {
    // Passes the app-wide default DataBindingComponent, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTMCafeVideoCallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view as the fragment_t_m_cafe_video_call layout and casts the result to this type.
    return (FragmentTMCafeVideoCallBinding)ViewDataBinding.bind(component, view, R.layout.fragment_t_m_cafe_video_call);
  }

  /**
   * Each abstract setter is paired with a plain getter below that returns the protected field.
   */
  public abstract void setIsAvChatCall(@Nullable Boolean IsAvChatCall);

  @Nullable
  public Boolean getIsAvChatCall() {
    return mIsAvChatCall;
  }

  public abstract void setSetMicEnabled(@Nullable Boolean SetMicEnabled);

  @Nullable
  public Boolean getSetMicEnabled() {
    return mSetMicEnabled;
  }

  public abstract void setSetVideoEnabled(@Nullable Boolean SetVideoEnabled);

  @Nullable
  public Boolean getSetVideoEnabled() {
    return mSetVideoEnabled;
  }

  public abstract void setSubTitle(@Nullable String SubTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setUserName(@Nullable String UserName);

  @Nullable
  public String getUserName() {
    return mUserName;
  }

  public abstract void setUserPhoto(@Nullable String UserPhoto);

  @Nullable
  public String getUserPhoto() {
    return mUserPhoto;
  }
}
