/*
 * Holds the two views of the match-guarantee dialog layout, a container and an OK text view, and
 * inflates that layout through data binding. The constructor stores both views, and the inflate
 * overloads differ only in the component passed.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public abstract class FragmentMatchGuaranteeDialogBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout matchGuaranteeTncContainer;
    @NonNull
    public final TextView matchGuaranteeTncOkTv;

    /**
     * Stores the container and OK text view after passing the component, root and field count to
     * ViewDataBinding.
     */
    protected FragmentMatchGuaranteeDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout matchGuaranteeTncContainer,
        TextView matchGuaranteeTncOkTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.matchGuaranteeTncContainer = matchGuaranteeTncContainer;
        this.matchGuaranteeTncOkTv = matchGuaranteeTncOkTv;
    }

    @NonNull
    public static FragmentMatchGuaranteeDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers can skip that argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMatchGuaranteeDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_match_guarantee_dialog, attaching it to root only when attachToRoot is
        // true, and casts the result to this type.
        return (FragmentMatchGuaranteeDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_match_guarantee_dialog, root, attachToRoot, component);
    }
}
