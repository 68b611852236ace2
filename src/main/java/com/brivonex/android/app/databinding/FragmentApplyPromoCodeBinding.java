/*
 * Holds typed references to the promo code sheet's views, including the code entry field and an
 * error text. It also keeps one bindable ApplyPromoCodeViewModel. Unlike the other bindings here,
 * its factories take no parent: they always inflate R.layout.fragment_apply_promo_code with a null
 * root and attachToRoot false. The caller is then responsible for attaching the returned root
 * view.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.promoCode.ApplyPromoCodeViewModel;

public abstract class FragmentApplyPromoCodeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView bottomSheetGrapple;

    @NonNull
    public final AppCompatEditText etPromoCode;

    @NonNull
    public final AppCompatTextView tvCodeLabel;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvPromoTitle;

    /**
     * Written only by the subclass's setViewModel; null until then.
     */
    @Bindable
    protected ApplyPromoCodeViewModel mViewModel;

    /**
     * Views arrive in this exact order from the subclass; _localFieldCount sizes ViewDataBinding's
     * table of observed fields.
     */
    protected FragmentApplyPromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView bottomSheetGrapple, AppCompatEditText etPromoCode,
            AppCompatTextView tvCodeLabel, AppCompatTextView tvError,
            AppCompatTextView tvPromoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetGrapple = bottomSheetGrapple;
        this.etPromoCode = etPromoCode;
        this.tvCodeLabel = tvCodeLabel;
        this.tvError = tvError;
        this.tvPromoTitle = tvPromoTitle;
    }

    /**
     * The concrete binding decides what setting the model does to the views.
     */
    public abstract void setViewModel(@Nullable ApplyPromoCodeViewModel viewModel);

    /**
     * Returns the stored model unchanged; null before setViewModel is called.
     */
    @Nullable
    public ApplyPromoCodeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Single-argument form that uses DataBindingUtil's default component at call time.
     */
    @NonNull
    public static FragmentApplyPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentApplyPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and attachToRoot false mean the layout's own root becomes the binding's
        // root, and nothing is added to any parent.
        return ViewDataBinding.<FragmentApplyPromoCodeBinding>inflateInternal(
                inflater, R.layout.fragment_apply_promo_code, null, false, component);
    }
}
