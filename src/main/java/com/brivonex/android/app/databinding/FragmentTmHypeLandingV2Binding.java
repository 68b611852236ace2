/*
 * Declares typed references to the views of the fragment_tm_hype_landing_v2 layout and two
 * bindable variables, a TmCafe user config and a TMHypeViewModel, whose setters a subclass
 * implements. It offers only bind methods, which wrap a view already inflated from that layout
 * rather than inflating one. The constructor just stores the views it is given.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel;
import com.brivonex.android.v4.tmcafe.model.TmCafe;

public abstract class FragmentTmHypeLandingV2Binding extends ViewDataBinding {

  @NonNull
  public final LinearLayout ivLanding;

  @NonNull
  public final AppCompatImageView ivTmCafe;

  @NonNull
  public final AppCompatImageView ivTmCafeUnlock;

  @NonNull
  public final AppCompatImageView ivUnlockRightArrow;

  @NonNull
  public final AppCompatTextView knowMore;

  @NonNull
  public final View layoutDivider;

  @NonNull
  public final FrameLayout layoutVideoView1;

  @NonNull
  public final FrameLayout layoutVideoView2;

  @NonNull
  public final LottieAnimationView lottieLoadingView;

  @NonNull
  public final AppCompatTextView tvLandingTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * A separate view from tvSubTitle above; the two names differ only in letter case.
   */
  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final View viewUnlockNow;

  /**
   * Written through the subclass's setUserConfig; getUserConfig returns it unchanged, which may be
   * null.
   */
  @Bindable
  protected TmCafe mUserConfig;

  /**
   * Written through the subclass's setViewModel; getViewModel returns it unchanged, which may be
   * null.
   */
  @Bindable
  protected TMHypeViewModel mViewModel;

  protected FragmentTmHypeLandingV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ivLanding, AppCompatImageView ivTmCafe,
      AppCompatImageView ivTmCafeUnlock, AppCompatImageView ivUnlockRightArrow,
      AppCompatTextView knowMore, View layoutDivider, FrameLayout layoutVideoView1,
      FrameLayout layoutVideoView2, LottieAnimationView lottieLoadingView,
      AppCompatTextView tvLandingTitle, AppCompatTextView tvSubTitle, AppCompatTextView tvSubtitle,
      View viewUnlockNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLanding = ivLanding;
    this.ivTmCafe = ivTmCafe;
    this.ivTmCafeUnlock = ivTmCafeUnlock;
    this.ivUnlockRightArrow = ivUnlockRightArrow;
    this.knowMore = knowMore;
    this.layoutDivider = layoutDivider;
    this.layoutVideoView1 = layoutVideoView1;
    this.layoutVideoView2 = layoutVideoView2;
    this.lottieLoadingView = lottieLoadingView;
    this.tvLandingTitle = tvLandingTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvSubtitle = tvSubtitle;
    this.viewUnlockNow = viewUnlockNow;
  }

  public abstract void setUserConfig(@Nullable TmCafe userConfig);

  @Nullable
  public TmCafe getUserConfig() {
    return mUserConfig;
  }

  public abstract void setViewModel(@Nullable TMHypeViewModel viewModel);

  @Nullable
  public TMHypeViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentTmHypeLandingV2Binding bind(@NonNull View view) {
    // Passes the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTmHypeLandingV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for the view, and the result
    // is cast to this type.
    return (FragmentTmHypeLandingV2Binding)bind(component, view, R.layout.fragment_tm_hype_landing_v2);
  }
}
