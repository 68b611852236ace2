/*
 * Inflates the home empty-view layout, whose binding declares no views or variables. The
 * three-argument inflate passes DataBindingUtil's default component to the four-argument form.
 * That form inflates R.layout.item_home_empty_view and returns the binding.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public abstract class ItemHomeEmptyViewBinding extends ViewDataBinding {
  protected ItemHomeEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHomeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed straight to inflateInternal. attachToParent decides whether the
   * inflated root is added to parent.
   */
  @NonNull
  @Deprecated
  public static ItemHomeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeEmptyViewBinding>inflateInternal(inflater, R.layout.item_home_empty_view, parent, attachToParent, component);
  }
}
