/*
 * Describes the cancel-subscription bottom sheet. It has thirteen view fields, among them a
 * ViewPager2 carousel with a TabLayout indicator and the back and next controls, plus two bindable
 * values: the active product name and a CancelSubscriptionViewModel. A subclass fills the view
 * fields through the constructor and implements the two abstract setters, and the getters return
 * the stored fields. Callers obtain an instance through inflate with
 * R.layout.fragment_cancel_subscription_bottom_sheet.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.settings.subscription.main.viewmodel.CancelSubscriptionViewModel;

public abstract class FragmentCancelSubscriptionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnCancelSubscription;

  @NonNull
  public final AppCompatButton btnGoToAccount;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackIcon;

  @NonNull
  public final AppCompatImageView ivNextIcon;

  @NonNull
  public final AppCompatImageView ivProductIcon;

  @NonNull
  public final AppCompatTextView tvCancelDesc;

  /**
   * viewBg and viewButtons are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewButtons;

  @NonNull
  public final ViewPager2 viewPagerCarousal;

  @Bindable
  protected String mActiveProduct;

  @Bindable
  protected CancelSubscriptionViewModel mViewModel;

  /**
   * The view arguments come in the alphabetical order of the field names, which the subclass must
   * follow when passing its array slots.
   */
  protected FragmentCancelSubscriptionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnBack, AppCompatTextView btnCancelSubscription,
      AppCompatButton btnGoToAccount, AppCompatTextView btnNext, TabLayout indicator,
      AppCompatImageView ivBack, AppCompatImageView ivBackIcon, AppCompatImageView ivNextIcon,
      AppCompatImageView ivProductIcon, AppCompatTextView tvCancelDesc, View viewBg,
      View viewButtons, ViewPager2 viewPagerCarousal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnGoToAccount = btnGoToAccount;
    this.btnNext = btnNext;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivBackIcon = ivBackIcon;
    this.ivNextIcon = ivNextIcon;
    this.ivProductIcon = ivProductIcon;
    this.tvCancelDesc = tvCancelDesc;
    this.viewBg = viewBg;
    this.viewButtons = viewButtons;
    this.viewPagerCarousal = viewPagerCarousal;
  }

  /**
   * The concrete binding implements this by storing the value in mActiveProduct.
   */
  public abstract void setActiveProduct(@Nullable String activeProduct);

  /**
   * Returns null until setActiveProduct has stored a value.
   */
  @Nullable
  public String getActiveProduct() {
    return mActiveProduct;
  }

  public abstract void setViewModel(@Nullable CancelSubscriptionViewModel viewModel);

  @Nullable
  public CancelSubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCancelSubscriptionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then uses the overload that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelSubscriptionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCancelSubscriptionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_cancel_subscription_bottom_sheet, root, attachToRoot, component);
  }
}
