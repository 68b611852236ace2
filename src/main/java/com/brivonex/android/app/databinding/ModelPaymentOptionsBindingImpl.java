/*
 * Ties a payment-option row to its icon, inner constraint layout and two frame layouts, and
 * accepts one variable, a PaymentMethods value. The constructor maps the tree into five slots and
 * passes slots 1 to 4 to the parent in that order. It then sets the full-refresh bit and schedules
 * a pass. setVariable routes id 75 to setMethodResponse; any other id returns false, so a caller
 * can tell the variable was not taken.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/model_payment_options_0. Slot 0 is the root; the named views follow in field order,
 * found by id. Setters only store methodResponse: no view of this layout reads it.
 */
public class ModelPaymentOptionsBindingImpl extends ModelPaymentOptionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_method_icon, 1);
        sViewsWithIds.put(R.id.parentLayout, 2);
        sViewsWithIds.put(R.id.view_activated, 3);
        sViewsWithIds.put(R.id.view_deactivated, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ModelPaymentOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root and the four ids listed above; a view whose id is missing from
        // the map is never captured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModelPaymentOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; 0x1 is kept for methodResponse, as the mapping at
                // the end of the class records.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether 0x1, 0x2 or both.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(75, methods) passes methods to the setter and returns true;
        // setVariable with any other id changes nothing and returns false.
        if (75 == variableId) {
            setMethodResponse((com.brivonex.android.io.model.PaymentMethods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMethodResponse(@Nullable com.brivonex.android.io.model.PaymentMethods MethodResponse) {
        this.mMethodResponse = MethodResponse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared as one step under the lock, and nothing in this pass
        // writes to a view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): methodResponse
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
