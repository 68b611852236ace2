/*
 * Drives a ProgressBar and an empty-state text view of the date-request layout from two Boolean
 * variables. Each setter stores its value, raises its own dirty bit and schedules a rebind;
 * executeBindings then updates only the views whose bits are set. Bit 2 is in both masks, so
 * invalidateAll refreshes both views.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/fragment_t_m_cafe_date_request_0. Slot 0 is the root; the named views follow in
 * field order, found by id.
 */
public class FragmentTMCafeDateRequestBindingImpl extends FragmentTMCafeDateRequestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The named children go to slots 3 and 4; slots 1 and 2 hold the progress bar and text
        // view kept privately below.
        sViewsWithIds.put(R.id.iv_cross, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public FragmentTMCafeDateRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the two private views and the two named children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTMCafeDateRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone marks a full rebind, and both masks in executeBindings contain it.
                mDirtyFlags = 0x4L;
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
        // Ids 69 and 128 go to the two setters; any other id leaves variableSet false, which tells
        // the caller the variable is not part of this layout.
        if (69 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (128 == variableId) {
            setShowNoDateRequestView((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 0 marks loading; the lock keeps this read-modify-write from losing a bit that
            // another thread sets at the same time.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 69 changed, then queues the rebind that
        // applies the new value.
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setShowNoDateRequestView(@Nullable java.lang.Boolean ShowNoDateRequestView) {
        this.mShowNoDateRequestView = ShowNoDateRequestView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so bits set while the views update stay
        // pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        java.lang.Boolean showNoDateRequestView = mShowNoDateRequestView;
        // 0x5 is loading plus full rebind. Example: after only setLoading, dirtyFlags is 0x1; 0x1
        // & 0x5 is 1, so the bar updates, while 0x1 & 0x6 is 0 and the text view is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns null into false, so the bar is GONE unless loading is true; the text
            // view below follows the same rule.
            this.mboundView1.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(loading)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(showNoDateRequestView)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): showNoDateRequestView
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
