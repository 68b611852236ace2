/*
 * Declares the payment-method section header binding, holding the root, a heading text view and
 * view2 from R.layout.method_section_header. It also keeps a bindable title string that subclasses
 * set through setTitle.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public abstract class MethodSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final View view2;

  /**
   * Holds the last title set; the subclass setter writes it and getTitle reads it.
   */
  @Bindable
  protected String mTitle;

  /**
   * Stores the views the subclass resolved; the local field count goes to the base class.
   */
  protected MethodSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout parentLayout, AppCompatTextView tvHeading, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.tvHeading = tvHeading;
    this.view2 = view2;
  }

  /**
   * Implementations store the title, which may be null, and schedule a rebind.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static MethodSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MethodSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates method_section_header and returns its binding, attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<MethodSectionHeaderBinding>inflateInternal(inflater, R.layout.method_section_header, root, attachToRoot, component);
  }
}
