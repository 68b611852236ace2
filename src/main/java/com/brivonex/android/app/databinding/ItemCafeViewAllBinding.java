/*
 * Declares the typed binding for the cafe view-all item layout with four bindable inputs: an image
 * string, a more-item count, a tag string and a CafeViewModel. Each input has an abstract setter
 * for a subclass to implement and a getter that returns the stored field. No view fields are
 * exposed. Callers inflate through the static methods, which resolve R.layout.item_cafe_view_all
 * through ViewDataBinding.inflateInternal.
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
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel;

/**
 * Binding for R.layout.item_cafe_view_all, rebuilt from the callers of this class: the views they
 * reach by field and the variables they set.
 */
public abstract class ItemCafeViewAllBinding extends ViewDataBinding {
  @Bindable
  protected String mImage;

  /**
   * Boxed so it can hold null; getMoreItemCount returns null until a value has been set.
   */
  @Bindable
  protected Integer mMoreItemCount;

  @Bindable
  protected String mTag;

  @Bindable
  protected CafeViewModel mViewModel;

  /**
   * A subclass decides the observed-field count, and this constructor only passes it on to the
   * base class.
   */
  protected ItemCafeViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImage(@Nullable String image);

  @Nullable
  public String getImage() {
    return mImage;
  }

  public abstract void setMoreItemCount(@Nullable Integer moreItemCount);

  @Nullable
  public Integer getMoreItemCount() {
    return mMoreItemCount;
  }

  public abstract void setTag(@Nullable String tag);

  @Nullable
  public String getTag() {
    return mTag;
  }

  public abstract void setViewModel(@Nullable CafeViewModel viewModel);

  @Nullable
  public CafeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCafeViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCafeViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is forwarded as given; the three-argument overload supplies
    // DataBindingUtil's default.
    return ViewDataBinding.<ItemCafeViewAllBinding>inflateInternal(inflater, R.layout.item_cafe_view_all, root, attachToRoot, component);
  }
}
