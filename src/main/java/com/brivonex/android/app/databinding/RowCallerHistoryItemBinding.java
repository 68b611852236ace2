/*
 * Inflates a caller history row and exposes its four views plus one date request variable. The
 * short inflate overload supplies the default binding component and defers to the full overload.
 * The full overload inflates the fixed row layout and casts the result to this type.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.v4.tmcafe.model.DateRequest;

public abstract class RowCallerHistoryItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static RowCallerHistoryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes whatever component DataBindingUtil holds as its default, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    protected DateRequest mDateRequest;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivProfile;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvViewProfile;

    protected RowCallerHistoryItemBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatImageView ivProfile
            , androidx.appcompat.widget.AppCompatTextView tvName
            , androidx.appcompat.widget.AppCompatTextView tvTime
            , androidx.appcompat.widget.AppCompatTextView tvViewProfile
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivProfile = ivProfile;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvViewProfile = tvViewProfile;
    }

    /**
     * Implemented by a subclass, and until a value is stored getDateRequest returns null.
     */
    public abstract void setDateRequest(@Nullable DateRequest dateRequest);

    @Nullable
    public DateRequest getDateRequest() {
        return mDateRequest;
    }

    @NonNull
    @Deprecated
    public static RowCallerHistoryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if this layout resource binds to this class, since inflateInternal
        // returns the binding created for that layout.
        return (RowCallerHistoryItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brivonex.android.app.R.layout.row_caller_history_item, root, attachToRoot, component);
    }

}
