/*
 * Declares typed references to the eligibility screen's views plus two bindable fields, a list of
 * EligibilityCriteria and a TMHypeViewModel. Static bind methods attach them to an inflated view.
 * setViewModel is abstract, so mViewModel changes only through a subclass. The getters return what
 * was last stored, or null before any set.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel;
import com.brivonex.android.v4.tmcafe.model.EligibilityCriteria;

import java.util.List;

public abstract class FragmentTMHypeCafeEligibilityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final AppCompatTextView headerDescription;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final AppCompatImageView icQuote;

  @NonNull
  public final AppCompatTextView icQuoteTagline;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final NestedScrollView nsvCafeEligibility;

  @NonNull
  public final RecyclerView rvEligibility;

  @Bindable
  protected List<EligibilityCriteria> mEligibilityCriteriaList;

  @Bindable
  protected TMHypeViewModel mViewModel;

  /**
   * Each view argument is stored once in a final field. _localFieldCount passes through to
   * ViewDataBinding as the number of observed slots.
   */
  protected FragmentTMHypeCafeEligibilityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout2, AppCompatTextView headerDescription,
      AppCompatTextView headerTitle, AppCompatImageView icQuote, AppCompatTextView icQuoteTagline,
      AppCompatImageView imageView4, NestedScrollView nsvCafeEligibility,
      RecyclerView rvEligibility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout2 = frameLayout2;
    this.headerDescription = headerDescription;
    this.headerTitle = headerTitle;
    this.icQuote = icQuote;
    this.icQuoteTagline = icQuoteTagline;
    this.imageView4 = imageView4;
    this.nsvCafeEligibility = nsvCafeEligibility;
    this.rvEligibility = rvEligibility;
  }

  @Nullable
  public List<EligibilityCriteria> getEligibilityCriteriaList() {
    return mEligibilityCriteriaList;
  }

  public static FragmentTMHypeCafeEligibilityBinding bind(@NonNull View view) {
    // Passes the default DataBindingComponent, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTMHypeCafeEligibilityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view as the fragment_t_m_hype_cafe_eligibility layout and casts the result to this
    // type.
    return (FragmentTMHypeCafeEligibilityBinding)ViewDataBinding.bind(component, view, R.layout.fragment_t_m_hype_cafe_eligibility);
  }

  public abstract void setViewModel(@Nullable TMHypeViewModel ViewModel);

  @Nullable
  public TMHypeViewModel getViewModel() {
    return mViewModel;
  }
}
