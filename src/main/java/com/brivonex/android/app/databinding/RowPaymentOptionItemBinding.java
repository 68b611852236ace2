/*
 * Declares the typed handle for the payment option row layout: one PaymentOption variable and two
 * static inflate entry points. Callers inflate through either overload, and both end in
 * ViewDataBinding.inflateInternal with this layout id. They then hand the row a PaymentOption
 * through setPaymentOption, and the concrete subclass decides what that setter does with it.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.selectproduct.model.PaymentOption;

/**
 * Binding for R.layout.row_payment_option_item, rebuilt from the callers of this class: the views
 * they reach by field and the variables they set.
 */
public abstract class RowPaymentOptionItemBinding extends ViewDataBinding {
  /**
   * Holds the last value the subclass stored from setPaymentOption; it is null until a value is
   * set, and getPaymentOption returns it unchanged.
   */
  @Bindable
  protected PaymentOption mPaymentOption;

  protected RowPaymentOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass implements storage and any rebind scheduling, and getPaymentOption reads back
   * whatever it stored.
   */
  public abstract void setPaymentOption(@Nullable PaymentOption paymentOption);

  @Nullable
  public PaymentOption getPaymentOption() {
    return mPaymentOption;
  }

  @NonNull
  public static RowPaymentOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that supplies the process-wide default DataBindingComponent, so the result matches
    // the four-argument form called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPaymentOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.row_payment_option_item under root, attaching only when
    // attachToRoot is true, and returns the binding for that layout typed as this class.
    return ViewDataBinding.<RowPaymentOptionItemBinding>inflateInternal(inflater, R.layout.row_payment_option_item, root, attachToRoot, component);
  }
}
