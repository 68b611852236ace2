/*
 * Declares the handle for a new-cafe content row: one public RecyclerView field set by the
 * subclass constructor, a String tag variable with its getter, and inflate entry points for
 * R.layout.row_item_content_new_cafe. The concrete subclass supplies setTag.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;

/**
 * Binding for R.layout.row_item_content_new_cafe, rebuilt from the callers of this class: the
 * views they reach by field and the variables they set.
 */
public abstract class RowItemContentNewCafeBinding extends ViewDataBinding {
  /**
   * Callers reach the list through this field directly; it is set once in the constructor.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the last value passed to setTag; null until set.
   */
  @Bindable
  protected String mTag;

  /**
   * The RecyclerView is stored as given, with no null check.
   */
  protected RowItemContentNewCafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setTag(@Nullable String tag);

  @Nullable
  public String getTag() {
    return mTag;
  }

  @NonNull
  public static RowItemContentNewCafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemContentNewCafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_item_content_new_cafe and returns its binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<RowItemContentNewCafeBinding>inflateInternal(inflater, R.layout.row_item_content_new_cafe, root, attachToRoot, component);
  }
}
