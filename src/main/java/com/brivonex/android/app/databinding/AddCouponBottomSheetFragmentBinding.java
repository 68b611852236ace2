/*
 * Abstract binding for the add_coupon_bottom_sheet_fragment layout. It exposes a coupon-code input
 * and an invalid-code text view as public final fields, and holds a bindable ProductViewModel
 * variable. The concrete subclass writes that variable through the abstract setViewModel, while
 * getViewModel reads it back here. Static inflate methods return the concrete subclass through
 * ViewDataBinding.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.selectproduct.viewmodel.ProductViewModel;

/**
 * Binding for R.layout.add_coupon_bottom_sheet_fragment, rebuilt from the callers of this class:
 * the views they reach by field and the variables they set.
 */
public abstract class AddCouponBottomSheetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText inputCouponCode;

  @NonNull
  public final AppCompatTextView tvInvalidCode;

  @Bindable
  protected ProductViewModel mViewModel;

  protected AddCouponBottomSheetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText inputCouponCode,
      AppCompatTextView tvInvalidCode) {
    // The base class gets the root and local field count first; then the input and the error text
    // view are stored in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputCouponCode = inputCouponCode;
    this.tvInvalidCode = tvInvalidCode;
  }

  /**
   * Left abstract, so each concrete binding decides how storing the view model updates its views.
   */
  public abstract void setViewModel(@Nullable ProductViewModel viewModel);

  @Nullable
  public ProductViewModel getViewModel() {
    // Returns the stored field as is, including null before any view model is set.
    return mViewModel;
  }

  @NonNull
  public static AddCouponBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCouponBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. attachToRoot decides whether the tree is added to root.
    return ViewDataBinding.<AddCouponBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.add_coupon_bottom_sheet_fragment, root, attachToRoot, component);
  }
}
