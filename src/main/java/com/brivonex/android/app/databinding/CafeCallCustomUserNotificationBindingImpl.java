/*
 * Maps the notification layout's views into the parent's fields and keeps the two variables, but
 * draws nothing from them. setIsCallFromChat and setProfile touch no dirty bit, so bits 0x1 and
 * 0x2 are never raised. Only invalidateAll sets a bit (0x4), and executeBindings just consumes the
 * flags.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/cafe_call_custom_user_notification_0. Slot 0 is the root; the named views follow in
 * field order, found by id. Setters only store isCallFromChat, profile: no view of this layout
 * reads them.
 */
public class CafeCallCustomUserNotificationBindingImpl extends CafeCallCustomUserNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to the slot the constructor reads it from, 1 to 6; mapBindings fills
        // each slot from the view with that id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.caller_name, 1);
        sViewsWithIds.put(R.id.cardview, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.ic_call_cut, 4);
        sViewsWithIds.put(R.id.iv_call_accept, 5);
        sViewsWithIds.put(R.id.notification_parent, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CafeCallCustomUserNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root FrameLayout at 0, plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CafeCallCustomUserNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // The root is not among the public fields, so it is kept here privately; callers reach it
        // through getRoot().
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 47 routes to isCallFromChat and id 102 to profile. Either cast throws
        // ClassCastException if the value has another type.
        if (47 == variableId) {
            setIsCallFromChat((java.lang.Boolean) variable);
        }
        else if (102 == variableId) {
            setProfile((com.brivonex.android.io.model.SuggestionProfile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCallFromChat(@Nullable java.lang.Boolean IsCallFromChat) {
        // No requestRebind or notifyPropertyChanged follows, so callbacks registered on this
        // binding hear nothing of the change.
        this.mIsCallFromChat = IsCallFromChat;
    }
    @Override
    public void setProfile(@Nullable com.brivonex.android.io.model.SuggestionProfile Profile) {
        this.mProfile = Profile;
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
            // Nothing is bound, so clearing the flags is the whole pass. hasPendingBindings then
            // stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCallFromChat
        flag 1 (0x2L): profile
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
