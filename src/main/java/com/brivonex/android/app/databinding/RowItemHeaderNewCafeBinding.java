/*
 * Declares the handle for a new-cafe header row: no view fields, one String title variable with
 * its getter, and inflate entry points for R.layout.row_item_header_new_cafe. The concrete
 * subclass supplies setTitle and writes the title into the layout.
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
 * Binding for R.layout.row_item_header_new_cafe, rebuilt from the callers of this class: the views
 * they reach by field and the variables they set.
 */
public abstract class RowItemHeaderNewCafeBinding extends ViewDataBinding {
  /**
   * Holds the last title set; null until then.
   */
  @Bindable
  protected String mTitle;

  /**
   * No view fields are passed up, since callers reach no view of this layout by field.
   */
  protected RowItemHeaderNewCafeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static RowItemHeaderNewCafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemHeaderNewCafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_item_header_new_cafe and returns its binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<RowItemHeaderNewCafeBinding>inflateInternal(inflater, R.layout.row_item_header_new_cafe, root, attachToRoot, component);
  }
}
