/*
 * Offers only inflation for the filter_selection_checkbox_item layout, with no view fields and no
 * variables. Callers get back a binding whose sole uses are getRoot() and the standard
 * ViewDataBinding methods.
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
 * Binding for R.layout.filter_selection_checkbox_item, which the mapper registers; no code reaches
 * a view or variable of it.
 */
public abstract class FilterSelectionCheckboxItemBinding extends ViewDataBinding {
  /**
   * Protected, so instances come from inflate or the data binding library rather than from
   * callers.
   */
  protected FilterSelectionCheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FilterSelectionCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterSelectionCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root before
    // returning.
    return ViewDataBinding.<FilterSelectionCheckboxItemBinding>inflateInternal(inflater, R.layout.filter_selection_checkbox_item, root, attachToRoot, component);
  }
}
