/*
 * Declares the time-of-birth screen's view references and a bindable AstroViewModel whose setter a
 * subclass provides. Among the views are a TimePicker, an edit text and a next button. The static
 * inflate methods create the binding from R.layout.astro_tob_fragment using DataBindingUtil's
 * default component, and the protected constructor fills the fields.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.astro.viewmodel.AstroViewModel;

public abstract class AstroTobFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout designBottomSheet;

  @NonNull
  public final AppCompatEditText etTob;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final View tobLayout;

  /**
   * Null until a subclass's setViewModel stores a value; nothing in this class assigns it.
   */
  @Bindable
  protected AstroViewModel mViewModel;

  protected AstroTobFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNext, ConstraintLayout designBottomSheet, AppCompatEditText etTob,
      AppCompatImageView ivBack, AppCompatImageView ivClock, ProgressBar progress,
      TimePicker timePicker, AppCompatTextView titleTv, View tobLayout) {
    // Stores each view as given, in field order; no lookup and no null check happen here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.designBottomSheet = designBottomSheet;
    this.etTob = etTob;
    this.ivBack = ivBack;
    this.ivClock = ivClock;
    this.progress = progress;
    this.timePicker = timePicker;
    this.titleTv = titleTv;
    this.tobLayout = tobLayout;
  }

  public abstract void setViewModel(@Nullable AstroViewModel viewModel);

  @Nullable
  public AstroViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AstroTobFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(). With attachToRoot true and a non-null root, the
    // inflated view is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AstroTobFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument acts as a cast, so the binding created for astro_tob_fragment must be an
    // AstroTobFragmentBinding.
    return ViewDataBinding.<AstroTobFragmentBinding>inflateInternal(inflater, R.layout.astro_tob_fragment, root, attachToRoot, component);
  }
}
