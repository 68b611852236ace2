/*
 * Exposes the tvBuy and tvTag text views of the me_products_item layout and a bindable AllProduct.
 * A subclass implements setProduct and writes mProduct, which getProduct returns as stored.
 * Instances come from either inflate overload, and the shorter one uses DataBindingUtil's default
 * component.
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
import com.brivonex.android.v4.me.model.AllProduct;

/**
 * Binding for R.layout.me_products_item, rebuilt from the callers of this class: the views they
 * reach by field and the variables they set.
 */
public abstract class MeProductsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvTag;

  @Bindable
  protected AllProduct mProduct;

  /**
   * tvBuy and tvTag are stored in the order received; MeProductsItemBindingImpl passes slots 4 and
   * 5.
   */
  protected MeProductsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvBuy,
      AppCompatTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBuy = tvBuy;
    this.tvTag = tvTag;
  }

  public abstract void setProduct(@Nullable AllProduct product);

  @Nullable
  public AllProduct getProduct() {
    return mProduct;
  }

  @NonNull
  public static MeProductsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeProductsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeProductsItemBinding>inflateInternal(inflater, R.layout.me_products_item, root, attachToRoot, component);
  }
}
