/*
 * Fills one available-user item from a TMCafeMemberResponse: first name into claire, the profile
 * picture URL into ivProfile, and the user status into ivActiveStatus. It observes no fields.
 * Setting the user or invalidating sets a dirty bit, and executeBindings pushes all three values
 * together whenever either bit is present.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class AvailableUserOnTmBindingImpl extends AvailableUserOnTmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // flImageHolder and cardView2 carry no binding expression, so they are found by ID at
        // slots 4 and 5. Slots 0 to 3 are the root and the three bound views.
        sViewsWithIds.put(R.id.flImageHolder, 4);
        sViewsWithIds.put(R.id.cardView2, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutUser;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivProfile;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivActiveStatus;

    public AvailableUserOnTmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 6 slots to cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AvailableUserOnTmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.claire.setTag(null);
        this.layoutUser = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutUser.setTag(null);
        this.ivProfile = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.ivProfile.setTag(null);
        this.ivActiveStatus = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.ivActiveStatus.setTag(null);
        setRootTag(root);
        // Sets 0x2, and the 0x3 mask in executeBindings includes it, so the first pass binds all
        // three views even before a user is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the same 0x3 mask as the user flag, so a full invalidation and a new
                // user have the same effect.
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
        // Id 4 is the one this binding reports through notifyPropertyChanged for the user
        // variable. Any other id returns false.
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
        // Sets 0x1. Because the model is not observed, later changes inside the same
        // TMCafeMemberResponse object are not shown until it is set again or the binding is
        // invalidated.
        this.mAvailableUser = AvailableUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            mDirtyFlags = 0;
        }
        // With a null user, all three values stay null and are still passed to the setters below.
        com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse availableUser = mAvailableUser;
        java.lang.String availableUserGetProfilePic = null;
        java.lang.String availableUserGetUserStatus = null;
        java.lang.String availableUserGetFname = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (availableUser != null) {
                    availableUserGetProfilePic = availableUser.getProfile_pic();
                    availableUserGetUserStatus = availableUser.getUser_status();
                    availableUserGetFname = availableUser.getFname();
                }
        }
        // Repeats the 0x3 test, so all three views are always updated together and never one at a
        // time.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.claire, availableUserGetFname);
            // The third argument is passed as null.
            com.brivonex.android.v4.other.BindingAdapterKt.setImageFromURL(this.ivProfile, availableUserGetProfilePic, null);
            com.brivonex.android.v4.tmcafe.ui.cafe.CafeBindingKt.cafeActiveStatus(this.ivActiveStatus, availableUserGetUserStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): availableUser
        flag 1 (0x2L): null
    flag mapping end*/
}
