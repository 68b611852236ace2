/*
 * Holds the sixteen views of the payment popup layout as public final fields and provides static
 * inflate helpers. The one-argument inflate fetches the default binding component from
 * DataBindingUtil and delegates to the two-argument form. That form inflates
 * R.layout.payment_popup with no parent and without attaching, then casts the result to this type.
 * The caller therefore has to add the returned root view to a container or dialog itself.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public abstract class PaymentPopupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton action;
    @NonNull
    public final TextView amount;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final LinearLayout cancelLayout;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final ImageButton mailIcon;
    @NonNull
    public final RelativeLayout mailLayout;
    @NonNull
    public final TextView mailNow;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final TextView paymentStatus;
    @NonNull
    public final TextView reason;
    @NonNull
    public final ImageButton statusIcon;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView transactionId;
    @NonNull
    public final TextView type;
    @NonNull
    public final ImageButton typeIcon;
    /**
     * The base constructor stores the component, root and observed-field count, and then each view
     * is assigned. Because the fields are final, each one refers to the same view for the
     * binding's whole lifetime.
     */
    protected PaymentPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton action
        , TextView amount
        , RelativeLayout bottomLayout
        , LinearLayout cancelLayout
        , TextView helpText
        , ImageButton mailIcon
        , RelativeLayout mailLayout
        , TextView mailNow
        , RelativeLayout mainLayout
        , TextView paymentStatus
        , TextView reason
        , ImageButton statusIcon
        , LinearLayout topLayout
        , TextView transactionId
        , TextView type
        , ImageButton typeIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.amount = amount;
        this.bottomLayout = bottomLayout;
        this.cancelLayout = cancelLayout;
        this.helpText = helpText;
        this.mailIcon = mailIcon;
        this.mailLayout = mailLayout;
        this.mailNow = mailNow;
        this.mainLayout = mainLayout;
        this.paymentStatus = paymentStatus;
        this.reason = reason;
        this.statusIcon = statusIcon;
        this.topLayout = topLayout;
        this.transactionId = transactionId;
        this.type = type;
        this.typeIcon = typeIcon;
    }
    @NonNull
    public static PaymentPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, so any binding adapters registered there also
        // apply to this inflation.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PaymentPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, no parent layout params are applied to the
        // root.
        return ((PaymentPopupBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.payment_popup, null, false, component));
    }
}
