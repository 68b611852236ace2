/*
 * Drives the text of two TextViews from the title and subtitle strings, using a dirty-bit mask.
 * Those two setters set a bit under the lock, notify listeners and request a rebind.
 * executeBindings then takes a snapshot of the mask, clears it, and writes each TextView only when
 * that view's bit or the full-rebind bit is set.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout/appeal_fragment_0. Slot 0 is the root; no child view is named. Setters only store
 * hideAppealButton, viewModel: no view of this layout reads them.
 */
public class AppealFragmentBindingImpl extends AppealFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null: the root and the two TextViews are found by their binding tags
        // rather than by ids, and no layout is included.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public AppealFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppealFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        // Clearing each tag removes the binding marker that mapBindings used to place the view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It is included in both masks in executeBindings, so
                // a full invalidation redraws both text views.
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
        // Each id is routed to its typed setter. The cast throws ClassCastException if a value of
        // the wrong type comes with a known id, and an unknown id returns false.
        if (37 == variableId) {
            setHideAppealButton((java.lang.Boolean) variable);
        }
        else if (142 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (145 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideAppealButton(@Nullable java.lang.Boolean HideAppealButton) {
        this.mHideAppealButton = HideAppealButton;
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 142, the same id setVariable routes here, then schedules
        // a pass. requestRebind merges repeated calls into one pending pass.
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Same sequence as setSubtitle, for property 145 and dirty bit 0x4.
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.tmcafe.db.viewmodel.TMHypeViewModel ViewModel) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A setter that runs now either shows up
        // in this pass or leaves its own bit for the next one.
        java.lang.String subtitle = mSubtitle;
        java.lang.String title = mTitle;
        // 0x14 is the title bit 0x4 plus the full bit 0x10. For example, after only setTitle the
        // mask is 0x4, so the title is written and the subtitle is skipped, since 0x4 & 0x12 is 0.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // 0x12 is the subtitle bit 0x2 plus the full bit 0x10. A null subtitle is passed to
        // setText unchanged.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hideAppealButton
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): title
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
