/*
 * Shows a plus sign followed by the item count in the one text view of a cafe "view all" item,
 * using the data binding dirty-flag scheme. Setters store a value, set a bit in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the object's lock,
 * then writes only the parts whose bits are set. The constructor maps two views from the inflated
 * root and calls invalidateAll so that the first pass writes everything.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout/item_cafe_view_all_0. Slot 0 is the root; no child view is named. Setters only
 * store image, tag, viewModel: no view of this layout reads them.
 */
public class ItemCafeViewAllBindingImpl extends ItemCafeViewAllBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ItemCafeViewAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a two-slot array from the inflated root, and the casts in the next constructor
        // rely on it. Slot 0 must be a ConstraintLayout and slot 1 an AppCompatTextView; a layout
        // change that alters either type throws ClassCastException there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCafeViewAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is tracked, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding all-dirty and schedules the first bind, so the count text is written
        // even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 is the invalidate-all bit, and the 0x12 test
                // in executeBindings includes it, so the text is rewritten even if
                // setMoreItemCount was never called.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, whether from invalidateAll or a setter, until
            // executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setImage((java.lang.String) variable);
        }
        else if (77 == variableId) {
            setMoreItemCount((java.lang.Integer) variable);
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
    public void setImage(@Nullable java.lang.String Image) {
        this.mImage = Image;
    }
    @Override
    public void setMoreItemCount(@Nullable java.lang.Integer MoreItemCount) {
        this.mMoreItemCount = MoreItemCount;
        synchronized(this) {
            // Bit 0x2 is the moreItemCount bit that the 0x12 mask in executeBindings checks.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners added with addOnPropertyChangedCallback that property 77 changed.
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setTag(@Nullable java.lang.String Tag) {
        this.mTag = Tag;
    }
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running meanwhile sets bits for
            // the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer moreItemCount = mMoreItemCount;
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null Integer into 0, so null shows as "+0", while 5 shows as "+5".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, "+" + androidx.databinding.ViewDataBinding.safeUnbox(moreItemCount));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): moreItemCount
        flag 2 (0x4L): tag
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
