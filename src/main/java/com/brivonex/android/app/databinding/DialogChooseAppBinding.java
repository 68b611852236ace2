/*
 * Declares the binding for the dialog_choose_app layout: two non-null LinearLayouts, one for the
 * camera option and one for the gallery option, with no bindable variables. Inflation goes through
 * the layout resource.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public abstract class DialogChooseAppBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lytCameraPick;
    @NonNull
    public final LinearLayout lytGalleryPick;

    /**
     * The two layouts are stored once and never replaced.
     */
    protected DialogChooseAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout lytCameraPick, LinearLayout lytGalleryPick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lytCameraPick = lytCameraPick;
        this.lytGalleryPick = lytGalleryPick;
    }

    /**
     * Uses the default binding component that DataBindingUtil holds.
     */
    @NonNull
    public static DialogChooseAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogChooseAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // The layout is inflated with no parent and not attached, so the caller must place
        // getRoot() itself, for example as a dialog's content.
        return ViewDataBinding.<DialogChooseAppBinding>inflateInternal(inflater, R.layout.dialog_choose_app, null, false, _bindingComponent);
    }
}
