/*
 * Declares the typed binding for a filter option row. Callers reach the title text view through
 * tvTitle and pass in a FilterOption. The concrete binding stores that option in mOption and
 * writes its name into tvTitle. Instances come from the inflate overloads, which hand the
 * filter_selection_item layout to ViewDataBinding.inflateInternal.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.likesyou.model.filter.FilterOption;

/**
 * Binding for R.layout.filter_selection_item, rebuilt from the callers of this class: the views
 * they reach by field and the variables they set.
 */
public abstract class FilterSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written by setOption in the concrete binding; it stays null until an option is set.
   */
  @Bindable
  protected FilterOption mOption;

  protected FilterSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Filled from slot 1 of the mapped views and fixed for the life of the binding.
    this.tvTitle = tvTitle;
  }

  /**
   * The shown implementation stores the value, raises dirty bit 0x1 and requests a rebind so
   * tvTitle is refreshed.
   */
  public abstract void setOption(@Nullable FilterOption option);

  @Nullable
  public FilterOption getOption() {
    return mOption;
  }

  @NonNull
  public static FilterSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, as with LayoutInflater.
    return ViewDataBinding.<FilterSelectionItemBinding>inflateInternal(inflater, R.layout.filter_selection_item, root, attachToRoot, component);
  }
}
