/*
 * Fills the dialog's subtitle text view from the subtitle variable, while the yes, no and report
 * views pass up as plain fields. setSubtitle raises bit 2 and schedules a rebind; executeBindings
 * copies mSubtitle and writes it into the text view when bit 2 or the full-rebind bit 3 is set.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/fragment_t_m_cafe_rating_confirmation_dialog_0. Slot 0 is the root; the named views
 * follow in field order, found by id. Setters only store myProfilePic, otherUserPic: no view of
 * this layout reads them.
 */
public class FragmentTMCafeRatingConfirmationDialogBindingImpl extends FragmentTMCafeRatingConfirmationDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The named views take slots 2 to 4; slot 1 is the private subtitle view.
        sViewsWithIds.put(R.id.tv_no, 2);
        sViewsWithIds.put(R.id.tvReport, 3);
        sViewsWithIds.put(R.id.tv_yes, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public FragmentTMCafeRatingConfirmationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the subtitle view and the three named text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTMCafeRatingConfirmationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 marks a full rebind and is part of the 0xc mask, so the first pass writes
                // the subtitle even while it is still null.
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
        // Ids 78, 85 and 142 go to their setters; any other id leaves variableSet false.
        if (78 == variableId) {
            setMyProfilePic((java.lang.String) variable);
        }
        else if (85 == variableId) {
            setOtherUserPic((java.lang.String) variable);
        }
        else if (142 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyProfilePic(@Nullable java.lang.String MyProfilePic) {
        // Raises no dirty bit and queues no rebind, so this call does not change
        // hasPendingBindings.
        this.mMyProfilePic = MyProfilePic;
    }
    @Override
    public void setOtherUserPic(@Nullable java.lang.String OtherUserPic) {
        this.mOtherUserPic = OtherUserPic;
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            // Bit 2 marks subtitle; it is set under the lock that executeBindings also takes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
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
            // The flags are read and zeroed together, so a setSubtitle during the view update
            // stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = mSubtitle;
        // 0xc is bits 2 and 3. Example: after only setSubtitle the flags are 0x4, and 0x4 & 0xc is
        // nonzero, so the text is set; after invalidateAll the flags are 0x8, which also matches.
        if ((dirtyFlags & 0xcL) != 0) {
            // Passes the subtitle into the text view as read, null included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myProfilePic
        flag 1 (0x2L): otherUserPic
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
