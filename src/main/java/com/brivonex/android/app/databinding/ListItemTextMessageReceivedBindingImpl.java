/*
 * Binds a received text message row. It shows the message text and hides the whole row when that
 * text is empty. It also passes the message to an included time view, and shows an included
 * warning view only for flagged messages. The two included layouts are child bindings, so
 * invalidation, pending-binding checks, the lifecycle owner and the running of their bindings are
 * all passed on to them. Only the message variable and the full-rebind bit drive views; the view
 * model is stored but nothing here reads it.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemTextMessageReceivedBindingImpl extends ListItemTextMessageReceivedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the message text sits at 1, and the two includes inside the root (slot 0)
        // take slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"message_time", "view_message_warning"},
            new int[] {2, 3},
            new int[] {com.brivonex.android.app.R.layout.message_time,
                com.brivonex.android.app.R.layout.view_message_warning});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.brivonex.android.app.databinding.MessageTimeBinding messageTime;
    @NonNull
    private final com.brivonex.android.app.databinding.ViewMessageWarningBinding warningView;

    public ListItemTextMessageReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemTextMessageReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.aghajari.emojiview.view.AXEmojiTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.messageTime = (com.brivonex.android.app.databinding.MessageTimeBinding) bindings[2];
        // Marking each child as contained lets this binding drive it as part of its own passes.
        setContainedBinding(this.messageTime);
        this.warningView = (com.brivonex.android.app.databinding.ViewMessageWarningBinding) bindings[3];
        setContainedBinding(this.warningView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full rebind also refreshes the time and warning
        // views.
        messageTime.invalidateAll();
        warningView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this row.
        if (messageTime.hasPendingBindings()) {
            return true;
        }
        if (warningView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (74 == variableId) {
            setMessage((com.brivonex.android.v4.chat.data.db.entity.Message) variable);
        }
        else if (164 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.brivonex.android.v4.chat.data.db.entity.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chat.ChatViewModel Viewmodel) {
        // Only stores the view model: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to both children so they share this binding's lifecycle owner.
        messageTime.setLifecycleOwner(lifecycleOwner);
        warningView.setLifecycleOwner(lifecycleOwner);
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
        com.brivonex.android.v4.chat.data.db.entity.Message messageContent = mMessage;
        boolean messageContentContentIsEmpty = false;
        boolean messageFlaggedJavaLangObjectNull = false;
        java.lang.String messageFlaggedReceiverMessage = null;
        int messageContentContentIsEmptyViewGONEViewVISIBLE = 0;
        int messageFlaggedJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String messageContentContent = null;
        com.brivonex.android.v4.chat.data.db.entity.Flagged messageFlagged = null;

        // The 0x5 mask passes on a message change (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null message leaves content and flagged null. TextUtils.isEmpty is true for
                // null and for an empty string, so a missing message and blank content both hide
                // the row.
                if (messageContent != null) {
                    // read message.content
                    messageContentContent = messageContent.getContent();
                    // read message.flagged
                    messageFlagged = messageContent.getFlagged();
                }


                // read android.text.TextUtils.isEmpty(message.content)
                messageContentContentIsEmpty = android.text.TextUtils.isEmpty(messageContentContent);
                // read (message.flagged) != (null)
                messageFlaggedJavaLangObjectNull = (messageFlagged) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(messageContentContentIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(messageFlaggedJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read android.text.TextUtils.isEmpty(message.content) ? View.GONE : View.VISIBLE
                messageContentContentIsEmptyViewGONEViewVISIBLE = ((messageContentContentIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (message.flagged) != (null) ? View.VISIBLE : View.GONE
                messageFlaggedJavaLangObjectNullViewVISIBLEViewGONE = ((messageFlaggedJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // The warning text is the flagged record's receiverMessage; without a flag it
                // stays null.
                if (messageFlagged != null) {
                    // read message.flagged.receiverMessage
                    messageFlaggedReceiverMessage = messageFlagged.getReceiverMessage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: content "" gives isEmpty true, so the row becomes GONE. Content "hi" with
            // flagged null shows the row, hides the warning root and sets the warning to null.
            this.rootLayout.setVisibility(messageContentContentIsEmptyViewGONEViewVISIBLE);
            // The time view receives the whole message, even when it is null.
            this.messageTime.setMessage(messageContent);
            this.warningView.getRoot().setVisibility(messageFlaggedJavaLangObjectNullViewVISIBLEViewGONE);
            this.warningView.setWarning(messageFlaggedReceiverMessage);
            // The content string, possibly null, goes through the chats text adapter into the
            // emoji view.
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.setMessageText(this.messageText, messageContentContent);
        }
        // The children run their own pending bindings on every pass, even when this row's bits did
        // not hit 0x5.
        executeBindingsOn(messageTime);
        executeBindingsOn(warningView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): android.text.TextUtils.isEmpty(message.content) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): android.text.TextUtils.isEmpty(message.content) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): (message.flagged) != (null) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): (message.flagged) != (null) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
