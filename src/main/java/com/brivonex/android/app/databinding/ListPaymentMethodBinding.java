/*
 * Declares a binding for the payment method list layout. Its only member is the RecyclerView
 * rvMethods, and with no variables to bind, callers set up that list directly after inflating.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;

public abstract class ListPaymentMethodBinding extends ViewDataBinding {
  /**
   * The list view exposed to callers; assigned once, in the constructor, from the inflated layout.
   */
  @NonNull
  public final RecyclerView rvMethods;

  /**
   * Keeps the RecyclerView located during inflation and forwards the root and field count to the
   * base class.
   */
  protected ListPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMethods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMethods = rvMethods;
  }

  @NonNull
  public static ListPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListPaymentMethodBinding>inflateInternal(inflater, R.layout.list_payment_method, parent, attachToParent, component);
  }
}
