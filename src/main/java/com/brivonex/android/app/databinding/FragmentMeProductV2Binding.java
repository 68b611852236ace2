/*
 * Declares the binding type for the fragment_me_product_v2 layout: public final references to its
 * views, four bindable variables with getters, and abstract setters for those variables.
 * FragmentMeProductBindingImpl holds one as newUIInclude and pushes its own toolbar list,
 * response, item listener and view model into it through these setters. The constructor takes
 * every view at once, so each reference is fixed for the binding's lifetime.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brivonex.android.v4.me.model.MeResponse;
import com.brivonex.android.v4.me.viewModel.MeProductViewModel;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback;
import com.vaibhavlakhera.circularprogressview.CircularProgressView;

/**
 * Extending ViewDataBinding supplies dirty tracking, rebind scheduling and lifecycle-owner
 * handling. A concrete subclass creates the instance and supplies the views and setters.
 */
public abstract class FragmentMeProductV2Binding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnBuy;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clProductFeatures;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView currentOfferIcon;
    @NonNull
    public final android.view.View currentOfferView;
    @NonNull
    public final com.vaibhavlakhera.circularprogressview.CircularProgressView daysProgress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView expiredChatIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView expiryIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout expiryLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivChangePhoto;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivNotification;
    @NonNull
    public final android.widget.FrameLayout layoutProfileImage;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout loadingShimmerNew;
    @NonNull
    public final android.view.View meProductBtnView;
    @NonNull
    public final com.vaibhavlakhera.circularprogressview.CircularProgressView profileCompletionPercentageProgressbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView profileImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBottomMenu;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMeToolbarButtons;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProductComparison;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProductHorizontal;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton selectButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView selectImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton selectPlusButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView selectPlusImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvChatPaywallSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvChatPaywallTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCurrentOffer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDays;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEditProfile;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvExpiresDays;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvExpiryDays;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvExpiryHeader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFeatures;
    @NonNull
    public final android.view.View viewChatPaywall;
    @NonNull
    public final android.view.View viewInsideProgress;
    @NonNull
    public final android.view.View viewOutsideRed;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton vipButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView vipImage;
  @Bindable
  protected RecyclerBindingList mToolbarBtnList;
  @Bindable
  protected MeResponse mMeResponse;
  @Bindable
  protected RecyclerCallback mItemClickListener;
  @Bindable
  protected MeProductViewModel mViewModel;

  /**
   * The 36 views arrive in the same order as the fields they fill. _localFieldCount is passed to
   * ViewDataBinding to size the set of objects a subclass can observe.
   */
  protected FragmentMeProductV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBuy, ConstraintLayout clProductFeatures,
      AppCompatImageView currentOfferIcon, View currentOfferView,
      CircularProgressView daysProgress, AppCompatImageView expiredChatIcon,
      AppCompatImageView expiryIcon, ConstraintLayout expiryLayout,
      AppCompatImageView ivChangePhoto, AppCompatImageView ivNotification,
      FrameLayout layoutProfileImage, ShimmerFrameLayout loadingShimmerNew, View meProductBtnView,
      CircularProgressView profileCompletionPercentageProgressbar,
      AppCompatImageView profileImage, RecyclerView rvBottomMenu,
      RecyclerView rvMeToolbarButtons, RecyclerView rvProductComparison,
      RecyclerView rvProductHorizontal, AppCompatButton selectButton,
      AppCompatImageView selectImage, AppCompatButton selectPlusButton,
      AppCompatImageView selectPlusImage, AppCompatTextView tvChatPaywallSubtitle,
      AppCompatTextView tvChatPaywallTitle, AppCompatTextView tvCurrentOffer, AppCompatTextView tvDays,
      AppCompatTextView tvEditProfile, AppCompatTextView tvExpiresDays,
      AppCompatTextView tvExpiryDays, AppCompatTextView tvExpiryHeader,
      AppCompatTextView tvFeatures, View viewChatPaywall, View viewInsideProgress,
      View viewOutsideRed, AppCompatButton vipButton, AppCompatImageView vipImage) {
    // The superclass constructor must run first, so the view fields are assigned only after the
    // base binding is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.clProductFeatures = clProductFeatures;
    this.currentOfferIcon = currentOfferIcon;
    this.currentOfferView = currentOfferView;
    this.daysProgress = daysProgress;
    this.expiredChatIcon = expiredChatIcon;
    this.expiryIcon = expiryIcon;
    this.expiryLayout = expiryLayout;
    this.ivChangePhoto = ivChangePhoto;
    this.ivNotification = ivNotification;
    this.layoutProfileImage = layoutProfileImage;
    this.loadingShimmerNew = loadingShimmerNew;
    this.meProductBtnView = meProductBtnView;
    this.profileCompletionPercentageProgressbar = profileCompletionPercentageProgressbar;
    this.profileImage = profileImage;
    this.rvBottomMenu = rvBottomMenu;
    this.rvMeToolbarButtons = rvMeToolbarButtons;
    this.rvProductComparison = rvProductComparison;
    this.rvProductHorizontal = rvProductHorizontal;
    this.selectButton = selectButton;
    this.selectImage = selectImage;
    this.selectPlusButton = selectPlusButton;
    this.selectPlusImage = selectPlusImage;
    this.tvChatPaywallSubtitle = tvChatPaywallSubtitle;
    this.tvChatPaywallTitle = tvChatPaywallTitle;
    this.tvCurrentOffer = tvCurrentOffer;
    this.tvDays = tvDays;
    this.tvEditProfile = tvEditProfile;
    this.tvExpiresDays = tvExpiresDays;
    this.tvExpiryDays = tvExpiryDays;
    this.tvExpiryHeader = tvExpiryHeader;
    this.tvFeatures = tvFeatures;
    this.viewChatPaywall = viewChatPaywall;
    this.viewInsideProgress = viewInsideProgress;
    this.viewOutsideRed = viewOutsideRed;
    this.vipButton = vipButton;
    this.vipImage = vipImage;
  }

  /**
   * The parent binding calls this whenever its own toolbar list changes or it does a full refresh
   * (mask 0x82).
   */
  public abstract void setToolbarBtnList(@Nullable RecyclerBindingList toolbarBtnList);

  /**
   * Returns the last stored list, or null when the setter has not stored one.
   */
  @Nullable
  public RecyclerBindingList getToolbarBtnList() {
    return mToolbarBtnList;
  }

  /**
   * The parent binding calls this with its response, which may be null, on every response change
   * or full refresh (mask 0x90).
   */
  public abstract void setMeResponse(@Nullable MeResponse meResponse);

  @Nullable
  public MeResponse getMeResponse() {
    return mMeResponse;
  }

  /**
   * The parent binding calls this when its item listener changes or on a full refresh (mask 0xa0).
   */
  public abstract void setItemClickListener(@Nullable RecyclerCallback itemClickListener);

  @Nullable
  public RecyclerCallback getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * The parent binding calls this when its view model changes or on a full refresh (mask 0xc0).
   */
  public abstract void setViewModel(@Nullable MeProductViewModel viewModel);

  /**
   * Returns the last stored view model, or null when none has been set.
   */
  @Nullable
  public MeProductViewModel getViewModel() {
    return mViewModel;
  }

}
