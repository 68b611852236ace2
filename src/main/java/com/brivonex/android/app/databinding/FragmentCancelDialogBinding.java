/*
 * Holds the views of the cancel dialog layout as public final fields: a card, a heading, a
 * subheading, and positive and negative buttons. It declares no bindable variables, and the
 * inflate methods build a concrete binding from R.layout.fragment_cancel_dialog.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public abstract class FragmentCancelDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvSubheading;

  /**
   * The view arguments follow the alphabetical order of the field names, so a subclass must pass
   * its located views in that order.
   */
  protected FragmentCancelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNegative, AppCompatButton btnPositive, ConstraintLayout card,
      AppCompatTextView tvHeading, AppCompatTextView tvSubheading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.card = card;
    this.tvHeading = tvHeading;
    this.tvSubheading = tvSubheading;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil and delegates to the four-argument
   * overload.
   */
  @NonNull
  public static FragmentCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding for it.
    return ViewDataBinding.<FragmentCancelDialogBinding>inflateInternal(inflater, R.layout.fragment_cancel_dialog, root, attachToRoot, component);
  }
}
