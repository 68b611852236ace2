/*
 * Typed handle for the product package row layout: it exposes the two price text views directly
 * and holds one Package variable. The subclass finds both views, passes them to the constructor,
 * which stores them as final fields, and implements setPackageItem. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id.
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
import com.brivonex.android.io.model.Package;

/**
 * Binding for R.layout.row_product_package_item, rebuilt from the callers of this class: the views
 * they reach by field and the variables they set.
 */
public abstract class RowProductPackageItemBinding extends ViewDataBinding {
  /**
   * The subclass finds this view by R.id.price; it is non-null once constructed, so callers can
   * set its text directly.
   */
  @NonNull
  public final AppCompatTextView price;

  /**
   * The second price view, found the same way from R.id.price_old.
   */
  @NonNull
  public final AppCompatTextView priceOld;

  /**
   * The last value stored by setPackageItem; it is null until set and is returned as-is by
   * getPackageItem.
   */
  @Bindable
  protected Package mPackageItem;

  protected RowProductPackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView price,
      AppCompatTextView priceOld) {
    super(_bindingComponent, _root, _localFieldCount);
    this.price = price;
    this.priceOld = priceOld;
  }

  public abstract void setPackageItem(@Nullable Package packageItem);

  @Nullable
  public Package getPackageItem() {
    return mPackageItem;
  }

  @NonNull
  public static RowProductPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, the same as calling the four-argument form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_product_package_item under root, attaching only if attachToRoot is
    // true.
    return ViewDataBinding.<RowProductPackageItemBinding>inflateInternal(inflater, R.layout.row_product_package_item, root, attachToRoot, component);
  }
}
