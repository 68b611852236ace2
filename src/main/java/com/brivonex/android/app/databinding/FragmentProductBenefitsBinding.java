/*
 * Holds references to six views of the fragment_product_benefits layout (a button, a RecyclerView
 * and four text views) plus a bindable ProductBenefitsViewModel slot. inflate builds the layout
 * through the data binding runtime and returns the concrete subclass. That subclass finds the
 * views, passes them to this constructor and implements setViewModel so that the bound texts
 * refresh.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.journeyafterbuying.main.viewmodel.ProductBenefitsViewModel;

public abstract class FragmentProductBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGo;

  /**
   * Nothing in the binding fills this view from the view model; its contents are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvBenifits;

  @NonNull
  public final AppCompatTextView tvBottomDesc;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null until set; the subclass reads it once per binding pass.
   */
  @Bindable
  protected ProductBenefitsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class allocates; the shown
   * subclass passes 5, one for each text LiveData.
   */
  protected FragmentProductBenefitsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnGo, RecyclerView rvBenifits,
      AppCompatTextView tvBottomDesc, AppCompatTextView tvDesc, AppCompatTextView tvSubTitle,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.rvBenifits = rvBenifits;
    this.tvBottomDesc = tvBottomDesc;
    this.tvDesc = tvDesc;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(
      @Nullable ProductBenefitsViewModel viewModel);

  @Nullable
  public ProductBenefitsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProductBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root may be null, and then no
    // parent layout params are applied.
    return ViewDataBinding.<FragmentProductBenefitsBinding>inflateInternal(inflater, R.layout.fragment_product_benefits, root, attachToRoot, component);
  }
}
