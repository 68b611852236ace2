/*
 * Declares the views and four variables of a cafe list row: a callback, a user model, a position
 * and a view model. The variable fields are protected and no setters are declared here, so only a
 * subclass assigns them. The getters return whatever was stored last, or null before that.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback;
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel;
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.SectionUser;

public abstract class RowCafeOtherViewAllBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    protected RecyclerCallback mCallback;
    @Nullable
    protected SectionUser mModel;
    /**
     * Boxed, so the position can be null, and unboxing the getter's result to int before a value
     * is set throws NullPointerException.
     */
    @Nullable
    protected Integer mPosition;
    @Nullable
    protected CafeViewModel mViewModel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCall;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView layGradient;
    @NonNull
    public final android.widget.LinearLayout layName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvComingSoon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRelation;

    /**
     * Views must be passed in this exact order, and the four variables are not constructor
     * arguments, so they start as null.
     */
    protected RowCafeOtherViewAllBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatImageView ivCall
            , androidx.appcompat.widget.AppCompatImageView layGradient
            , android.widget.LinearLayout layName
            , androidx.appcompat.widget.AppCompatTextView tvComingSoon
            , androidx.appcompat.widget.AppCompatTextView tvName
            , androidx.appcompat.widget.AppCompatTextView tvRelation
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivCall = ivCall;
        this.layGradient = layGradient;
        this.layName = layName;
        this.tvComingSoon = tvComingSoon;
        this.tvName = tvName;
        this.tvRelation = tvRelation;
    }

    @Nullable
    public CafeViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @Nullable
    public SectionUser getModel() {
        return mModel;
    }

    /**
     * Returns the stored callback unchecked, so callers must handle null.
     */
    @Nullable
    public RecyclerCallback getCallback() {
        return mCallback;
    }

}
