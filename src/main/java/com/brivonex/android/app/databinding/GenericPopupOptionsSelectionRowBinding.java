/*
 * Provides the typed entry points for inflating generic_popup_options_selection_row. The binding
 * exposes no view fields and no variables, so it serves to inflate the row and reach its root
 * through getRoot. Both inflate overloads end in ViewDataBinding.inflateInternal with this layout
 * id.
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
 * Binding for R.layout.generic_popup_options_selection_row, which the mapper registers; no code
 * reaches a view or variable of it.
 */
public abstract class GenericPopupOptionsSelectionRowBinding extends ViewDataBinding {
  /**
   * Passes the observed-field count straight to the base class; the subclass gives 0.
   */
  protected GenericPopupOptionsSelectionRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GenericPopupOptionsSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenericPopupOptionsSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GenericPopupOptionsSelectionRowBinding>inflateInternal(inflater, R.layout.generic_popup_options_selection_row, root, attachToRoot, component);
  }
}
