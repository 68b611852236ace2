/*
 * Declares the list variable and the inflate entry points of the redeem transaction history
 * layout, which exposes no view fields. A subclass implements setList to store the list and bind
 * it to its recycler view. getList returns the stored value, and both inflate overloads go through
 * inflateInternal with this layout.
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
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList;

/**
 * Binding for R.layout.view_redeem_transaction_history: the views and variables the bindings that
 * include it use.
 */
public abstract class ViewRedeemTransactionHistoryBinding extends ViewDataBinding {
  /**
   * Null until setList is called; the abstract type only holds it for getList.
   */
  @Bindable
  protected RecyclerBindingList mList;

  protected ViewRedeemTransactionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setList(@Nullable RecyclerBindingList list);

  @Nullable
  public RecyclerBindingList getList() {
    return mList;
  }

  @NonNull
  public static ViewRedeemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRedeemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRedeemTransactionHistoryBinding>inflateInternal(inflater, R.layout.view_redeem_transaction_history, root, attachToRoot, component);
  }
}
