/*
 * Implements the received unsupported-message row. Only the message affects the views, so one
 * message bit plus an invalidate-all bit decide whether executeBindings reads the content, fills
 * the text view and hands the message to the included time layout. No observable fields are
 * tracked, so changes arrive only through setMessage or invalidateAll.
 */
package com.brivonex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public class ListItemUnsupportedMessageReceivedBindingImpl extends ListItemUnsupportedMessageReceivedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root layout, the message text, and the included time layout at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"message_time"},
            new int[] {2},
            new int[] {R.layout.message_time});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.brivonex.android.app.databinding.MessageTimeBinding mboundView01;

    public ListItemUnsupportedMessageReceivedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemUnsupportedMessageReceivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.brivonex.android.app.databinding.MessageTimeBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within the mask 0x5 tested in executeBindings, so a full invalidate
                // also rebinds the message views.
                mDirtyFlags = 0x4L;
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
        // Routes the two variable ids to the setters; any other id returns false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chat.ChatViewModel Viewmodel) {
        // Only records the reference for getViewmodel; unlike setMessage, it sets no dirty bit and
        // requests no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a message set during binding is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageContent = null;
        com.brivonex.android.v4.chat.data.db.entity.Message message = mMessage;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null message leaves messageContent null, and both the text view and the
                // included time layout receive that null.
                if (message != null) {
                    // read message.content
                    messageContent = message.getContent();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView01.setMessage(message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageContent);
        }
        // Executes the included time binding immediately so it updates in the same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: message
        0x4L: invalidate all
    */
}
