/*
 * Holds eleven views of the me_vertical_product_comparison layout as public final fields, plus a
 * bindable FeatureDetails variable. The constructor stores each view exactly as the subclass hands
 * it over, and final keeps it from changing afterwards. setFeatureDetails is left to the subclass,
 * which writes mFeatureDetails for getFeatureDetails to return. Both inflate overloads build the
 * binding for R.layout.me_vertical_product_comparison.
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
import com.brivonex.android.v4.me.model.FeatureDetails;

/**
 * Binding for R.layout.me_vertical_product_comparison: the named views of its Impl, in the order
 * its constructor passes them, and the variables its setters take.
 */
public abstract class MeVerticalProductComparisonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView infoIcon;

  /**
   * Typed as plain View, so text or image methods need a cast.
   */
  @NonNull
  public final View selectPlusView;

  @NonNull
  public final View selectView;

  @NonNull
  public final AppCompatTextView tvFeatureDescription;

  @NonNull
  public final AppCompatTextView tvFeaturesHeading;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvSelectPlus;

  @NonNull
  public final AppCompatTextView tvVip;

  @NonNull
  public final View vFeatureDescription;

  @NonNull
  public final View vFeaturesHeading;

  @NonNull
  public final View vipView;

  /**
   * Null until setFeatureDetails stores a value.
   */
  @Bindable
  protected FeatureDetails mFeatureDetails;

  /**
   * Arguments are matched by position only. Five parameters share the View type and five share
   * AppCompatTextView, so swapping two of the same type compiles and binds the wrong view without
   * any error.
   */
  protected MeVerticalProductComparisonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView infoIcon,
      View selectPlusView,
      View selectView,
      AppCompatTextView tvFeatureDescription,
      AppCompatTextView tvFeaturesHeading,
      AppCompatTextView tvSelect,
      AppCompatTextView tvSelectPlus,
      AppCompatTextView tvVip,
      View vFeatureDescription,
      View vFeaturesHeading,
      View vipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoIcon = infoIcon;
    this.selectPlusView = selectPlusView;
    this.selectView = selectView;
    this.tvFeatureDescription = tvFeatureDescription;
    this.tvFeaturesHeading = tvFeaturesHeading;
    this.tvSelect = tvSelect;
    this.tvSelectPlus = tvSelectPlus;
    this.tvVip = tvVip;
    this.vFeatureDescription = vFeatureDescription;
    this.vFeaturesHeading = vFeaturesHeading;
    this.vipView = vipView;
  }

  public abstract void setFeatureDetails(@Nullable FeatureDetails featureDetails);

  @Nullable
  public FeatureDetails getFeatureDetails() {
    return mFeatureDetails;
  }

  @NonNull
  public static MeVerticalProductComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeVerticalProductComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeVerticalProductComparisonBinding>inflateInternal(inflater, R.layout.me_vertical_product_comparison, root, attachToRoot, component);
  }
}
