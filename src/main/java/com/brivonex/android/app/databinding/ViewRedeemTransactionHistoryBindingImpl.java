/*
 * Feeds a RecyclerBindingList into the recycler view of the transaction history layout. setList
 * stores the list, sets flag 0 and schedules a rebind. executeBindings then calls
 * setRecyclerLinearAdapter with the list and the row layout whenever flag 0 or the full-rebind
 * flag 1 is set, so the adapter call is repeated on every list change.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout/view_redeem_transaction_history_0. Slot 0 is the root; no child view is named.
 */
public class ViewRedeemTransactionHistoryBindingImpl extends ViewRedeemTransactionHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views come from layout tags, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ViewRedeemTransactionHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewRedeemTransactionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 67 selects the list; any other id returns false.
        if (67 == variableId) {
            setList((com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setList(@Nullable com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList List) {
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the @Bindable list hear of the change at once; the recycler view is rebound
        // later.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so the newest list is used even if setList ran more than
        // once since the last rebind.
        com.brivonex.android.v4.other.recyclerviewbase.RecyclerBindingList list = mList;
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on the first rebind too, when the list may still be null. The row layout and
            // the other arguments are fixed; only the list varies.
            com.brivonex.android.v4.other.recyclerviewbase.CustomBindingAdapterKt.setRecyclerLinearAdapter(this.mboundView1, list, com.brivonex.android.app.R.layout.row_redeem_transaction_history, null, null, false, false, false, 0, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): list
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
