/*
 * Holds typed references to eighteen views of the cafe_profiles_banner_layout layout and two
 * bindable view models, a CafeViewModel and a TmMainViewModel. The constructor takes the views in
 * one fixed order and stores each in a public final field, so callers reach them without
 * findViewById. That order must match the arguments the subclass passes from its mapped slots. The
 * getters return whatever the subclass setters last stored, which is null until then, and the
 * inflate methods obtain that subclass through the data binding library.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.TmMainViewModel;
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel;

/**
 * Binding for R.layout.cafe_profiles_banner_layout: the named views of its Impl, in the order its
 * constructor passes them, and the variables its setters take.
 */
public abstract class CafeProfilesBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cafeNonPaidView;

  @NonNull
  public final ConstraintLayout cafePaidView;

  @NonNull
  public final AppCompatImageView ivEmptyClub;

  @NonNull
  public final AppCompatImageView ivTmCafeUnlock;

  @NonNull
  public final AppCompatImageView ivUnlockRightArrow;

  @NonNull
  public final AppCompatImageView ivWaitingGlassGif;

  @NonNull
  public final AppCompatImageView ivWatingCountImage;

  @NonNull
  public final LinearLayout noUserInClub;

  @NonNull
  public final RecyclerView rvCafeUsers;

  @NonNull
  public final AppCompatTextView subtitleNonPaid;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleNonPaid;

  @NonNull
  public final TextView tvEmptyClub;

  @NonNull
  public final AppCompatTextView tvEmptyClubSub;

  @NonNull
  public final AppCompatTextView tvUserWaiting;

  @NonNull
  public final View viewUnlockNow;

  @NonNull
  public final View waitingView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting it
   * overrides those views' own visibility.
   */
  @NonNull
  public final Group waitingViewGroup;

  /**
   * Null until setBannerViewModel is called; getBannerViewModel returns that null as is.
   */
  @Bindable
  protected CafeViewModel mBannerViewModel;

  /**
   * Likewise null until setViewModel is called.
   */
  @Bindable
  protected TmMainViewModel mViewModel;

  /**
   * Arguments arrive in alphabetical order of field name, the same order the fields are declared
   * in. Swapping two parameters of the same type, such as two of the five AppCompatImageView ones,
   * still compiles and runs but puts a view in the wrong field.
   */
  protected CafeProfilesBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cafeNonPaidView,
      ConstraintLayout cafePaidView,
      AppCompatImageView ivEmptyClub,
      AppCompatImageView ivTmCafeUnlock,
      AppCompatImageView ivUnlockRightArrow,
      AppCompatImageView ivWaitingGlassGif,
      AppCompatImageView ivWatingCountImage,
      LinearLayout noUserInClub,
      RecyclerView rvCafeUsers,
      AppCompatTextView subtitleNonPaid,
      AppCompatTextView title,
      AppCompatTextView titleNonPaid,
      TextView tvEmptyClub,
      AppCompatTextView tvEmptyClubSub,
      AppCompatTextView tvUserWaiting,
      View viewUnlockNow,
      View waitingView,
      Group waitingViewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cafeNonPaidView = cafeNonPaidView;
    this.cafePaidView = cafePaidView;
    this.ivEmptyClub = ivEmptyClub;
    this.ivTmCafeUnlock = ivTmCafeUnlock;
    this.ivUnlockRightArrow = ivUnlockRightArrow;
    this.ivWaitingGlassGif = ivWaitingGlassGif;
    this.ivWatingCountImage = ivWatingCountImage;
    this.noUserInClub = noUserInClub;
    this.rvCafeUsers = rvCafeUsers;
    this.subtitleNonPaid = subtitleNonPaid;
    this.title = title;
    this.titleNonPaid = titleNonPaid;
    this.tvEmptyClub = tvEmptyClub;
    this.tvEmptyClubSub = tvEmptyClubSub;
    this.tvUserWaiting = tvUserWaiting;
    this.viewUnlockNow = viewUnlockNow;
    this.waitingView = waitingView;
    this.waitingViewGroup = waitingViewGroup;
  }

  /**
   * Abstract here; the subclass decides how the value reaches mBannerViewModel and the views.
   */
  public abstract void setBannerViewModel(@Nullable CafeViewModel bannerViewModel);

  @Nullable
  public CafeViewModel getBannerViewModel() {
    return mBannerViewModel;
  }

  public abstract void setViewModel(@Nullable TmMainViewModel viewModel);

  @Nullable
  public TmMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CafeProfilesBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The usual entry point. The four-argument form is deprecated, and this one passes the default
    // component on its behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CafeProfilesBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding for this layout id. With attachToRoot true and a non-null root,
    // the inflated view is added to root before returning.
    return ViewDataBinding.<CafeProfilesBannerLayoutBinding>inflateInternal(inflater, R.layout.cafe_profiles_banner_layout, root, attachToRoot, component);
  }
}
