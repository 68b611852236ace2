/*
 * Fills a notification row with the user's first name and profile image. A new user sets a dirty
 * bit and schedules a rebind. executeBindings then reads both values from the user, treating a
 * null user as null values, and writes them to the text view and the image view. The view model is
 * stored but drives no view.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemNotificationBindingImpl extends ListItemNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes. Views that carry no binding expression are looked up by ID into slots 3 to
        // 6, while the root, profile image and name text take slots 0 to 2.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivonex.android.app.R.id.chatCardView, 3);
        sViewsWithIds.put(com.brivonex.android.app.R.id.requestText, 4);
        sViewsWithIds.put(com.brivonex.android.app.R.id.acceptButton, 5);
        sViewsWithIds.put(com.brivonex.android.app.R.id.declineButton, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Dirty bits: 0x1 is the user and 0x4 a full invalidation. The initial -1 is replaced by 0x4
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the two bound views and the four views looked up by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the mapping tags on the views that hold binding expressions.
        this.displayNameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userProfileImage.setTag(null);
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
        // Any other id returns false, marking the variable as not belonging to this layout.
        if (158 == variableId) {
            setUserinfo((com.brivonex.android.v4.chat.data.db.entity.User) variable);
        }
        else if (164 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.notifications.NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserinfo(@Nullable com.brivonex.android.v4.chat.data.db.entity.User Userinfo) {
        this.mUserinfo = Userinfo;
        synchronized(this) {
            // Bit 0x1 is part of mask 0x5, so the next pass rewrites the name and image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.notifications.NotificationsViewModel Viewmodel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, so no view
        // changes.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setUserinfo call during
        // this pass leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userinfoProfileImageUrl = null;
        com.brivonex.android.v4.chat.data.db.entity.User userinfo = mUserinfo;
        java.lang.String userinfoFName = null;

        // Mask 0x5 is a new user or a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null user leaves both the name and the URL null, and those nulls are written
                // to the views below.
                if (userinfo != null) {
                    // read userinfo.FName
                    userinfoFName = userinfo.getFName();
                    // read userinfo.profileImageUrl
                    userinfoProfileImageUrl = userinfo.getProfileImageUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameText, userinfoFName);
            // Loads the image at the URL into the profile view. The two trailing arguments are
            // passed as null.
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindImageWithCoil(this.userProfileImage, userinfoProfileImageUrl, null, null);
        }
    }
}
