/*
 * Connects a FilterOption to the title text of a filter row. setOption stores the option, raises
 * dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the dirty word under the lock. When either bit is set, it writes the option's name to
 * tvTitle. The constructor maps the LinearLayout root and the tv_title view before its
 * invalidateAll, so the first pass writes the title even when no option has been set.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/filter_selection_item_0. Slot 0 is the root; the named views follow in field order,
 * found by id.
 */
public class FilterSelectionItemBindingImpl extends FilterSelectionItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_title goes to slot 1, which the constructor casts to AppCompatTextView and passes up
        // as tvTitle.
        sViewsWithIds.put(R.id.tv_title, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FilterSelectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are requested: 0 for the root and 1 for tv_title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FilterSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the layout marker from the title view after it has been mapped, as is done for
        // the root.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets bit 0x2 and drops any pending 0x1. That is harmless, because
                // executeBindings tests both bits with one mask.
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
        // Id 82 is the same id setOption notifies under. Any other id returns false, which tells
        // the caller the variable does not belong to this layout.
        if (82 == variableId) {
            setOption((com.brivonex.android.v4.likesyou.model.filter.FilterOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable com.brivonex.android.v4.likesyou.model.filter.FilterOption Option) {
        this.mOption = Option;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll. For example, right after construction
            // the flags are 0x2, and a setOption call makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 82, the one setVariable accepts, has changed.
        notifyPropertyChanged(82);
        // The text is not written here; requestRebind schedules the pass in which executeBindings
        // writes it.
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
        // Reading the field once gives the pass a single consistent value, even if setOption runs
        // again during it.
        com.brivonex.android.v4.likesyou.model.filter.FilterOption option = mOption;
        // The mask 0x3 covers both bits. For example, flags of 0x3 give 0x3 & 0x3 = 3, so the
        // title is written. Flags of 0 skip the write.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null option passes null text, which clears the title instead of failing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, option != null ? option.getName() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
