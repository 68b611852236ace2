/*
 * Declares the typed handle for an eligibility row: three view fields filled once by the subclass
 * constructor, the EligibilityCriteria model field with its getter, and two inflate entry points
 * that both end in inflateInternal for R.layout.row_eligibility_item. The concrete subclass
 * supplies setEligibilityCriteria and decides how the model reaches the views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.tmcafe.model.EligibilityCriteria;

/**
 * Binding for R.layout.row_eligibility_item, rebuilt from the callers of this class: the views
 * they reach by field and the variables they set.
 */
public abstract class RowEligibilityItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgAction;

  @NonNull
  public final LottieAnimationView lottieLoadingView;

  @NonNull
  public final AppCompatTextView tvErrorTag;

  /**
   * Written only through the subclass setter; the getter returns it as last set, null until then.
   */
  @Bindable
  protected EligibilityCriteria mEligibilityCriteria;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * three views are stored as given, with no null check.
   */
  protected RowEligibilityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgAction,
      LottieAnimationView lottieLoadingView,
      AppCompatTextView tvErrorTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAction = imgAction;
    this.lottieLoadingView = lottieLoadingView;
    this.tvErrorTag = tvErrorTag;
  }

  public abstract void setEligibilityCriteria(@Nullable EligibilityCriteria eligibilityCriteria);

  @Nullable
  public EligibilityCriteria getEligibilityCriteria() {
    return mEligibilityCriteria;
  }

  @NonNull
  public static RowEligibilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEligibilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false the new
    // view is not added to root.
    return ViewDataBinding.<RowEligibilityItemBinding>inflateInternal(inflater, R.layout.row_eligibility_item, root, attachToRoot, component);
  }
}
