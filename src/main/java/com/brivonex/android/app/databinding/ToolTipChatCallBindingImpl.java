/*
 * Wraps the chat call tooltip layout. The constructor maps two slots, the ConstraintLayout root as
 * parent and the arrow image found by id, then schedules one pass. setVariable routes ids 76 and
 * 20 to the model and view model setters, which hold the values for callers, but no expression
 * reads either one. So executeBindings only clears the dirty mask, and after the first pass only
 * invalidateAll marks the binding dirty again.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivonex.android.app.R;

/**
 * Binds layout/tool_tip_chat_call_0. Slot 0 is the root; the named views follow in field order,
 * found by id.
 */
public class ToolTipChatCallBindingImpl extends ToolTipChatCallBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the arrow, found by id. Slot 0, the root, is found by its tag, and the base
        // constructor receives it as parent.
        sViewsWithIds.put(R.id.ivArrow, 1);
    }

    public ToolTipChatCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolTipChatCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // parent is the root, so clearing its tag here covers slot 0; setRootTag then stores this
        // binding on it.
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Ids other than 76 and 20 return false and change nothing.
        if (76 == variableId) {
            setModel((com.brivonex.android.v4.chat.data.model.call.config.CallConfigPayload) variable);
        }
        else if (20 == variableId) {
            setChatViewModel((com.brivonex.android.v4.chat.ui.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brivonex.android.v4.chat.data.model.call.config.CallConfigPayload Model) {
        // No flag and no rebind, because no expression of this layout reads model.
        this.mModel = Model;
    }
    @Override
    public void setChatViewModel(@Nullable com.brivonex.android.v4.chat.ui.chat.ChatViewModel ChatViewModel) {
        // Stored without a dirty bit or a rebind, so a new view model causes no view update.
        this.mChatViewModel = ChatViewModel;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
