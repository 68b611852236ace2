/*
 * Binds one match-queue entry. Four ChatsBindingsKt helpers fill chatTypeView, ivMatchQueueIcon,
 * matchFromCafe and a name text view from a Group, and a tap on the whole row sends that group to
 * ChatsViewModel.onMatchQueueItemClicked. The setters record bit 0x1 for the group and 0x2 for the
 * view model, and invalidateAll sets 0x4. executeBindings takes and clears the flags to decide
 * which views to refresh.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMatchQueueViewAllBindingImpl extends ItemMatchQueueViewAllBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback100;

    public ItemMatchQueueViewAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the queue icon, 2 matchFromCafe, 3 the name text and 4
        // chatTypeView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMatchQueueViewAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.chatTypeView.setTag(null);
        this.ivMatchQueueIcon.setTag(null);
        this.matchFromCafe.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The name text view is held privately because the base class exposes only the three image
        // views.
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 wipes pending bits, but 0x4 passes both later masks, so a full
                // rebind still refreshes every view.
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
        // Ids 36 and 164 route to the two setters; any other id returns false and changes nothing.
        if (36 == variableId) {
            setGroup((com.brivonex.android.v4.chat.data.db.entity.Group) variable);
        }
        else if (164 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.chats.ChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroup(@Nullable com.brivonex.android.v4.chat.data.db.entity.Group Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chats.ChatsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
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
        com.brivonex.android.v4.chat.data.db.entity.Group group = mGroup;
        // Mask 0x5 means the group changed or a full rebind is due, so a view model change alone
        // (0x2) refreshes no view. The helpers receive the group even when it is null.
        if ((dirtyFlags & 0x5L) != 0) {

            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindChatTypeInfoBadge(this.chatTypeView, group);
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindMatchQueue(this.ivMatchQueueIcon, group, true);
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindMatchFromCafeTypeInfo(this.matchFromCafe, group);
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.getOtherUserName(this.mboundView3, group);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The row listener is attached once per full rebind, not each time the group changes.
            this.mboundView0.setOnClickListener(mCallback100);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // group
        com.brivonex.android.v4.chat.data.db.entity.Group group = mGroup;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;

        // Both fields are read at tap time, so the click uses the current group and view model.
        // With no view model the tap does nothing, while a null group is still forwarded.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.onMatchQueueItemClicked(group);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
