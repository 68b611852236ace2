/*
 * Holds typed view references and two bindable variables, a banner string and a PaymentMethods
 * value, for the layout R.layout.cred_method_item. The constructor only stores the views handed in
 * by a concrete subclass. setBannerText and setMethodResponse are left to that subclass, and the
 * getters return the protected fields it fills. Both inflate overloads go through
 * ViewDataBinding.inflateInternal, and the shorter one supplies DataBindingUtil's default
 * component.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.io.model.PaymentMethods;

public abstract class CredMethodItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivMethodIcon;

    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final AppCompatTextView tvDiscountText;

    @NonNull
    public final AppCompatTextView tvSubHeading;

    @NonNull
    public final FrameLayout viewActivated;

    @NonNull
    public final FrameLayout viewDeactivated;

    @NonNull
    public final View viewSquare;

    @NonNull
    public final View viewSquareActivated;

    /**
     * Filled by the subclass setter. getBannerText returns it as stored, which may be null.
     */
    @Bindable
    protected String mBannerText;

    @Bindable
    protected PaymentMethods mMethodResponse;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable fields the
     * subclass may register.
     */
    protected CredMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivMethodIcon, ConstraintLayout parentLayout,
            AppCompatTextView tvDiscountText, AppCompatTextView tvSubHeading,
            FrameLayout viewActivated, FrameLayout viewDeactivated, View viewSquare,
            View viewSquareActivated) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMethodIcon = ivMethodIcon;
        this.parentLayout = parentLayout;
        this.tvDiscountText = tvDiscountText;
        this.tvSubHeading = tvSubHeading;
        this.viewActivated = viewActivated;
        this.viewDeactivated = viewDeactivated;
        this.viewSquare = viewSquare;
        this.viewSquareActivated = viewSquareActivated;
    }

    public abstract void setBannerText(@Nullable String s);

    @Nullable
    public String getBannerText() {
        return mBannerText;
    }

    public abstract void setMethodResponse(@Nullable PaymentMethods paymentMethods);

    @Nullable
    public PaymentMethods getMethodResponse() {
        return mMethodResponse;
    }

    @NonNull
    public static CredMethodItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CredMethodItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root. The returned binding is
        // cast to CredMethodItemBinding.
        return ViewDataBinding.<CredMethodItemBinding>inflateInternal(inflater, R.layout.cred_method_item, root, attachToRoot, component);
    }
}
