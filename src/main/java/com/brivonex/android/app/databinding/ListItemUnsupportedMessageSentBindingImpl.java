/*
 * Implements the sent unsupported-message row. setMessage, setViewmodel and changes in the view
 * model's read-receipt LiveData each set a bit in a dirty mask and request a rebind.
 * executeBindings takes and clears that mask, then sends the read-receipt value and the view model
 * to the included time-status binding. It also sends the message to that binding and writes the
 * content into the text view. Unlike the text row, nothing here hides the row or shows a warning.
 */
package com.brivonex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public class ListItemUnsupportedMessageSentBindingImpl extends ListItemUnsupportedMessageSentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root layout, the message text, and the time-status layout included at
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"message_time_status"},
            new int[] {2},
            new int[] {R.layout.message_time_status});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.brivonex.android.app.databinding.MessageTimeStatusBinding mboundView01;

    public ListItemUnsupportedMessageSentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemUnsupportedMessageSentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared for the read-receipt LiveData that executeBindings registers
        // at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.brivonex.android.app.databinding.MessageTimeStatusBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask executeBindings tests (0xa, 0xd and 0xc), so invalidating
                // once runs every branch.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the two variable ids to the typed setters; any other id returns false.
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
            // Bit 0x2 is only in mask 0xa, so a new message refreshes the content and message
            // hand-off without rereading the read receipt.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chat.ChatViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xc, so a new view model refreshes the read-receipt
            // registration and the view model passed to the included binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its LiveData observation follows this row.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelBottomReadReceipt((androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.chat.data.model.BottomReadReceipt>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelBottomReadReceipt(androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.chat.data.model.BottomReadReceipt> ViewmodelBottomReadReceipt, int fieldId) {
        // 0 is the id for "all fields"
        if (fieldId == 0) {
            // Returning true makes the base class schedule a rebind that rereads the LiveData
            // value.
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
        // Copy and clear under the lock so updates during binding set fresh bits rather than being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageContent = null;
        androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.model.BottomReadReceipt> viewmodelBottomReadReceipt = null;
        com.brivonex.android.v4.chat.data.model.BottomReadReceipt viewmodelBottomReadReceiptItem = null;
        com.brivonex.android.v4.chat.data.db.entity.Message message = mMessage;
        com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0xaL) != 0) {
                if (message != null) {
                    // read message.content
                    messageContent = message.getContent();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.bottomReadReceipt
                    viewmodelBottomReadReceipt = viewmodel.getBottomReadReceipt();
                }
                // Replaces any previous registration at slot 0, so a swapped view model stops
                // delivering old receipts; null removes the registration.
                updateLiveDataRegistration(0, viewmodelBottomReadReceipt);

                if (viewmodelBottomReadReceipt != null) {
                    // read viewmodel.bottomReadReceipt.value
                    viewmodelBottomReadReceiptItem = viewmodelBottomReadReceipt.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView01.setBottomReadReceiptItem(viewmodelBottomReadReceiptItem);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView01.setViewModel(viewmodel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView01.setMessage(message);
            // Content goes through the stock TextViewBindingAdapter, not the custom setter used by
            // the text row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageContent);
        }
        // Runs the included binding now so its views update in this same pass.
        executeBindingsOn(mboundView01);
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
