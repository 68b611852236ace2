/*
 * Binds one Group to three image views through ChatsBindingsKt adapters, and forwards root clicks
 * together with that group to ChatsViewModel. No LiveData is observed: the local field count is 0
 * and onFieldChange always returns false. Only setGroup (0x1), setViewmodel (0x2) and
 * invalidateAll (0x4) set dirty bits. executeBindings snapshots those bits, runs the group
 * adapters when 0x1 or 0x4 is set, and attaches the click listener only on 0x4.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemChatItemMatchQueueItemBindingImpl extends ItemChatItemMatchQueueItemBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so all four views are found through
        // their binding tags at indices 0 to 3.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemChatItemMatchQueueItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatItemMatchQueueItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices are 2 for chatTypeView, 1 for ivMatchQueueIcon and 3 for matchFromCafe,
        // while index 0 is the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.chatTypeView.setTag(null);
        this.ivMatchQueueIcon.setTag(null);
        this.matchFromCafe.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x5 mask, so a full invalidation also re-runs all three group
                // adapters before the listener is attached.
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
        // The variable ids are 36 for group and 164 for viewmodel. Any other id returns false.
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

    @Override
    public void setGroup(@Nullable com.brivonex.android.v4.chat.data.db.entity.Group Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chats.ChatsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings. The view model is only read when a click
            // happens, so replacing it does not redraw anything.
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
        // 0x5 means the group changed or a full invalidation. The group is passed to each adapter
        // exactly as stored, including null.
        if ((dirtyFlags & 0x5L) != 0) {

            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindChatTypeInfoBadge(this.chatTypeView, group);
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindMatchQueue(this.ivMatchQueueIcon, group, false);
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindMatchFromCafeTypeInfo(this.matchFromCafe, group);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback never changes, so it is attached only on full invalidation.
            this.mboundView0.setOnClickListener(mCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;
        // group
        com.brivonex.android.v4.chat.data.db.entity.Group group = mGroup;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.onMatchQueueItemClicked(group);
        }
    }
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
