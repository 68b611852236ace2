/*
 * Binds a Step to a trial row: sub_title goes to desc, title to title, and icon_url, through
 * setImageFromURL, to iv. setItem stores the step, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings swaps out the bits under the lock and rewrites the
 * three views when either bit is set.
 */
package com.brivonex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTrialRowBindingImpl extends ItemTrialRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no id-only views: every view this binding touches is found through its layout
        // marker.
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll resets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemTrialRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the icon, 2 the title and 3 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTrialRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.desc.setTag(null);
        this.iv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues a first pass, which writes the views from the current item, still null at this
        // point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (60 == variableId) {
            setItem((com.brivonex.android.v4.packages.data.model.Step) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.brivonex.android.v4.packages.data.model.Step Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 alone makes the next pass rewrite all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.packages.data.model.Step item = mItem;

        java.lang.String itemIcon_url = null;
        java.lang.String itemSub_title = null;
        java.lang.String itemTitle = null;

        // 0x3 covers either a new item or a full invalidation. With a null item, all three values
        // stay null and are still passed to the views.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.icon_url
                itemIcon_url = item.getIcon_url();
                // read item.sub_title
                itemSub_title = item.getSub_title();
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, itemSub_title);
            com.brivonex.android.v4.other.BindingAdapterKt.setImageFromURL(this.iv, itemIcon_url, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
}
