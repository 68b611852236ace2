/*
 * Keeps a Filter and two Boolean flags; each setter sets its own dirty bit (0x1, 0x2, 0x4),
 * notifies listeners and asks for a rebind. executeBindings then takes and clears the bits and
 * applies only the affected parts: the filter's title to the title text, the first flag to the
 * options list and the second to both seek bar views. Bit 0x8, set by invalidateAll, is part of
 * every mask, so a full refresh applies all three. Views come from a mapBindings pass over the
 * root into an 8-slot array.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class LikesYouFilterItemBindingImpl extends LikesYouFilterItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 7 are views reached by id only; the views in slots 1 to 4 are the ones whose
        // values are set in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView, 5);
        sViewsWithIds.put(R.id.sv, 6);
        sViewsWithIds.put(R.id.bottomLine, 7);
    }
    /**
     * -1 sets every bit, so work counts as pending before the first invalidateAll.
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LikesYouFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LikesYouFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionsRecyclerView.setTag(null);
        this.seekBar.setTag(null);
        this.seekBarTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit past the three variable bits; the masks 0x9, 0xa and 0xc each
                // contain it, so every block runs.
                mDirtyFlags = 0x8L;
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
        // Ids 35, 108 and 112 must match the setters' notifyPropertyChanged calls; an unknown id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (35 == variableId) {
            setFilter((com.brivonex.android.v4.likesyou.model.Filter) variable);
        }
        else if (108 == variableId) {
            setRecyclerViewVisibility((java.lang.Boolean) variable);
        }
        else if (112 == variableId) {
            setSeekbarLayoutVisibility((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable com.brivonex.android.v4.likesyou.model.Filter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setRecyclerViewVisibility(@Nullable java.lang.Boolean RecyclerViewVisibility) {
        this.mRecyclerViewVisibility = RecyclerViewVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setSeekbarLayoutVisibility(@Nullable java.lang.Boolean SeekbarLayoutVisibility) {
        this.mSeekbarLayoutVisibility = SeekbarLayoutVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a setter firing mid-rebind
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.likesyou.model.Filter filter = mFilter;
        java.lang.Boolean recyclerViewVisibility = mRecyclerViewVisibility;
        java.lang.Boolean seekbarLayoutVisibility = mSeekbarLayoutVisibility;
        java.lang.String filterGetTitle = null;
        boolean seekbarLayoutVisibilityJavaLangBoolean = false;
        boolean recyclerViewVisibilityJavaLangBoolean = false;

        // 0x9 means the filter bit or a full refresh; a null filter leaves the title null.
        if ((dirtyFlags & 0x9L) != 0) {



                // read filter.getTitle()
                filterGetTitle = (filter != null) ? filter.getTitle() : null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox maps null to false, so the options list stays hidden until the flag is set
            // to true.
            recyclerViewVisibilityJavaLangBoolean = safeUnbox(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            seekbarLayoutVisibilityJavaLangBoolean = safeUnbox(seekbarLayoutVisibility);
        }
        // Views are written only after all values are read, using the same masks, so each view
        // changes only when its own input is dirty.
        if ((dirtyFlags & 0xaL) != 0) {
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.optionsRecyclerView, recyclerViewVisibilityJavaLangBoolean);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // One flag drives both the seek bar and its title, so they always share visibility.
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.seekBar, seekbarLayoutVisibilityJavaLangBoolean);
            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.seekBarTitle, seekbarLayoutVisibilityJavaLangBoolean);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null filter or a null title passes null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, filterGetTitle);
        }
    }
}
