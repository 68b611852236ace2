/*
 * Maps the delete-account pause sheet and accepts a DeleteAccountPopupViewModel variable. The
 * ConstraintLayout root is kept here, and four views found by id go to the superclass in slot
 * order. setVariable routes id 24 to setData, which fills mData for getData. The constructor's
 * invalidateAll sets bit 0x2 and requests a pass. executeBindings then takes and clears the dirty
 * word without touching any view.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/fragment_delete_account_pause_bottom_0. Slot 0 is the root; the named views follow
 * in field order, found by id. Setters only store data: no view of this layout reads it.
 */
public class FragmentDeleteAccountPauseBottomBindingImpl extends FragmentDeleteAccountPauseBottomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 decide which view each superclass parameter receives; they must match the
        // constructor's casts.
        sViewsWithIds.put(R.id.btn_deact_now, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.sLAnimation, 3);
        sViewsWithIds.put(R.id.tv_no_idont_want, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDeleteAccountPauseBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are requested: the root plus four views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteAccountPauseBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // sLAnimation in slot 3 is cast to ShimmerFrameLayout and btn_deact_now in slot 1 to
        // AppCompatButton.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's marker tag was only needed for mapping it into slot 0.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2, replacing the all-ones starting value. Bit 0x1 stays clear,
                // and setData never raises it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because setData leaves the flags alone, this is true only between an invalidateAll
            // and the next pass. For example, it is 0x2 after construction and 0 after the pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 24 is routed to setData. Any other id returns false, so the caller knows this binding
        // does not hold that variable.
        if (24 == variableId) {
            setData((com.brivonex.android.v4.settings.deleteaccount.main.viewmodel.DeleteAccountPopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.brivonex.android.v4.settings.deleteaccount.main.viewmodel.DeleteAccountPopupViewModel Data) {
        // Any object, or null, replaces the previous value; no listener is notified and no rebind
        // is requested.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps a concurrent invalidateAll from being
            // erased before it is seen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
