/*
 * Finds the hashtag layout's views and hands them to the superclass. With no variables or
 * expressions, the binding pass only clears the dirty flag. mapBindings fills three slots: the
 * root container in slot 0, and the flow layout and edit layout in slots 1 and 2, found by their
 * ids.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutHashtagViewBindingImpl extends LayoutHashtagViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivonex.android.app.R.id.hash_tags, 1);
        sViewsWithIds.put(com.brivonex.android.app.R.id.hashtags_edit_layout, 2);
    }

    public LayoutHashtagViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 becomes hashtagsContainer, which is also the root, so the superclass receives
        // bindings[1], bindings[0], bindings[2] in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHashtagViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tag used while mapping the root.
        this.hashtagsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag. It just marks the binding as pending until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to update, so clearing the flags is all the binding pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
