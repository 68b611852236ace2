/*
 * Connects the loader layout's views to this binding and keeps the included arc-loader binding in
 * step with it. The constructor maps the views into an array by slot, passes them to the base
 * class and then invalidates everything. Dirty bits in mDirtyFlags record pending work.
 * invalidateAll and hasPendingBindings also pass down to the child, and executeBindings clears the
 * bits and rebinds only the child, because this layout binds no expressions of its own.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class MissTmLoaderBindingImpl extends MissTmLoaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root that holds the include, slot 1 receives the arc-loader binding, and
        // the text view takes slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"miss_tm_arc_loader"},
            new int[] {1},
            new int[] {com.brivonex.android.app.R.layout.miss_tm_arc_loader});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seeking_matches_tv, 2);
    }

    public MissTmLoaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root, the include and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MissTmLoaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the base class observe the child binding as local field 0,
        // which onFieldChange routes to onChangeArcLoader.
        super(bindingComponent, root, 1
            , (com.brivonex.android.app.databinding.MissTmArcLoaderBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Links the child binding to this one so its changes reach this binding.
        setContainedBinding(this.arcLoader);
        this.missTmLoader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit with no variable in the mapping; setting it marks a full rebind
                // as pending.
                mDirtyFlags = 0x2L;
        }
        arcLoader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here too, so callers see one answer for both
        // layouts.
        if (arcLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding has no variables, so the value is ignored for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        arcLoader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArcLoader((com.brivonex.android.app.databinding.MissTmArcLoaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArcLoader(com.brivonex.android.app.databinding.MissTmArcLoaderBinding ArcLoader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 records that the child changed, and returning true asks the base
                        // class to schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings as part of this pass.
        executeBindingsOn(arcLoader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): arcLoader
        flag 1 (0x2L): null
    flag mapping end*/
}
