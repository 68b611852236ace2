/*
 * Holds typed references to the views of the apply-promo bottom sheet, including the coupon entry
 * field and the proceed button. It also keeps one bindable PaymentModeViewModel. Callers inflate
 * through the static factories and then hand the model over with setViewModel. How that model
 * affects the views is decided by the concrete subclass; getViewModel returns the stored
 * reference.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.packages.ui.main.viewmodel.PaymentModeViewModel;

public abstract class FragmentApplyPromoBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView appCompatTextView;

    @NonNull
    public final AppCompatButton btnProceed;

    @NonNull
    public final AppCompatEditText etCouponName;

    @NonNull
    public final AppCompatImageView ivPercentageCoupon;

    @NonNull
    public final AppCompatTextView tvEnterText;

    /**
     * Written only by the subclass's setViewModel; null until that is called.
     */
    @Bindable
    protected PaymentModeViewModel mViewModel;

    /**
     * The subclass passes views in this exact order after locating them; _localFieldCount gives
     * ViewDataBinding the number of observed fields.
     */
    protected FragmentApplyPromoBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView appCompatTextView, AppCompatButton btnProceed, AppCompatEditText etCouponName,
            AppCompatImageView ivPercentageCoupon, AppCompatTextView tvEnterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatTextView = appCompatTextView;
        this.btnProceed = btnProceed;
        this.etCouponName = etCouponName;
        this.ivPercentageCoupon = ivPercentageCoupon;
        this.tvEnterText = tvEnterText;
    }

    /**
     * Declared abstract so the concrete binding decides whether setting the model marks anything
     * dirty or requests a rebind.
     */
    public abstract void setViewModel(@Nullable PaymentModeViewModel viewModel);

    /**
     * Returns the stored model without checks; it is null if setViewModel was never called.
     */
    @Nullable
    public PaymentModeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component at call time, which can be null.
     */
    @NonNull
    public static FragmentApplyPromoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.fragment_apply_promo_bottom_sheet through ViewDataBinding.inflateInternal
     * with the caller's component.
     */
    @Deprecated
    @NonNull
    public static FragmentApplyPromoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentApplyPromoBottomSheetBinding>inflateInternal(
                inflater, R.layout.fragment_apply_promo_bottom_sheet, root, attachToRoot, component);
    }
}
