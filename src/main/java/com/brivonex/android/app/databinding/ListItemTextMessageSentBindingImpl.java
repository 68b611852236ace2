/*
 * Implements the sent text-message row by recording which inputs changed in a bit mask and, on the
 * next binding pass, applying only the affected view updates. setMessage, setViewmodel and a
 * change in the view model's read-receipt LiveData each set a bit and request a rebind.
 * executeBindings takes and clears the mask, reads the message and the view model, and pushes
 * values into the root layout, the text view and two included bindings for time-status and
 * warning. The included bindings are invalidated, given the lifecycle owner and executed alongside
 * this one.
 */
package com.brivonex.android.app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.db.entity.Flagged;
import com.brivonex.android.v4.chat.data.db.entity.Message;
import com.brivonex.android.v4.chat.data.model.BottomReadReceipt;
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel;
import com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt;

public class ListItemTextMessageSentBindingImpl extends ListItemTextMessageSentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root layout, 1 the message text, and 2 and 3 hold the
        // time-status and warning layouts included in the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"message_time_status", "view_message_warning"},
            new int[] {2, 3},
            new int[] {R.layout.message_time_status,
                R.layout.view_message_warning});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.brivonex.android.app.databinding.MessageTimeStatusBinding mboundView01;
    @NonNull
    private final com.brivonex.android.app.databinding.ViewMessageWarningBinding mboundView02;

    public ListItemTextMessageSentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemTextMessageSentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because exactly one observable, the read-receipt LiveData,
        // is registered at slot 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.aghajari.emojiview.view.AXEmojiTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.brivonex.android.app.databinding.MessageTimeStatusBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.brivonex.android.app.databinding.ViewMessageWarningBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask tested in executeBindings (0xa, 0xd and 0xc), so
                // this single bit makes each branch run.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so the row reports unsettled until
        // both have bound.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the layout's two variable ids to the typed setters; an unknown id changes nothing
        // and returns false.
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

    public void setMessage(@Nullable com.brivonex.android.v4.chat.data.db.entity.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Only the message bit is set, so the next pass recomputes the message-derived views
            // but skips the read-receipt lookup, whose mask 0xd lacks 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chat.ChatViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // The view model bit feeds both the read-receipt branch (0xd) and the view model
            // hand-off to the time-status binding (0xc).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the read-receipt LiveData registered in executeBindings; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelBottomReadReceipt((androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.chat.data.model.BottomReadReceipt>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelBottomReadReceipt(androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.chat.data.model.BottomReadReceipt> ViewmodelBottomReadReceipt, int fieldId) {
        // 0 is the id for "all fields"
        if (fieldId == 0) {
            // Returning true lets the base class schedule a rebind, which then rereads the
            // LiveData value.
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
        // Copy and clear under the lock so changes that arrive while the views are being updated
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int messageContainerVisibility = 0;
        int messageWarningVisibility = 0;
        String messageFlaggedSenderMessage = null;
        BottomReadReceipt viewmodelBottomReadReceiptValue = null;
        LiveData<BottomReadReceipt> viewmodelBottomReadReceipt = null;
        Flagged messageFlagged = null;
        Message message = mMessage;
        ChatViewModel viewmodel = mViewmodel;
        String messageContent = null;

        if ((dirtyFlags & 0xaL) != 0) {
                if (message != null) {
                    // read message.content
                    messageContent = message.getContent();
                    // read message.flagged
                    messageFlagged = message.getFlagged();
                }

                // TextUtils.isEmpty treats null as empty, so a null message or null content hides
                // the whole row: content "" gives GONE, content "hi" gives VISIBLE.
                boolean messageContentEmpty = TextUtils.isEmpty(messageContent);
                boolean messageIsFlagged = messageFlagged != null;
                dirtyFlags |= messageContentEmpty ? 0x20L : 0x10L;
                dirtyFlags |= messageIsFlagged ? 0x80L : 0x40L;
                if (messageFlagged != null) {
                    // read message.flagged.senderMessage
                    messageFlaggedSenderMessage = messageFlagged.getSenderMessage();
                }
                messageContainerVisibility = messageContentEmpty ? View.GONE : View.VISIBLE;
                // The warning shows only when the message carries a Flagged value, whose sender
                // message becomes the warning text; otherwise that text stays null.
                messageWarningVisibility = messageIsFlagged ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.bottomReadReceipt
                    viewmodelBottomReadReceipt = viewmodel.getBottomReadReceipt();
                }
                // Registering at slot 0 replaces any earlier LiveData, so switching view models
                // stops updates from the old one; passing null drops the registration.
                updateLiveDataRegistration(0, viewmodelBottomReadReceipt);

                if (viewmodelBottomReadReceipt != null) {
                    // read viewmodel.bottomReadReceipt.value
                    viewmodelBottomReadReceiptValue = viewmodelBottomReadReceipt.getValue();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Visibility is applied to the root layout, so hiding it hides the text, time-status
            // and warning together.
            this.mboundView0.setVisibility(messageContainerVisibility);
            this.mboundView01.setMessage(message);
            this.mboundView02.getRoot().setVisibility(messageWarningVisibility);
            this.mboundView02.setWarning(messageFlaggedSenderMessage);
            ChatsBindingsKt.setMessageText(this.messageText, messageContent);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView01.setBottomReadReceiptItem(viewmodelBottomReadReceiptValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView01.setViewModel(viewmodel);
        }
        // Runs the included bindings now so they update in the same pass as this row.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.bottomReadReceipt
        0x2L: message
        0x4L: viewmodel
        0x8L: invalidate all
    */
}
