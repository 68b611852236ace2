/*
 * Keeps one text view in step with the name of a TMCafeMemberResponse. setAvailableUser stores the
 * member, raises bit 0x1 and asks for a rebind, and invalidateAll raises bit 0x2. executeBindings
 * later takes and clears the flags under the lock and, when either bit is set, copies getFname()
 * into the text view. Since sViewsWithIds is null, both views are found by their binding tags, and
 * no named view fields are exposed.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout/cafe_banner_more_item_0: the tile after the first seven members, its text (slot 1) the entry's name
 * ("+N More").
 */
public class CafeBannerMoreItemBindingImpl extends CafeBannerMoreItemBinding  {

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

    public CafeBannerMoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root ConstraintLayout, 1 for the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CafeBannerMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The text is bound once on the first pass even if setAvailableUser is never called; in
        // that case the name is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 alone stands for a full refresh and replaces any
                // pending bits.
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
        // Id 4 is the only one this layout accepts. Any other id returns false, so the caller can
        // tell the variable does not belong here.
        if (4 == variableId) {
            setAvailableUser((com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvailableUser(@Nullable com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse AvailableUser) {
        this.mAvailableUser = AvailableUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that id 4 changed, before the rebind is
        // queued.
        notifyPropertyChanged(4);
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
            // Taking and zeroing the flags in one locked step means a setter racing this method
            // either lands in this pass or sets a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse availableUser = mAvailableUser;
        java.lang.String availableUserGetFname = null;

        // Mask 0x3 covers both bits. Flags 0x1 after a setter and 0x2 after invalidateAll both
        // reach the text, and a null member passes null, which empties the text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (availableUser != null) {
                    availableUserGetFname = availableUser.getFname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, availableUserGetFname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): availableUser
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
