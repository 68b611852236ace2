/*
 * Typed handle on the speed_date_close_popup layout. It exposes the header image and the two
 * button text views as public fields, plus one popup model variable. All inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id. The two forms without a parent inflate
 * detached. The model is set through the abstract setter, which the concrete subclass implements
 * to mark the binding dirty and refresh the texts.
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
import com.brivonex.android.v4.tmcafe.model.SpeedDateDismissPopup;

/**
 * Binding for R.layout.speed_date_close_popup, rebuilt from the callers of this class: the views
 * they reach by field and the variables they set.
 */
public abstract class SpeedDateClosePopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatTextView primaryBtn;

  @NonNull
  public final AppCompatTextView skipBtn;

  /**
   * Read here only by getSpeedDatePopup. Writes go through setSpeedDatePopup, so the subclass can
   * flag a rebind; the getter returns null before the first set.
   */
  @Bindable
  protected SpeedDateDismissPopup mSpeedDatePopup;

  protected SpeedDateClosePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivHeader,
      AppCompatTextView primaryBtn,
      AppCompatTextView skipBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.primaryBtn = primaryBtn;
    this.skipBtn = skipBtn;
  }

  /**
   * Abstract so the subclass can pair storing the model with setting its dirty bit and requesting
   * a rebind.
   */
  public abstract void setSpeedDatePopup(@Nullable SpeedDateDismissPopup speedDatePopup);

  @Nullable
  public SpeedDateDismissPopup getSpeedDatePopup() {
    return mSpeedDatePopup;
  }

  @NonNull
  public static SpeedDateClosePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedDateClosePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpeedDateClosePopupBinding>inflateInternal(inflater, R.layout.speed_date_close_popup, root, attachToRoot, component);
  }

  @NonNull
  public static SpeedDateClosePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedDateClosePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<SpeedDateClosePopupBinding>inflateInternal(inflater, R.layout.speed_date_close_popup, null, false, component);
  }
}
