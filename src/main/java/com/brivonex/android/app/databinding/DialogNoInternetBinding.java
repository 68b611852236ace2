/*
 * Holds the views of the no-internet dialog layout (a retry button, a card and two text views) and
 * inflates that layout. It declares no bindable variables, so any text or click handling goes
 * through the public view fields.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public abstract class DialogNoInternetBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnRetry;

    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatTextView tvHeader;

    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * Stores views already located in the inflated hierarchy; none of them may be null.
     */
    protected DialogNoInternetBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull AppCompatButton btnRetry, @NonNull CardView card,
            @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.card = card;
        this.tvHeader = tvHeader;
        this.tvMessage = tvMessage;
    }

    /**
     * Takes no parent, so the result is always a detached view tree that the caller must add to a
     * dialog or container itself.
     */
    @NonNull
    public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogNoInternetBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        // Passes null and false, so nothing is attached during inflation and the root's own layout
        // parameters have no parent to apply them.
        return (DialogNoInternetBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.dialog_no_internet, null, false, component);
    }

}
