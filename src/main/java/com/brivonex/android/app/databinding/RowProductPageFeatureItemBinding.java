/*
 * Typed handle for the feature row layout: it holds one ProductFeature and exposes no views to
 * callers. The subclass implements setFeature and, on each bind pass, fills an image and a title
 * from the stored value. Both inflate overloads end in inflateInternal with this layout id.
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
import com.brivonex.android.v4.selectproduct.model.ProductFeature;

/**
 * Binding for R.layout.row_product_page_feature_item, rebuilt from the callers of this class: the
 * views they reach by field and the variables they set.
 */
public abstract class RowProductPageFeatureItemBinding extends ViewDataBinding {
  /**
   * The last ProductFeature given to setFeature; the subclass reads it in its bind pass, and a
   * null value passes a null image URL and title on.
   */
  @Bindable
  protected ProductFeature mFeature;

  protected RowProductPageFeatureItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations mark the value dirty and schedule a rebind, so the views update on the next
   * pass.
   */
  public abstract void setFeature(@Nullable ProductFeature feature);

  @Nullable
  public ProductFeature getFeature() {
    return mFeature;
  }

  @NonNull
  public static RowProductPageFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductPageFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_product_page_feature_item under root, attaching only if attachToRoot
    // is true.
    return ViewDataBinding.<RowProductPageFeatureItemBinding>inflateInternal(inflater, R.layout.row_product_page_feature_item, root, attachToRoot, component);
  }
}
