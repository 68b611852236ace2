/*
 * Holds fixed references to the views of a single-package layout, together with two bindable
 * variables, a type string and a SinglePackageViewModel. The constructor receives each view once,
 * stores it in a final field, and passes the observed-field count on to ViewDataBinding. The
 * getters return whatever was last stored in the protected variable fields, or null if nothing has
 * been stored yet.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.brivonex.android.v4.packages.ui.main.viewmodel.SinglePackageViewModel;

/**
 * Abstract, so a concrete subclass must supply executeBindings and the other binding work for
 * these fields.
 */
public abstract class FragmentSinglePackageBinding extends ViewDataBinding {
  public final AppCompatButton btnCancel;

  public final AppCompatTextView buyText;

  public final CardView card;

  public final ViewPager2 carousel;

  public final ConstraintLayout clPackages;

  public final AppCompatImageView discountIv;

  public final AppCompatTextView discountTv;

  public final ConstraintLayout fragmentContainer;

  public final TabLayout indicator;

  public final AppCompatImageView ivCross;

  public final AppCompatImageView ivTypeIcon;

  public final ConstraintLayout parentLayout;

  public final ProgressBar progress;

  public final ShimmerFrameLayout sLAnimation;

  public final AppCompatTextView tvSubsTnC;

  public final AppCompatTextView tvTotalPrice;

  public final AppCompatTextView tvUpgradePlan;

  public final AppCompatTextView tvUpgradeText;

  public final View viewGrayLine;

  /**
   * Bindable variable returned by getType; no setter appears here, so a subclass must assign it.
   */
  protected String mType;

  /**
   * Bindable view model returned by getViewModel; like mType, it is null until a subclass assigns
   * it.
   */
  protected SinglePackageViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged and must match the number of
   * observables the subclass tracks; the view arguments must come in this exact order.
   */
  protected FragmentSinglePackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCancel, AppCompatTextView buyText, CardView card,
      ViewPager2 carousel, ConstraintLayout clPackages, AppCompatImageView discountIv,
      AppCompatTextView discountTv, ConstraintLayout fragmentContainer, TabLayout indicator,
      AppCompatImageView ivCross, AppCompatImageView ivTypeIcon, ConstraintLayout parentLayout,
      ProgressBar progress, ShimmerFrameLayout sLAnimation, AppCompatTextView tvSubsTnC,
      AppCompatTextView tvTotalPrice, AppCompatTextView tvUpgradePlan,
      AppCompatTextView tvUpgradeText, View viewGrayLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.buyText = buyText;
    this.card = card;
    this.carousel = carousel;
    this.clPackages = clPackages;
    this.discountIv = discountIv;
    this.discountTv = discountTv;
    this.fragmentContainer = fragmentContainer;
    this.indicator = indicator;
    this.ivCross = ivCross;
    this.ivTypeIcon = ivTypeIcon;
    this.parentLayout = parentLayout;
    this.progress = progress;
    this.sLAnimation = sLAnimation;
    this.tvSubsTnC = tvSubsTnC;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUpgradePlan = tvUpgradePlan;
    this.tvUpgradeText = tvUpgradeText;
    this.viewGrayLine = viewGrayLine;
  }

  /**
   * Returns the stored model as is, which may be null.
   */
  public SinglePackageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Returns the stored type string, which is null before any assignment.
   */
  public String getType() {
    return mType;
  }
}
