/*
 * Binding for the cafe content header layout, which exposes no views and carries four bindable
 * values: a Header model, a CafeViewModel, a position and a tag string. inflate loads
 * R.layout.item_cafe_content_header through inflateInternal. The concrete subclass supplies
 * setModel, setTag and setViewModel; position has only a getter declared here.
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
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.Header;

public abstract class ItemCafeContentHeaderBinding extends ViewDataBinding {
  @Bindable
  protected Header mModel;

  @Bindable
  protected CafeViewModel mViewModel;

  /**
   * Boxed Integer that stays null until assigned, so callers of getPosition must check before
   * unboxing.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Read back by getTag; it is this binding's own string and has no link to a view's tag.
   */
  @Bindable
  protected String mTag;

  protected ItemCafeContentHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setModel(@Nullable Header model);

  @Nullable
  public Header getModel() {
    return mModel;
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
  public static ItemCafeContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot reach inflateInternal
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCafeContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated header is added to root as part of
    // inflation.
    return ViewDataBinding.<ItemCafeContentHeaderBinding>inflateInternal(inflater, R.layout.item_cafe_content_header, root, attachToRoot, component);
  }
}
