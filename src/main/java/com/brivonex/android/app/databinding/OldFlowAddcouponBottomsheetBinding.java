/*
 * Holds the coupon bottom sheet's views as public final fields: the root ConstraintLayout, the
 * code EditText and four TextViews. Subclasses locate these views and pass them up through the
 * protected constructor.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class OldFlowAddcouponBottomsheetBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout designBottomSheet;
    @NonNull
    public final EditText inputCouponCode;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvBottomSheetHeading;
    @NonNull
    public final TextView tvInvalidCode;
    /**
     * The base constructor receives the component, root and observed-field count before each view
     * is assigned to its field.
     */
    protected OldFlowAddcouponBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout designBottomSheet
        , EditText inputCouponCode
        , TextView textView5
        , TextView tvApply
        , TextView tvBottomSheetHeading
        , TextView tvInvalidCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.designBottomSheet = designBottomSheet;
        this.inputCouponCode = inputCouponCode;
        this.textView5 = textView5;
        this.tvApply = tvApply;
        this.tvBottomSheetHeading = tvBottomSheetHeading;
        this.tvInvalidCode = tvInvalidCode;
    }
}
