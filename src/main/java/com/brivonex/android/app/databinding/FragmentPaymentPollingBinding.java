/*
 * Holds typed references to four views of the fragment_payment_polling layout (a back image, a
 * Lottie animation and two text views) plus a bindable PaymentPollingViewModel slot. The static
 * inflate methods build that layout through the data binding runtime and return a concrete
 * subclass, whose constructor passes the found views to this one; setViewModel is left to that
 * subclass.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.packages.ui.main.viewmodel.PaymentPollingViewModel;

public abstract class FragmentPaymentPollingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LottieAnimationView matchLottieAnimation;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTimer;

  /**
   * Null until a view model is stored; getViewModel returns this field as it is, so callers must
   * handle null.
   */
  @Bindable
  protected PaymentPollingViewModel mViewModel;

  /**
   * The view arguments are assigned in the order given, so a subclass must pass them in exactly
   * this order.
   */
  protected FragmentPaymentPollingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, LottieAnimationView matchLottieAnimation,
      AppCompatTextView tvDesc, AppCompatTextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.matchLottieAnimation = matchLottieAnimation;
    this.tvDesc = tvDesc;
    this.tvTimer = tvTimer;
  }

  public abstract void setViewModel(@Nullable PaymentPollingViewModel viewModel);

  @Nullable
  public PaymentPollingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaymentPollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentPollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root may be null, and then no
    // parent layout params are applied.
    return ViewDataBinding.<FragmentPaymentPollingBinding>inflateInternal(inflater, R.layout.fragment_payment_polling, root, attachToRoot, component);
  }
}
