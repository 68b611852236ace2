/*
 * Base binding class for the cafe opt-out layout: it keeps final references to that layout's
 * images, buttons, text views and background views, and has no bindable variables. The static bind
 * methods attach a binding to an already inflated view of that layout, and a subclass supplies the
 * views from the mapped bindings array.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

/**
 * Every field is set once in the constructor and never reassigned, so callers can read the views
 * straight from the binding.
 */
public abstract class FragmentCafeOptOutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final View dottedBottomLine;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPerson;

  @NonNull
  public final ConstraintLayout layoutItemsContainer;

  @NonNull
  public final AppCompatTextView tvCafeOptOut;

  @NonNull
  public final AppCompatTextView tvPrimaryBtn;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewParentLightBlueBg;

  @NonNull
  public final View viewPrimaryBtn;

  protected FragmentCafeOptOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView3, View dottedBottomLine, AppCompatImageView ivClose,
      AppCompatImageView ivPerson, ConstraintLayout layoutItemsContainer,
      AppCompatTextView tvCafeOptOut, AppCompatTextView tvPrimaryBtn,
      AppCompatTextView tvSubtitle, AppCompatTextView tvTitle, View viewParentLightBlueBg,
      View viewPrimaryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView3 = appCompatImageView3;
    this.dottedBottomLine = dottedBottomLine;
    this.ivClose = ivClose;
    this.ivPerson = ivPerson;
    this.layoutItemsContainer = layoutItemsContainer;
    this.tvCafeOptOut = tvCafeOptOut;
    this.tvPrimaryBtn = tvPrimaryBtn;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewParentLightBlueBg = viewParentLightBlueBg;
    this.viewPrimaryBtn = viewPrimaryBtn;
  }

  @NonNull
  public static FragmentCafeOptOutBinding bind(@NonNull View view) {
    // Uses the app-wide default binding component for the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCafeOptOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCafeOptOutBinding)bind(component, view, R.layout.fragment_cafe_opt_out);
  }
}
