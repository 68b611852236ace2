/*
 * Abstract binding for R.layout.appeal_submit_fragment. It exposes six views as public final
 * fields and holds one bindable view-model field. A subclass finds the views in the inflated tree
 * and passes them to the protected constructor. The static inflate and bind methods load or attach
 * the layout through ViewDataBinding, using DataBindingUtil's default component when none is
 * given.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel;

/**
 * Binding for R.layout.appeal_submit_fragment: the named views of its Impl, in the order its
 * constructor passes them, and the variables its setters take.
 */
public abstract class AppealSubmitFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it points to the same view
   * for the binding's whole life.
   */
  @NonNull
  public final AppCompatTextView btnAppeal;

  @NonNull
  public final ConstraintLayout designBottomSheet;

  @NonNull
  public final AppCompatEditText etReasonToAppeal;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Changed only through the abstract setter; the subclass decides whether a change schedules a
   * rebind.
   */
  @Bindable
  protected TMHypeViewModel mViewModel;

  /**
   * Arguments are matched by position. btnAppeal, tvHeader and tvTitle share the type
   * AppCompatTextView, so swapping two of them would compile and yet bind the wrong views.
   */
  protected AppealSubmitFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAppeal,
      ConstraintLayout designBottomSheet,
      AppCompatEditText etReasonToAppeal,
      AppCompatImageView ivCross,
      AppCompatTextView tvHeader,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAppeal = btnAppeal;
    this.designBottomSheet = designBottomSheet;
    this.etReasonToAppeal = etReasonToAppeal;
    this.ivCross = ivCross;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable TMHypeViewModel viewModel);

  @Nullable
  public TMHypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AppealSubmitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppealSubmitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding attached to its root.
    return ViewDataBinding.<AppealSubmitFragmentBinding>inflateInternal(inflater, R.layout.appeal_submit_fragment, root, attachToRoot, component);
  }

  public static AppealSubmitFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppealSubmitFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of R.layout.appeal_submit_fragment.
    return (AppealSubmitFragmentBinding)bind(component, view, R.layout.appeal_submit_fragment);
  }
}
