/*
 * Declares the recycler view field and the inflate entry points of the redeem validation layout;
 * there is no bindable variable. The subclass passes the recycler view into the constructor, and
 * callers reach it through recyclerView. Both inflate overloads end in inflateInternal with this
 * layout, and the shorter one supplies the default component.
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

/**
 * Binding for R.layout.view_redeem_validation, rebuilt from the callers of this class: the views
 * they reach by field and the variables they set.
 */
public abstract class ViewRedeemValidationBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the binding itself writes no data into it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected ViewRedeemValidationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewRedeemValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRedeemValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRedeemValidationBinding>inflateInternal(inflater, R.layout.view_redeem_validation, root, attachToRoot, component);
  }
}
