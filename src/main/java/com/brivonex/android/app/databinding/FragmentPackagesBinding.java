/*
 * Declares the binding for the fragment_packages layout. It holds one final reference per exposed
 * view, plus three bindable variables: a PackagesViewModel, a String type and an int discount
 * timer. The views are set once, through the constructor, by a concrete subclass. The variables
 * can be read through getters here, while their setters are left abstract for that subclass to
 * define. Callers get an instance from inflate, which inflates the layout resource and returns the
 * concrete binding typed as this class.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.packages.ui.main.viewmodel.PackagesViewModel;

public abstract class FragmentPackagesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView buyText;

  @NonNull
  public final CardView card;

  @NonNull
  public final ViewPager2 carousel;

  @NonNull
  public final ConstraintLayout clPackages;

  @NonNull
  public final AppCompatImageView discountIv;

  @NonNull
  public final AppCompatTextView discountTv;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  /**
   * Typed as plain View, like rrPaymentLayout and viewChangeMethod, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View frameUpsell;

  @NonNull
  public final ConstraintLayout frameUpsellParent;

  @NonNull
  public final AppCompatTextView hookTimer;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final AppCompatImageView ivCouponCross;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatImageView ivDropDown;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final AppCompatImageView ivPaymentMethodUpi;

  @NonNull
  public final AppCompatImageView ivPercentageCoupon;

  @NonNull
  public final AppCompatImageView ivTimer1;

  @NonNull
  public final AppCompatImageView ivTimer2;

  @NonNull
  public final AppCompatImageView ivTypeIcon;

  @NonNull
  public final AppCompatImageView offerTimerLayout;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View rrPaymentLayout;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final AppCompatTextView selectDiscountTimer;

  @NonNull
  public final AppCompatTextView tvApplyCoupon;

  @NonNull
  public final AppCompatTextView tvCouponApplied;

  @NonNull
  public final AppCompatTextView tvCouponName;

  @NonNull
  public final AppCompatTextView tvOr;

  @NonNull
  public final AppCompatTextView tvPayVia;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvSubsTnC;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewChangeMethod;

  @Bindable
  protected PackagesViewModel mViewModel;

  /**
   * Nullable String with no default, so getType returns null until setType stores a value.
   */
  @Bindable
  protected String mType;

  /**
   * A primitive int, so it reads 0 until set and is never null.
   */
  @Bindable
  protected int mDiscountTimer;

  protected FragmentPackagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView buyText, CardView card, ViewPager2 carousel,
      ConstraintLayout clPackages, AppCompatImageView discountIv, AppCompatTextView discountTv,
      ConstraintLayout fragmentContainer, View frameUpsell, ConstraintLayout frameUpsellParent,
      AppCompatTextView hookTimer, TabLayout indicator, AppCompatImageView ivCouponCross,
      AppCompatImageView ivCross, AppCompatImageView ivDropDown, AppCompatImageView ivLine,
      AppCompatImageView ivPaymentMethodUpi, AppCompatImageView ivPercentageCoupon,
      AppCompatImageView ivTimer1, AppCompatImageView ivTimer2, AppCompatImageView ivTypeIcon,
      AppCompatImageView offerTimerLayout, ConstraintLayout parentLayout, ProgressBar progress,
      View rrPaymentLayout, RecyclerView rvPackages, AppCompatTextView selectDiscountTimer,
      AppCompatTextView tvApplyCoupon, AppCompatTextView tvCouponApplied,
      AppCompatTextView tvCouponName, AppCompatTextView tvOr, AppCompatTextView tvPayVia,
      AppCompatTextView tvSubTitle, AppCompatTextView tvSubsTnC, AppCompatTextView tvTimer,
      AppCompatTextView tvTitle, View viewChangeMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyText = buyText;
    this.card = card;
    this.carousel = carousel;
    this.clPackages = clPackages;
    this.discountIv = discountIv;
    this.discountTv = discountTv;
    this.fragmentContainer = fragmentContainer;
    this.frameUpsell = frameUpsell;
    this.frameUpsellParent = frameUpsellParent;
    this.hookTimer = hookTimer;
    this.indicator = indicator;
    this.ivCouponCross = ivCouponCross;
    this.ivCross = ivCross;
    this.ivDropDown = ivDropDown;
    this.ivLine = ivLine;
    this.ivPaymentMethodUpi = ivPaymentMethodUpi;
    this.ivPercentageCoupon = ivPercentageCoupon;
    this.ivTimer1 = ivTimer1;
    this.ivTimer2 = ivTimer2;
    this.ivTypeIcon = ivTypeIcon;
    this.offerTimerLayout = offerTimerLayout;
    this.parentLayout = parentLayout;
    this.progress = progress;
    this.rrPaymentLayout = rrPaymentLayout;
    this.rvPackages = rvPackages;
    this.selectDiscountTimer = selectDiscountTimer;
    this.tvApplyCoupon = tvApplyCoupon;
    this.tvCouponApplied = tvCouponApplied;
    this.tvCouponName = tvCouponName;
    this.tvOr = tvOr;
    this.tvPayVia = tvPayVia;
    this.tvSubTitle = tvSubTitle;
    this.tvSubsTnC = tvSubsTnC;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.viewChangeMethod = viewChangeMethod;
  }

  /**
   * No body here; the concrete subclass decides how storing the viewmodel updates the bound views.
   */
  public abstract void setViewModel(@Nullable PackagesViewModel viewModel);

  @Nullable
  public PackagesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with setViewModel, storing the value and any resulting view updates belong to the subclass.
   */
  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  /**
   * Takes a primitive, so there is no way to clear the timer back to an unset state.
   */
  public abstract void setDiscountTimer(int discountTimer);

  @Nullable
  public int getDiscountTimer() {
    return mDiscountTimer;
  }

  /**
   * Passes the default component from DataBindingUtil, so this matches calling the four-argument
   * form with that default.
   */
  @NonNull
  public static FragmentPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the concrete subclass for this layout; the explicit type argument
    // returns it as FragmentPackagesBinding.
    return ViewDataBinding.<FragmentPackagesBinding>inflateInternal(inflater, R.layout.fragment_packages, root, attachToRoot, component);
  }
}
