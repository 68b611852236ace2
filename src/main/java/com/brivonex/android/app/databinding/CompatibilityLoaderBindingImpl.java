/*
 * Binds a loader layout whose root LinearLayout includes the arcloader_without_line layout as a
 * nested binding. It has no variables or expressions of its own, so its work is forwarding
 * invalidation, pending checks, the lifecycle owner and execution to that included binding. Slot 0
 * watches the child binding for whole-object changes through onFieldChange.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class CompatibilityLoaderBindingImpl extends CompatibilityLoaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes one layout, and that layout's binding is placed at index 1
        // of the two-entry array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"arcloader_without_line"},
            new int[] {1},
            new int[] {R.layout.arcloader_without_line});
        sViewsWithIds = null;
    }

    public CompatibilityLoaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CompatibilityLoaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.brivonex.android.app.databinding.ArcloaderWithoutLineBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Linking the child as a contained binding ties its rebind requests to this binding, so
        // both are flushed together.
        setContainedBinding(this.arcLoaderLayout);
        this.missTmLoader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full invalidation of this layout also redoes
        // every binding in the included layout.
        arcLoaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included binding has unapplied changes.
        if (arcLoaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so any LiveData it observes follows
        // the same lifecycle as this one.
        arcLoaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArcLoaderLayout((com.brivonex.android.app.databinding.ArcloaderWithoutLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArcLoaderLayout(com.brivonex.android.app.databinding.ArcloaderWithoutLineBinding ArcLoaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because only the child has anything to
            // bind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(arcLoaderLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): arcLoaderLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
