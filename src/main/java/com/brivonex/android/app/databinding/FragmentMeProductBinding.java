/*
 * Declares the typed binding for the fragment_me_product layout. It holds final references to the
 * layout's views and four bindable variables: a view model, a MeResponse, a toolbar button list
 * and an item click callback. A subclass supplies the setters and the binding logic. The static
 * bind methods attach an existing inflated view through DataBindingUtil.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.me.model.MeResponse;
import com.brivonex.android.v4.me.viewModel.MeProductViewModel;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback;
import com.vaibhavlakhera.circularprogressview.CircularProgressView;

/**
 * Fields and getters live here, while the abstract setters leave the updating of views to the
 * concrete subclass.
 */
public abstract class FragmentMeProductBinding extends ViewDataBinding {
  /**
   * Set only by the subclass setters. The getters return whatever was last stored, which may be
   * null.
   */
  protected MeProductViewModel mViewModel;

  protected MeResponse mMeResponse;

  protected RecyclerBindingList mToolbarBtnList;

  protected RecyclerCallback mItemClickListener;

  /**
   * Each view reference is assigned once in the constructor and cannot be replaced later.
   */
  public final View ViewInsideProgress;

  public final AppCompatButton btnBuy;

  public final CircularProgressView daysProgress;

  public final AppCompatImageView expiredChatIcon;

  public final AppCompatImageView ivChangePhoto;

  public final AppCompatImageView ivNotification;

  public final AppCompatImageView ivProductType;

  public final FrameLayout layoutBackground;

  public final AppCompatImageView layoutImageOverlay;

  public final FrameLayout layoutProfileImage;

  public final ShimmerFrameLayout loadingShimmer;

  /**
   * Holds the binding object of the included layout rather than a plain view, so that layout's own
   * views and variables are reached through it.
   */
  public final FragmentMeProductV2Binding newUIInclude;

  public final CircularProgressView profileCompletionPercentageProgressbar;

  public final AppCompatImageView profileImage;

  public final RecyclerView rvBottomMenu;

  public final RecyclerView rvProductHorizontal;

  public final RecyclerView rvProducts;

  public final AppCompatTextView tvChatPaywallSubtitle;

  public final AppCompatTextView tvChatPaywallTitle;

  public final AppCompatTextView tvDays;

  public final AppCompatTextView tvEditProfile;

  public final AppCompatTextView tvExpiresDays;

  public final View viewChatPaywall;

  public final View viewOutsideRed;

  /**
   * The subclass passes views in this fixed parameter order. _localFieldCount is how many
   * observable fields the superclass must track.
   */
  protected FragmentMeProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View ViewInsideProgress, AppCompatButton btnBuy,
      CircularProgressView daysProgress, AppCompatImageView expiredChatIcon,
      AppCompatImageView ivChangePhoto, AppCompatImageView ivNotification,
      AppCompatImageView ivProductType, FrameLayout layoutBackground,
      AppCompatImageView layoutImageOverlay, FrameLayout layoutProfileImage,
      ShimmerFrameLayout loadingShimmer, FragmentMeProductV2Binding newUIInclude,
      CircularProgressView profileCompletionPercentageProgressbar, AppCompatImageView profileImage,
      RecyclerView rvBottomMenu, RecyclerView rvProductHorizontal, RecyclerView rvProducts,
      AppCompatTextView tvChatPaywallSubtitle, AppCompatTextView tvChatPaywallTitle,
      AppCompatTextView tvDays, AppCompatTextView tvEditProfile, AppCompatTextView tvExpiresDays,
      View viewChatPaywall, View viewOutsideRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ViewInsideProgress = ViewInsideProgress;
    this.btnBuy = btnBuy;
    this.daysProgress = daysProgress;
    this.expiredChatIcon = expiredChatIcon;
    this.ivChangePhoto = ivChangePhoto;
    this.ivNotification = ivNotification;
    this.ivProductType = ivProductType;
    this.layoutBackground = layoutBackground;
    this.layoutImageOverlay = layoutImageOverlay;
    this.layoutProfileImage = layoutProfileImage;
    this.loadingShimmer = loadingShimmer;
    this.newUIInclude = newUIInclude;
    this.profileCompletionPercentageProgressbar = profileCompletionPercentageProgressbar;
    this.profileImage = profileImage;
    this.rvBottomMenu = rvBottomMenu;
    this.rvProductHorizontal = rvProductHorizontal;
    this.rvProducts = rvProducts;
    this.tvChatPaywallSubtitle = tvChatPaywallSubtitle;
    this.tvChatPaywallTitle = tvChatPaywallTitle;
    this.tvDays = tvDays;
    this.tvEditProfile = tvEditProfile;
    this.tvExpiresDays = tvExpiresDays;
    this.viewChatPaywall = viewChatPaywall;
    this.viewOutsideRed = viewOutsideRed;
  }

  /**
   * Abstract so that the subclass can store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable MeProductViewModel viewModel);

  @Nullable
  public MeProductViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMeResponse(@Nullable MeResponse meResponse);

  @Nullable
  public MeResponse getMeResponse() {
    return mMeResponse;
  }

  public abstract void setToolbarBtnList(@Nullable RecyclerBindingList toolbarBtnList);

  @Nullable
  public RecyclerBindingList getToolbarBtnList() {
    return mToolbarBtnList;
  }

  public abstract void setItemClickListener(@Nullable RecyclerCallback itemClickListener);

  @Nullable
  public RecyclerCallback getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Uses the default DataBindingComponent, which may be null if none was set.
   */
  public static FragmentMeProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on ViewDataBinding.bind returning the binding registered for
   * R.layout.fragment_me_product. A view inflated from another layout would not yield this type.
   */
  @Deprecated
  public static FragmentMeProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMeProductBinding)bind(component, view, R.layout.fragment_me_product);
  }
}
