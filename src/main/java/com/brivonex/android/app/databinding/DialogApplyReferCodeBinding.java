/*
 * Declares the abstract binding for the dialog_apply_refer_code layout: five view references fixed
 * in the constructor, one bindable ReferralVM, and four plain fields. Only the vm has an abstract
 * setter here. The concrete binding supplies that setter and uses the vm to drive the refer-code
 * text. The inflate methods create the concrete binding, optionally attached to a parent.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.genericpopup.model.FullScreenGenericPayload;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback;
import com.brivonex.android.v4.referral.ReferralVM;

public abstract class DialogApplyReferCodeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText etReferCode;
    @NonNull
    public final AppCompatTextView tvApplyCode;
    @NonNull
    public final AppCompatTextView tvNoSparks;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final View view;
    protected RecyclerCallback mClickCallback;
    protected RecyclerBindingList mIconList;
    protected FullScreenGenericPayload mPopStyle;
    protected int mSelection;
    @Bindable
    protected ReferralVM mVm;

    protected DialogApplyReferCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText etReferCode, AppCompatTextView tvApplyCode, AppCompatTextView tvNoSparks,
            AppCompatTextView tvTitle, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etReferCode = etReferCode;
        this.tvApplyCode = tvApplyCode;
        this.tvNoSparks = tvNoSparks;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    /**
     * The return type is a primitive int, so it is 0 until a selection is stored.
     */
    @Nullable
    public int getSelection() {
        return mSelection;
    }

    @Nullable
    public FullScreenGenericPayload getPopStyle() {
        return mPopStyle;
    }

    @Nullable
    public RecyclerBindingList getIconList() {
        return mIconList;
    }

    @Nullable
    public RecyclerCallback getClickCallback() {
        return mClickCallback;
    }

    /**
     * An implementation must store the vm and schedule a rebind so the refer-code field reflects
     * it.
     */
    public abstract void setVm(@Nullable ReferralVM vm);

    @Nullable
    public ReferralVM getVm() {
        return mVm;
    }

    /**
     * Passes root and attachToRoot straight through; with attachToRoot false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static DialogApplyReferCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogApplyReferCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast is to the abstract type; the concrete binding is chosen for the layout id
        // R.layout.dialog_apply_refer_code.
        return ViewDataBinding.<DialogApplyReferCodeBinding>inflateInternal(inflater, R.layout.dialog_apply_refer_code, root, attachToRoot, _bindingComponent);
    }
}
