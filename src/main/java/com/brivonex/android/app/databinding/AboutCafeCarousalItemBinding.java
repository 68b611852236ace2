/*
 * Data binding class for the about cafe carousel item layout. It holds the bound CafeCarousel in a
 * bindable field and leaves setCarouselItem to a subclass. The inflate overloads build the layout
 * through ViewDataBinding, using the default binding component unless the caller passes one.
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
import com.brivonex.android.v4.tmcafe.model.CafeCarousel;

/**
 * Binding for R.layout.about_cafe_carousal_item, rebuilt from the callers of this class: the views
 * they reach by field and the variables they set.
 */
public abstract class AboutCafeCarousalItemBinding extends ViewDataBinding {
  /**
   * getCarouselItem returns only what a subclass stores here; it is null until set.
   */
  @Bindable
  protected CafeCarousel mCarouselItem;

  protected AboutCafeCarousalItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; the concrete binding must implement it.
   */
  public abstract void setCarouselItem(@Nullable CafeCarousel carouselItem);

  @Nullable
  public CafeCarousel getCarouselItem() {
    return mCarouselItem;
  }

  @NonNull
  public static AboutCafeCarousalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutCafeCarousalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<AboutCafeCarousalItemBinding>inflateInternal(inflater, R.layout.about_cafe_carousal_item, root, attachToRoot, component);
  }
}
