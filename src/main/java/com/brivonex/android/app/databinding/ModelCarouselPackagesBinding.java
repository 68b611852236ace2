/*
 * Defines the binding contract for a carousel package item: five view handles, plus a Carousal
 * item and an isLastVipItem flag that the implementing class binds to those views. The setters are
 * abstract so the implementation can mark its dirty bits and schedule a rebind, and the getters
 * simply return the stored fields. The inflate overloads build the layout through the data binding
 * library and return it as this type.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.io.model.Carousal;

public abstract class ModelCarouselPackagesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLifetimeImage;

  @NonNull
  public final AppCompatImageView ivUrl;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final View viewBgColor;

  /**
   * Stays null until set; a null item leaves the bound texts and image URL empty.
   */
  @Bindable
  protected Carousal mCarouselResponse;

  /**
   * A boxed Boolean, so null is allowed; the implementation unboxes null as false.
   */
  @Bindable
  protected Boolean mIsLastVipItem;

  protected ModelCarouselPackagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivLifetimeImage, AppCompatImageView ivUrl,
      AppCompatTextView titleTv, AppCompatTextView tvDesc, View viewBgColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLifetimeImage = ivLifetimeImage;
    this.ivUrl = ivUrl;
    this.titleTv = titleTv;
    this.tvDesc = tvDesc;
    this.viewBgColor = viewBgColor;
  }

  /**
   * Values reach the views only after a rebind, not when this call returns.
   */
  public abstract void setCarouselResponse(@Nullable Carousal carouselResponse);

  @Nullable
  public Carousal getCarouselResponse() {
    return mCarouselResponse;
  }

  public abstract void setIsLastVipItem(@Nullable Boolean isLastVipItem);

  @Nullable
  public Boolean getIsLastVipItem() {
    return mIsLastVipItem;
  }

  @NonNull
  public static ModelCarouselPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelCarouselPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.model_carousel_packages and casts the result to this
    // binding; attachToRoot follows the usual LayoutInflater rule.
    return ViewDataBinding.<ModelCarouselPackagesBinding>inflateInternal(inflater, R.layout.model_carousel_packages, root, attachToRoot, component);
  }
}
