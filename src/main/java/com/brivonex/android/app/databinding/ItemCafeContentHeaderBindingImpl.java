/*
 * Backs a cafe content header row whose layout maps only its LinearLayout root. setVariable sends
 * four ids to typed setters, which assign the parent's fields without touching mDirtyFlags or
 * requesting a rebind. The rebind cycle is driven only by invalidateAll, which sets bit 0x10, and
 * executeBindings clears it again.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout/item_cafe_content_header_0. Slot 0 is the root; no child view is named. Setters
 * only store model, viewModel, position, tag: no view of this layout reads them.
 */
public class ItemCafeContentHeaderBindingImpl extends ItemCafeContentHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCafeContentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCafeContentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4 in the mapping below, the bit just past the four variable bits
                // 0x1 to 0x8.
                mDirtyFlags = 0x10L;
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
        // Id 76 goes to setModel, 94 to setPosition, 143 to setTag and 162 to setViewModel, the
        // same id FragmentVideoBindingImpl uses for its viewModel. A value of the wrong type
        // throws ClassCastException, and any other id returns false.
        if (76 == variableId) {
            setModel((com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.Header) variable);
        }
        else if (94 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (143 == variableId) {
            setTag((java.lang.String) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.Header Model) {
        // No notifyPropertyChanged call follows, so observers registered on this binding hear
        // nothing of the new model.
        this.mModel = Model;
    }
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        // A null Integer is stored as is, since nothing here unboxes it.
        this.mPosition = Position;
    }
    @Override
    public void setTag(@Nullable java.lang.String Tag) {
        this.mTag = Tag;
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
            // The flags drop to zero here, and no setter raises them again, so hasPendingBindings
            // stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): position
        flag 3 (0x8L): tag
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
