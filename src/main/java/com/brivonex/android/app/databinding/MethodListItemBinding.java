/*
 * Declares the payment-method list item binding, holding the five views of
 * R.layout.method_list_item and the bindable PaymentMethods item. Subclasses implement
 * setMethodResponse to store the item and refresh the views.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.io.model.PaymentMethods;

public abstract class MethodListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivMethodIcon;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final FrameLayout viewActivated;

  @NonNull
  public final FrameLayout viewDeactivated;

  /**
   * Read through getMethodResponse and written only by the subclass setter.
   */
  @Bindable
  protected PaymentMethods mMethodResponse;

  /**
   * The constructor only stores the views the subclass resolved from the layout. The local field
   * count tells the base class how many observables to track.
   */
  protected MethodListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEmpty, AppCompatImageView ivMethodIcon,
      ConstraintLayout parentLayout, FrameLayout viewActivated, FrameLayout viewDeactivated) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.ivMethodIcon = ivMethodIcon;
    this.parentLayout = parentLayout;
    this.viewActivated = viewActivated;
    this.viewDeactivated = viewDeactivated;
  }

  /**
   * Implementations store the item and schedule a rebind; null is accepted.
   */
  public abstract void setMethodResponse(@Nullable PaymentMethods MethodResponse);

  @Nullable
  public PaymentMethods getMethodResponse() {
    return mMethodResponse;
  }

  /**
   * Uses the process-wide default binding component.
   */
  @NonNull
  public static MethodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MethodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates method_list_item and returns the binding created for that layout,
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<MethodListItemBinding>inflateInternal(inflater, R.layout.method_list_item, root, attachToRoot, component);
  }
}
