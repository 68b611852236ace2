/*
 * Base type for the list_timer_item layout binding, declaring no views or variables. A subclass
 * passes its arguments straight to ViewDataBinding, and callers get an instance from one of the
 * two inflate methods, the shorter of which supplies DataBindingUtil's default component.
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

/**
 * Binding for R.layout.list_timer_item, which the mapper registers; no code reaches a view or
 * variable of it.
 */
public abstract class ListTimerItemBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes to ViewDataBinding unchanged; ListTimerItemBindingImpl passes 0.
   */
  protected ListTimerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListTimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListTimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListTimerItemBinding>inflateInternal(inflater, R.layout.list_timer_item, root, attachToRoot, component);
  }
}
