/*
 * Holds references to the views of a location-editing screen, namely a city field, a results list,
 * a progress bar and next and back controls, plus a slot for the astro view model. It also
 * inflates edit_location_fragment into a binding. A concrete subclass implements setViewModel, and
 * getViewModel returns whatever that call stored.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.astro.viewmodel.AstroViewModel;

public abstract class EditLocationFragmentBinding extends ViewDataBinding {
  public final AppCompatButton btnNext;

  public final ConstraintLayout designBottomSheet;

  public final AppCompatEditText etCity;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivCity;

  public final ProgressBar progress;

  public final RecyclerView recyclerview;

  public final AppCompatTextView titleTv;

  /**
   * Stays null until setViewModel is called on the subclass.
   */
  protected AstroViewModel mViewModel;

  /**
   * The subclass passes the views in from its mapped bindings array, and this constructor only
   * stores them.
   */
  protected EditLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNext, ConstraintLayout designBottomSheet, AppCompatEditText etCity,
      AppCompatImageView ivBack, AppCompatImageView ivCity, ProgressBar progress,
      RecyclerView recyclerview, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.designBottomSheet = designBottomSheet;
    this.etCity = etCity;
    this.ivBack = ivBack;
    this.ivCity = ivCity;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.titleTv = titleTv;
  }

  public abstract void setViewModel(AstroViewModel viewModel);

  public AstroViewModel getViewModel() {
    return mViewModel;
  }

  public static EditLocationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Follows LayoutInflater's rules: root supplies layout parameters, and attachToRoot decides
    // whether the inflated view is added to it. The default binding component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditLocationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast relies on R.layout.edit_location_fragment being bound to this class; any other
    // binding type would throw ClassCastException.
    return (EditLocationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_location_fragment, root, attachToRoot, component);
  }
}
