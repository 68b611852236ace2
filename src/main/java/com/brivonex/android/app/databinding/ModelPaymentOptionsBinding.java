/*
 * Declares the view handles for a payment-option item, together with the PaymentMethods value it
 * binds. The handles are an icon, its parent ConstraintLayout and two FrameLayouts named for the
 * activated and deactivated states, each assigned once in the constructor.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.io.model.PaymentMethods;

public abstract class ModelPaymentOptionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMethodIcon;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final FrameLayout viewActivated;

  @NonNull
  public final FrameLayout viewDeactivated;

  /**
   * Starts null and is read through getMethodResponse.
   */
  @Bindable
  protected PaymentMethods mMethodResponse;

  protected ModelPaymentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMethodIcon, ConstraintLayout parentLayout, FrameLayout viewActivated,
      FrameLayout viewDeactivated) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMethodIcon = ivMethodIcon;
    this.parentLayout = parentLayout;
    this.viewActivated = viewActivated;
    this.viewDeactivated = viewDeactivated;
  }

  public PaymentMethods getMethodResponse() {
    return mMethodResponse;
  }
}
