/*
 * Exposes typed references to the twenty-three views of the fragment_premium_packages_subscription
 * layout (three ConstraintLayout containers, their icons and text views, two buttons and four
 * plain View references) together with a bindable PremiumPackagesSubscriptionViewModel slot.
 * Callers get an instance through inflate, which builds the layout via the data binding runtime. A
 * concrete subclass locates the views and hands them to the constructor, which only stores them.
 * The view references are final and set once, so they stay valid for the life of the binding,
 * while the view model is replaced only through the subclass's setViewModel.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.settings.subscription.main.viewmodel.PremiumPackagesSubscriptionViewModel;

public abstract class FragmentPremiumPackagesSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatButton btnSelectPlusActive;

  @NonNull
  public final AppCompatButton btnVipActive;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCancelSubscriptionIcon;

  @NonNull
  public final AppCompatImageView ivSecondSubscriptionIcon;

  @NonNull
  public final AppCompatImageView ivThirdSubscriptionIcon;

  @NonNull
  public final ConstraintLayout layoutFreePackage;

  @NonNull
  public final ConstraintLayout layoutSecondPackage;

  @NonNull
  public final ConstraintLayout layoutVipPackage;

  @NonNull
  public final AppCompatTextView tvAlternatePlanHeading;

  @NonNull
  public final AppCompatTextView tvAlternatePlanHeadingDesc;

  @NonNull
  public final AppCompatTextView tvCancelPackageName;

  @NonNull
  public final AppCompatTextView tvCancelPlanCta;

  @NonNull
  public final AppCompatTextView tvCancelPlanCtaLine;

  @NonNull
  public final AppCompatTextView tvCancelPlanDesc;

  @NonNull
  public final AppCompatTextView tvSecondPackageName;

  @NonNull
  public final AppCompatTextView tvThirdPackageName;

  @NonNull
  public final AppCompatTextView tvThirdPlanDesc;

  /**
   * Typed only as View, so only View methods such as visibility or click listeners are available
   * without a cast.
   */
  @NonNull
  public final View viewBillingCancel;

  @NonNull
  public final View viewBillingSecond;

  @NonNull
  public final View viewBillingThird;

  @NonNull
  public final View viewToolbar;

  /**
   * Null until the subclass stores a view model; getViewModel reads this field directly, so it
   * returns whatever was last stored.
   */
  @Bindable
  protected PremiumPackagesSubscriptionViewModel mViewModel;

  /**
   * Most parameters share a type, so swapping two arguments still compiles but wires the wrong
   * view to a field; the subclass must pass them in exactly this order. _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected FragmentPremiumPackagesSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView appCompatTextView3,
      AppCompatButton btnSelectPlusActive, AppCompatButton btnVipActive, AppCompatImageView ivBack,
      AppCompatImageView ivCancelSubscriptionIcon, AppCompatImageView ivSecondSubscriptionIcon,
      AppCompatImageView ivThirdSubscriptionIcon, ConstraintLayout layoutFreePackage,
      ConstraintLayout layoutSecondPackage, ConstraintLayout layoutVipPackage,
      AppCompatTextView tvAlternatePlanHeading, AppCompatTextView tvAlternatePlanHeadingDesc,
      AppCompatTextView tvCancelPackageName, AppCompatTextView tvCancelPlanCta,
      AppCompatTextView tvCancelPlanCtaLine, AppCompatTextView tvCancelPlanDesc,
      AppCompatTextView tvSecondPackageName, AppCompatTextView tvThirdPackageName,
      AppCompatTextView tvThirdPlanDesc, View viewBillingCancel, View viewBillingSecond,
      View viewBillingThird, View viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView3 = appCompatTextView3;
    this.btnSelectPlusActive = btnSelectPlusActive;
    this.btnVipActive = btnVipActive;
    this.ivBack = ivBack;
    this.ivCancelSubscriptionIcon = ivCancelSubscriptionIcon;
    this.ivSecondSubscriptionIcon = ivSecondSubscriptionIcon;
    this.ivThirdSubscriptionIcon = ivThirdSubscriptionIcon;
    this.layoutFreePackage = layoutFreePackage;
    this.layoutSecondPackage = layoutSecondPackage;
    this.layoutVipPackage = layoutVipPackage;
    this.tvAlternatePlanHeading = tvAlternatePlanHeading;
    this.tvAlternatePlanHeadingDesc = tvAlternatePlanHeadingDesc;
    this.tvCancelPackageName = tvCancelPackageName;
    this.tvCancelPlanCta = tvCancelPlanCta;
    this.tvCancelPlanCtaLine = tvCancelPlanCtaLine;
    this.tvCancelPlanDesc = tvCancelPlanDesc;
    this.tvSecondPackageName = tvSecondPackageName;
    this.tvThirdPackageName = tvThirdPackageName;
    this.tvThirdPlanDesc = tvThirdPlanDesc;
    this.viewBillingCancel = viewBillingCancel;
    this.viewBillingSecond = viewBillingSecond;
    this.viewBillingThird = viewBillingThird;
    this.viewToolbar = viewToolbar;
  }

  /**
   * Whether a new view model triggers a rebind depends entirely on the subclass's implementation.
   */
  public abstract void setViewModel(@Nullable PremiumPackagesSubscriptionViewModel viewModel);

  @Nullable
  public PremiumPackagesSubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPremiumPackagesSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumPackagesSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root may be null, and then no
    // parent layout params are applied.
    return ViewDataBinding.<FragmentPremiumPackagesSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_premium_packages_subscription, root, attachToRoot, component);
  }
}
