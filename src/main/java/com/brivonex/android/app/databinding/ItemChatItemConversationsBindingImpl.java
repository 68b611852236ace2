/*
 * Binds one conversation row: a Group and a ChatsViewModel drive the name, last-message text, seen
 * state, type icons, time text, profile image and match-type view, and a click on the row hands
 * the group to the view model. Setters record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views whose inputs changed. Bit 0x1 marks the group, 0x2 the view model and 0x4 a full
 * refresh, which is also the only bit that attaches the click listener.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;
import com.brivonex.android.app.generated.callback.OnClickListener;

public class ItemChatItemConversationsBindingImpl extends ItemChatItemConversationsBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imageFrame and notSeenView are found by their ids and placed at slots 8 and 9 of the
        // array that mapBindings fills, which is why the constructor asks for 10 slots (indexes 0
        // to 9).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageFrame, 8);
        sViewsWithIds.put(R.id.notSeenView, 9);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;

    public ItemChatItemConversationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChatItemConversationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.aghajari.emojiview.view.AXEmojiTextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.displayNameText.setTag(null);
        this.matchTypeView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        this.messageType.setTag(null);
        this.messageUserType.setTag(null);
        this.timeText.setTag(null);
        this.userProfileImage.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id this layout uses; the callback routes each click back into
        // _internalCallbackOnClick.
        mCallback135 = new OnClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first pass runs every block in executeBindings,
        // including the one that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x4 falls inside every mask tested in
                // executeBindings, so group or view-model bits would add nothing to a full
                // refresh.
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
        // 36 selects the group and 164 the view model; any other id leaves state untouched and
        // returns false, so the caller knows this layout has no such variable.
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
            // The bit is ORed in under the lock so a concurrent executeBindings, which swaps the
            // flags to zero under the same lock, cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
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
        // The local field count passed to super is 0, so no observed field can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means bits set by setters after this point
            // trigger a later pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.chat.data.db.entity.Message groupMessage = null;
        java.lang.String groupMessageSentAt = null;
        int viewmodelMyUserID = 0;
        com.brivonex.android.v4.chat.data.db.entity.Group group = mGroup;
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;
        int messageUserTypeVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                if (group != null) {
                    groupMessage = group.getMessage();
                }
                if (viewmodel != null) {
                    viewmodelMyUserID = viewmodel.getMyUserID();
                }

                // the last message was sent by the current user
                boolean groupMessageIsSentByMe = ((groupMessage != null) ? groupMessage.getSender_id() : 0) == viewmodelMyUserID;
                if((dirtyFlags & 0x7L) != 0) {
                    if(groupMessageIsSentByMe) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                messageUserTypeVisibility = ((groupMessageIsSentByMe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // Mask 0x5 is the group bit or the full-refresh bit; when only the view model
                // changed, the time block below is skipped, so the sent time staying null has no
                // effect.
                if ((dirtyFlags & 0x5L) != 0 && groupMessage != null) {
                    groupMessageSentAt = groupMessage.getSent_at();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindDisplayName(this.displayNameText, group, viewmodel);
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindMessageSeen(this.mboundView0, this.notSeenView, this.messageText, groupMessage, viewmodelMyUserID);
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindMessageTypeIcon(this.messageType, groupMessage, viewmodel);
            this.messageUserType.setVisibility(messageUserTypeVisibility);
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindGroup(this.userProfileImage, group, viewmodel);
        }
        // These adapters read only the group or its message, so a change of view model alone skips
        // them.
        if ((dirtyFlags & 0x5L) != 0) {
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindMatchTypeInfo(this.matchTypeView, group);
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindMessageYouToText(this.messageText, groupMessage);
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindUserTypeIcon(this.messageUserType, groupMessage);

                com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.bindTimeText(this.timeText, groupMessageSentAt);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback135);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // group
        com.brivonex.android.v4.chat.data.db.entity.Group group = mGroup;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // Without a view model the click is ignored; sourceId is not checked because only one
        // callback exists.
        if (viewmodelJavaLangObjectNull) {
            viewmodel.selectChatWithGroupInfoPressed(group);
        }
    }

}
