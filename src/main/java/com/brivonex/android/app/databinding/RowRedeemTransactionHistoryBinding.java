/*
 * Declares the binding type for R.layout.row_redeem_transaction_history, which carries a single
 * TransactionHistory variable named model. Callers inflate it through the static methods and hand
 * it one model per row via setModel. The Impl subclass turns the model's fields into the row's
 * text. getModel only returns the last stored reference.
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
import com.brivonex.android.v4.referral.model.TransactionHistory;

/**
 * Binding for R.layout.row_redeem_transaction_history: the views and variables the bindings that
 * include it use.
 */
public abstract class RowRedeemTransactionHistoryBinding extends ViewDataBinding {
  /**
   * Last model passed to setModel, possibly null; the Impl reads it at bind time.
   */
  @Bindable
  protected TransactionHistory mModel;

  protected RowRedeemTransactionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The Impl stores the model and marks one dirty bit, which later rebinds all three text views
   * together.
   */
  public abstract void setModel(@Nullable TransactionHistory model);

  @Nullable
  public TransactionHistory getModel() {
    return mModel;
  }

  @NonNull
  public static RowRedeemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the row is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRedeemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_redeem_transaction_history through inflateInternal and returns the
    // typed binding.
    return ViewDataBinding.<RowRedeemTransactionHistoryBinding>inflateInternal(inflater, R.layout.row_redeem_transaction_history, root, attachToRoot, component);
  }
}
