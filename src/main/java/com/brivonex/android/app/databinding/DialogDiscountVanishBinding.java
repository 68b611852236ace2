/*
 * Declares the views and two bindable variables of the discount dialog layout, and offers static
 * helpers that inflate it. The concrete subclass fills the view fields from the inflated hierarchy
 * and turns a PressBack model into text and an image. Callers inflate the layout and hand a
 * PressBack to setPopStyle. The subclass then writes that model's strings into the views on its
 * next binding pass.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.io.model.PressBack;

public abstract class DialogDiscountVanishBinding extends ViewDataBinding {

    @NonNull
    public final View blueCircle;

    @NonNull
    public final AppCompatImageView cardCircle;

    @NonNull
    public final AppCompatTextView tvNoDiscount;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvWantDiscount;

    @NonNull
    public final View view;

    @NonNull
    public final View whiteCircle;

    /**
     * Stored here but written only through the subclass's setPopStyle, which also marks it dirty
     * so the next binding pass re-reads every string it supplies.
     */
    @Bindable
    @SuppressWarnings("unused")
    protected PressBack mPopStyle;

    @Bindable
    @SuppressWarnings("unused")
    protected int mSelection;

    /**
     * Receives views the subclass has already located in the inflated hierarchy; none may be null,
     * and each is kept for the life of the binding. _localFieldCount tells the base class how many
     * observable fields the subclass may register.
     */
    protected DialogDiscountVanishBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull View blueCircle, @NonNull AppCompatImageView cardCircle,
            @NonNull AppCompatTextView tvNoDiscount, @NonNull AppCompatTextView tvSubTitle,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWantDiscount,
            @NonNull View view, @NonNull View whiteCircle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blueCircle = blueCircle;
        this.cardCircle = cardCircle;
        this.tvNoDiscount = tvNoDiscount;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvWantDiscount = tvWantDiscount;
        this.view = view;
        this.whiteCircle = whiteCircle;
    }

    @Nullable
    public int getSelection() {
        return mSelection;
    }

    /**
     * Abstract so the concrete binding can flag the change and schedule a rebind instead of only
     * storing the value.
     */
    public abstract void setPopStyle(@Nullable PressBack popStyle);

    @Nullable
    public PressBack getPopStyle() {
        return mPopStyle;
    }

    /**
     * Uses the app's default binding component; with attachToRoot true the inflated tree is added
     * to root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static DialogDiscountVanishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DialogDiscountVanishBinding.inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDiscountVanishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component
    ) {
        // Inflates R.layout.dialog_discount_vanish and lets the data binding library build the
        // matching binding; the cast relies on that layout being bound to this type.
        return (DialogDiscountVanishBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.dialog_discount_vanish, root, attachToRoot,
                        component);
    }

}
