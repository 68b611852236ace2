/*
 * Holds the three view references and the view-model field for a payment-modes bottom sheet.
 * inflate passes the layout to ViewDataBinding.inflateInternal, whose result must be a concrete
 * subclass, since this class is abstract. That subclass fills the view fields through the
 * constructor and implements setViewModel.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.packages.ui.main.viewmodel.PaymentModesBottomSheetViewModel;

public abstract class FragmentPaymentModesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rrPaymentModesLayout;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final View view2;

  /**
   * Read by getViewModel; nothing in this class writes it, so it stays null until a subclass
   * assigns it.
   */
  @Bindable
  protected PaymentModesBottomSheetViewModel mViewModel;

  protected FragmentPaymentModesBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rrPaymentModesLayout, AppCompatTextView tvPaymentMethod,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rrPaymentModesLayout = rrPaymentModesLayout;
    this.tvPaymentMethod = tvPaymentMethod;
    this.view2 = view2;
  }

  public abstract void setViewModel(
      @Nullable PaymentModesBottomSheetViewModel viewModel);

  @Nullable
  public PaymentModesBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaymentModesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentModesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_payment_modes_bottom_sheet, and the explicit type argument gives
    // the binding its return type.
    return ViewDataBinding.<FragmentPaymentModesBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_payment_modes_bottom_sheet, root, attachToRoot, component);
  }
}
