/*
 * Binds a NotificationsViewModel to a layout whose root is a CoordinatorLayout holding one
 * RecyclerView. Setting the viewmodel, a change to its users LiveData, or invalidateAll each set a
 * bit in mDirtyFlags under the object lock and ask for a rebind. executeBindings then takes and
 * clears those bits, re-registers the usersInfoList LiveData and hands its current value to
 * bindNotificationsList.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.v4.chat.ui.notifications.NotificationsViewModel;

public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true from the start; the constructor's
     * invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of mapped views: bindings[0] is the root and bindings[1] the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0, which holds the observed usersInfoList LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.usersRecyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass runs even if no viewmodel is ever set.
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
        // 164 is the same id that setViewmodel passes to notifyPropertyChanged. Any other id
        // changes nothing and returns false, so the caller learns the variable was not handled.
        if (164 == variableId) {
            setViewmodel((NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable NotificationsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelUsersInfoList((androidx.lifecycle.MediatorLiveData<java.util.List<com.brivonex.android.v4.chat.data.db.entity.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelUsersInfoList(androidx.lifecycle.MediatorLiveData<java.util.List<com.brivonex.android.v4.chat.data.db.entity.User>> ViewmodelUsersInfoList, int fieldId) {
        // Only field id 0 sets flag 0x1. Other ids return false and mark nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.brivonex.android.v4.chat.data.db.entity.User> viewmodelUsersInfoList = null;
        com.brivonex.android.v4.chat.ui.notifications.NotificationsViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MediatorLiveData<java.util.List<com.brivonex.android.v4.chat.data.db.entity.User>> viewmodelUsersInfoListJavaLangObjectNull = null;

        // 0x7 covers all three flags, so any dirty bit reloads the list. For example, after
        // setViewmodel alone dirtyFlags is 0x2, and 0x2 & 0x7 = 0x2.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.usersInfoList
                    viewmodelUsersInfoListJavaLangObjectNull = viewmodel.getUsersInfoList();
                }
                // Runs even when the viewmodel is null, so slot 0 always follows the current
                // viewmodel's LiveData or holds nothing.
                updateLiveDataRegistration(0, viewmodelUsersInfoListJavaLangObjectNull);


                if (viewmodelUsersInfoListJavaLangObjectNull != null) {
                    // read viewmodel.usersInfoList.getValue()
                    viewmodelUsersInfoList = viewmodelUsersInfoListJavaLangObjectNull.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no viewmodel, no LiveData, or no value yet.
            com.brivonex.test.app.ui.notifications.NotificationsBindingsKt.bindNotificationsList(this.usersRecyclerView, viewmodelUsersInfoList);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.usersInfoList
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
