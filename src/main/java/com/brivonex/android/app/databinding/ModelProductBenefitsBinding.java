/*
 * Declares the public face of the product-benefit row binding: a bindable ProductBenefitsItem
 * model held here, an abstract setter that a concrete binding fills in, and two inflate entry
 * points. The three-argument inflate forwards to the four-argument one with the default component.
 * That one inflates R.layout.model_product_benefits and returns the binding typed to this class.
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
import com.brivonex.android.v4.journeyafterbuying.data.model.ProductBenefitsItem;

/**
 * Binding for R.layout.model_product_benefits, rebuilt from the callers of this class: the views
 * they reach by field and the variables they set.
 */
public abstract class ModelProductBenefitsBinding extends ViewDataBinding {
  @Bindable
  protected ProductBenefitsItem mModel;

  protected ModelProductBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable ProductBenefitsItem model);

  @Nullable
  public ProductBenefitsItem getModel() {
    return mModel;
  }

  @NonNull
  public static ModelProductBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelProductBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelProductBenefitsBinding>inflateInternal(inflater, R.layout.model_product_benefits, root, attachToRoot, component);
  }
}
