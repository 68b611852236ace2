/*
 * Binds a chat message's sent time and status icon, plus an optional read-receipt row, into a
 * constraint layout. It takes three variables (a BottomReadReceipt item, a Message and a
 * ChatViewModel) and watches one LiveData, the view model's showReadReceipt. Each setter ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears that mask under
 * lock, derives values, and updates only the views whose input bits changed. Clicks on the receipt
 * icon or on either receipt text pass the view model's current read-receipt mode to
 * onReadReceiptClicked.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

public class MessageTimeStatusBindingImpl extends MessageTimeStatusBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views get ids but no expressions; they fill bindings slots 7 and 8, and slot 0
        // is the root, which is why mapBindings is sized 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.view3, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback52;
    /**
     * Callbacks 53 and 54 carry source ids 2 and 3. They go on the primary and secondary receipt
     * texts, while 52 (id 1) goes on the icon.
     */
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;

    public MessageTimeStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MessageTimeStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, id 0, which is used for
        // the showReadReceipt LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.group.setTag(null);
        this.ivReadReceiptIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageStatus.setTag(null);
        this.timeText.setTag(null);
        this.tvReadReceiptPrimaryText.setTag(null);
        this.tvReadReceiptSecondaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        mCallback54 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 3);
        mCallback53 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit so the first pass binds every view, including the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Every mask tested in executeBindings (0x10, 0x12,
                // 0x14, 0x1f) contains it, so it forces every branch to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so the own mask is the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Numbers are the variable ids 9, 74 and 162. An unknown id returns false so the caller
        // knows nothing was set.
        if (9 == variableId) {
            setBottomReadReceiptItem((com.brivonex.android.v4.chat.data.model.BottomReadReceipt) variable);
        }
        else if (74 == variableId) {
            setMessage((com.brivonex.android.v4.chat.data.db.entity.Message) variable);
        }
        else if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.chat.ui.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomReadReceiptItem(@Nullable com.brivonex.android.v4.chat.data.model.BottomReadReceipt BottomReadReceiptItem) {
        // Bit 0x2 marks the receipt item; setMessage uses 0x4 and setViewModel 0x8. The field is
        // stored before the bit is set so the next executeBindings reads the new value.
        this.mBottomReadReceiptItem = BottomReadReceiptItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.brivonex.android.v4.chat.data.db.entity.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.chat.ui.chat.ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the showReadReceipt LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowReadReceipt((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowReadReceipt(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowReadReceipt, int fieldId) {
        // The LiveData listener reports field id 0. Setting bit 0x1 makes the group visibility
        // recompute, and returning true makes the base class schedule a rebind.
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
        // Snapshot and reset happen under the same lock as the setters, so a change arriving
        // mid-bind sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.chat.data.model.BottomReadReceipt bottomReadReceiptItem = mBottomReadReceiptItem;
        java.lang.String icon = null;
        java.lang.String bottomReadReceiptItemClickableText = null;
        java.lang.String bottomReadReceiptItemNotClickableText = null;
        com.brivonex.android.v4.chat.data.db.entity.Message message = mMessage;
        java.lang.String messageCreatedAt = null;
        com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowReadReceipt = null;
        java.lang.Boolean viewModelShowReadReceiptGetValue = null;
        boolean viewModelShowReadReceiptHidden = false;
        boolean messageIsSenderFirstMessage = false;
        boolean messageIsSenderFirstMessageViewModelShowReadReceiptHidden = false;
        boolean bottomReadReceiptItemShowBottomReadReceipts = false;
        boolean groupVisible = false;

        // Mask 0x12 means the receipt item changed or a full rebind. A null item leaves icon and
        // both texts null.
        if ((dirtyFlags & 0x12L) != 0) {

                if (bottomReadReceiptItem != null) {
                    // read bottomReadReceiptItem.icon
                    icon = bottomReadReceiptItem.getIcon();
                    // read bottomReadReceiptItem.clickable_text
                    bottomReadReceiptItemClickableText = bottomReadReceiptItem.getClickable_text();
                    // read bottomReadReceiptItem.not_clickable_text
                    bottomReadReceiptItemNotClickableText = bottomReadReceiptItem.getNot_clickable_text();
                }

                // read bottomReadReceiptItem.not_clickable_text == null
                boolean bottomReadReceiptItemNotClickableTextNull = (bottomReadReceiptItemNotClickableText) == (null);
            // The 0x400 and 0x200 bits only record which branch was taken in the local copy. A
            // null non-clickable text is then replaced by an empty string, while the clickable
            // text is passed on as read, possibly null.
            if((dirtyFlags & 0x12L) != 0) {
                if(bottomReadReceiptItemNotClickableTextNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read bottomReadReceiptItem.not_clickable_text == null ? "" : bottomReadReceiptItem.not_clickable_text
                bottomReadReceiptItemNotClickableText = ((bottomReadReceiptItemNotClickableTextNull) ? ("") : (bottomReadReceiptItemNotClickableText));
        }

        if ((dirtyFlags & 0x1fL) != 0) {

                // created_at is re-read only when the message or full bit (0x14) is set.
                if (((dirtyFlags & 0x14L) != 0)) {

                        if (message != null) {
                            // read message.created_at
                            messageCreatedAt = message.getCreated_at();
                        }
                }
                // isSenderFirstMessage is read for any dirty input because the group visibility
                // depends on all inputs. A null message counts as false.
                if (message != null) {
                    // read message.isSenderFirstMessage()
                    messageIsSenderFirstMessage = message.isSenderFirstMessage();
                }
            // 0x40 is set only for a sender's first message, and it gates the LiveData read below;
            // otherwise 0x20 is set.
            if((dirtyFlags & 0x1fL) != 0) {
                if(messageIsSenderFirstMessage) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Example: a message that is not the sender's first never sets 0x40, so showReadReceipt is
        // neither read nor registered here.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showReadReceipt
                    viewModelShowReadReceipt = viewModel.getShowReadReceipt();
                }
            // Registering before reading ties later changes of this LiveData to onFieldChange. A
            // null view model passes null, which removes any earlier registration.
            updateLiveDataRegistration(0, viewModelShowReadReceipt);

                // safeUnbox turns a null Boolean into false. An unset or null showReadReceipt
                // therefore makes viewModelShowReadReceiptHidden true.
                if (viewModelShowReadReceipt != null) {
                    // read viewModel.showReadReceipt.getValue()
                    viewModelShowReadReceiptGetValue = viewModelShowReadReceipt.getValue();
                }

                // read !safeUnbox(viewModel.showReadReceipt.getValue())
                viewModelShowReadReceiptHidden = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowReadReceiptGetValue);
        }

        // The combined flag is true only when the message is the sender's first and
        // showReadReceipt is false or null. 0x100 or 0x80 records the result.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read message.isSenderFirstMessage() ? !safeUnbox(viewModel.showReadReceipt.getValue()) : false
                messageIsSenderFirstMessageViewModelShowReadReceiptHidden = ((messageIsSenderFirstMessage) ? (viewModelShowReadReceiptHidden) : (false));
            if((dirtyFlags & 0x1fL) != 0) {
                if(messageIsSenderFirstMessageViewModelShowReadReceiptHidden) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // show_bottom_read_receipts is read only when that combined flag is true; otherwise it
        // stays false.
        if ((dirtyFlags & 0x100L) != 0) {

                if (bottomReadReceiptItem != null) {
                    // read bottomReadReceiptItem.show_bottom_read_receipts
                    bottomReadReceiptItemShowBottomReadReceipts = bottomReadReceiptItem.getShow_bottom_read_receipts();
                }
        }

        // Example: first message true, showReadReceipt null (hidden true) and
        // show_bottom_read_receipts true give a visible group. Making any one of them fail gives
        // false.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read message.isSenderFirstMessage() ? !safeUnbox(viewModel.showReadReceipt.getValue()) : false) ? bottomReadReceiptItem.show_bottom_read_receipts : false
                groupVisible = ((messageIsSenderFirstMessageViewModelShowReadReceiptHidden) ? (bottomReadReceiptItemShowBottomReadReceipts) : (false));
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            com.brivonex.android.v4.other.BindingAdapterKt.setIsVisible(this.group, groupVisible);
        }
        // Listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivReadReceiptIcon.setOnClickListener(mCallback52);
            this.tvReadReceiptPrimaryText.setOnClickListener(mCallback53);
            this.tvReadReceiptSecondaryText.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The icon URL and both texts all come from the receipt item, so they refresh together
            // whenever 0x12 is set.
            com.brivonex.android.v4.other.BindingAdapterKt.setImageFromURL(this.ivReadReceiptIcon, icon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReadReceiptPrimaryText, bottomReadReceiptItemNotClickableText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReadReceiptSecondaryText, bottomReadReceiptItemClickableText);
        }
        // The status icon is bound from the whole message and the time text from created_at. Both
        // refresh on 0x14.
        if ((dirtyFlags & 0x14L) != 0) {

            com.brivonex.android.v4.chat.ui.chat.MessagesBindingsKt.bindImageIcon(this.messageStatus, message);
            com.brivonex.android.v4.chat.ui.chat.MessagesBindingsKt.bindTimeText(this.timeText, messageCreatedAt);
        }
    }

    /**
     * The view model is read from the field at click time, not from the last bind. If the view
     * model or its messageReadReceiptMode LiveData is null, the click does nothing. A null mode
     * value is still passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.model.ReadReceiptMode> viewModelMessageReadReceiptMode = null;
        com.brivonex.android.v4.chat.data.model.ReadReceiptMode viewModelMessageReadReceiptModeGetValue = null;
        com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewModel1 = mViewModel;
        androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.model.ReadReceiptMode> viewModelMessageReadReceiptMode1 = null;
        com.brivonex.android.v4.chat.data.model.ReadReceiptMode viewModelMessageReadReceiptModeGetValue1 = null;
        com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewModel2 = mViewModel;
        androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.model.ReadReceiptMode> viewModelMessageReadReceiptMode2 = null;
        com.brivonex.android.v4.chat.data.model.ReadReceiptMode viewModelMessageReadReceiptModeGetValue2 = null;


        switch(sourceId) {
            // Source ids 1, 2 and 3 come from the icon, primary text and secondary text listeners.
            // All three branches make the same call.
            case 1: {
                // null check
                if ((viewModel1) != (null)) {
                    // read viewModel.messageReadReceiptMode
                    viewModelMessageReadReceiptMode1 = viewModel1.getMessageReadReceiptMode();
                    if ((viewModelMessageReadReceiptMode1) != (null)) {
                        // read viewModel.messageReadReceiptMode.getValue()
                        viewModelMessageReadReceiptModeGetValue1 = viewModelMessageReadReceiptMode1.getValue();
                        viewModel1.onReadReceiptClicked(viewModelMessageReadReceiptModeGetValue1);
                    }
                }
                break;
            }
            case 2: {
                // null check
                if ((viewModel) != (null)) {
                    // read viewModel.messageReadReceiptMode
                    viewModelMessageReadReceiptMode = viewModel.getMessageReadReceiptMode();
                    if ((viewModelMessageReadReceiptMode) != (null)) {
                        // read viewModel.messageReadReceiptMode.getValue()
                        viewModelMessageReadReceiptModeGetValue = viewModelMessageReadReceiptMode.getValue();
                        viewModel.onReadReceiptClicked(viewModelMessageReadReceiptModeGetValue);
                    }
                }
                break;
            }
            case 3: {
                // null check
                if ((viewModel2) != (null)) {
                    // read viewModel.messageReadReceiptMode
                    viewModelMessageReadReceiptMode2 = viewModel2.getMessageReadReceiptMode();
                    if ((viewModelMessageReadReceiptMode2) != (null)) {
                        // read viewModel.messageReadReceiptMode.getValue()
                        viewModelMessageReadReceiptModeGetValue2 = viewModelMessageReadReceiptMode2.getValue();
                        viewModel2.onReadReceiptClicked(viewModelMessageReadReceiptModeGetValue2);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
