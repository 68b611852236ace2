/*
 * Declares the icon, title and description views of a trial step row, plus the inflation entry
 * points and a bindable Step item whose setter the generated subclass supplies. Inflating through
 * the static methods loads item_trial_row, and setItem then drives what the views show.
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
import com.brivonex.android.v4.packages.data.model.Step;

public abstract class ItemTrialRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView desc;
    @NonNull
    public final AppCompatImageView iv;
    @NonNull
    public final AppCompatTextView title;
    /**
     * Null until setItem runs; getItem returns it unchanged.
     */
    @Bindable
    protected Step mItem;

    protected ItemTrialRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView desc, AppCompatImageView iv, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = desc;
        this.iv = iv;
        this.title = title;
    }

    @NonNull
    public static ItemTrialRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default binding component, so both overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTrialRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated row is added to root, as with LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_trial_row, root, attachToRoot, component);
    }

    public abstract void setItem(@Nullable Step Item);

    @Nullable
    public Step getItem() {
        return mItem;
    }
}
