/*
 * Binds the title of a MysteryMatchTooltip model to the title text view of a tooltip layout. The
 * constructor takes the three views from a mapped array, clears their tags and calls
 * invalidateAll, which sets the dirty flag and schedules a rebind. setModel sets bit 0x1 and also
 * requests a rebind. executeBindings takes and clears the flags under the lock, then rewrites the
 * title when bit 0x1 or 0x4 is set. setChatViewModel only stores its argument, so setting it never
 * causes a rebind.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public class ToolTipMysteryMatchBindingImpl extends ToolTipMysteryMatchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ivArrow is looked up by id, and it goes to slot 2 of the bindings array. The
        // private constructor casts that slot to the arrow image view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivArrow, 2);
    }

    public ToolTipMysteryMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 is the root ConstraintLayout (parent), 1 is lbTitle and 2 is
        // ivArrow. The casts in the private constructor depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolTipMysteryMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is watched, which is why
        // onFieldChange returns false for every input.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.lbTitle.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind bit. executeBindings tests the mask 0x5, so both this first
                // pass and any later model change write the title.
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
        // Id 76 selects the model and id 20 the chat view model. Any other id changes nothing and
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        if (76 == variableId) {
            setModel((com.brivonex.android.v4.chat.data.model.call.config.MysteryMatchTooltip) variable);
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
    public void setModel(@Nullable com.brivonex.android.v4.chat.data.model.call.config.MysteryMatchTooltip Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setChatViewModel(@Nullable com.brivonex.android.v4.chat.ui.chat.ChatViewModel ChatViewModel) {
        // No dirty bit is set and no rebind is requested, so this value affects no view.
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
            // The flags are copied and cleared inside the lock, so a setter that runs during
            // binding sets its bit for the next pass and that bit is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        com.brivonex.android.v4.chat.data.model.call.config.MysteryMatchTooltip model = mModel;

        // 0x5 is model (0x1) plus full bind (0x4). For example, after setModel the flags are 0x1,
        // 0x1 & 0x5 is nonzero, and the title is read. A null model leaves modelTitle null, and
        // that null is written to the text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lbTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
