/*
 * Declares the binding type for R.layout.row_redeem_cash, which carries two string variables,
 * label and value. Callers get an instance from one of the static inflate methods and then push
 * both strings through the abstract setters. The Impl subclass implements each setter by storing
 * the string and scheduling a rebind. The getters only read back the last stored field and never
 * touch the views.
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

/**
 * Binding for R.layout.row_redeem_cash: the views and variables the bindings that include it use.
 */
public abstract class RowRedeemCashBinding extends ViewDataBinding {
  /**
   * Last string given to setLabel; the Impl copies it into its first text view during
   * executeBindings, not at the moment it is set.
   */
  @Bindable
  protected String mLabel;

  @Bindable
  protected String mValue;

  protected RowRedeemCashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the Impl, which stores the string and then marks only the label flag dirty.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  /**
   * Uses the default DataBindingComponent; root supplies layout params, and the row is added to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static RowRedeemCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRedeemCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding bound to its root view.
    return ViewDataBinding.<RowRedeemCashBinding>inflateInternal(inflater, R.layout.row_redeem_cash, root, attachToRoot, component);
  }
}
