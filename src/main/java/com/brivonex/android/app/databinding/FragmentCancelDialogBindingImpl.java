/*
 * Builds the binding for the cancel dialog layout. Two buttons, a ConstraintLayout card and two
 * text views are found by id and passed to the superclass in slot order, while the LinearLayout
 * root stays in mboundView0. No variable is bound. The constructor maps six slots, clears the
 * root's marker tag, registers the binding on the root and invalidates it. executeBindings then
 * only takes and zeroes the dirty word under the lock.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/fragment_cancel_dialog_0. Slot 0 is the root; the named views follow in field
 * order, found by id.
 */
public class FragmentCancelDialogBindingImpl extends FragmentCancelDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 decide which view reaches which superclass parameter. The order here must
        // match the casts in the constructor.
        sViewsWithIds.put(R.id.btn_negative, 1);
        sViewsWithIds.put(R.id.btn_positive, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.tv_heading, 4);
        sViewsWithIds.put(R.id.tv_subheading, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCancelDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are requested: the root in slot 0 and five views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCancelDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btn_negative and btn_positive take slots 1 and 2 as AppCompatButton, and card takes slot
        // 3 as ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The marker tag on the root served only to map it into slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x1, the only flag defined here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first pass, because the flags are then 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a concurrent invalidateAll is seen by this
            // pass or the next, never lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
