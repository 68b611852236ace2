/*
 * Binds one ice-breaker list item: a root ConstraintLayout and a text view that shows the ice
 * breaker's name and, when tapped, passes that ice breaker to ChatViewModel.onIceBreakerClicked.
 * Each setter stores its variable, ORs a bit into mDirtyFlags under the instance lock and requests
 * a rebind. executeBindings later takes and clears the flags and refreshes only the views whose
 * bits are set. Bit 0x1 marks the view model, 0x2 the ice breaker and 0x4 a full rebind, so the
 * view model is only read at click time and never changes a view.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemIceBreakerBindingImpl extends ItemIceBreakerBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback106;

    public ItemIceBreakerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots: slot 0 is the root layout and slot 1 the text view passed up as
        // tvIceBreaker; both tables are null, so there are no included layouts and no views
        // located by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemIceBreakerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIceBreaker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces pending bits instead of adding to them, which loses
                // nothing because every check in executeBindings also passes for 0x4.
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
        // Any other id leaves the state unchanged and returns false.
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.chat.ui.chat.ChatViewModel) variable);
        }
        else if (39 == variableId) {
            setIcebreaker((com.brivonex.android.v4.chat.data.db.entity.IceBreaker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivonex.android.v4.chat.ui.chat.ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    public void setIcebreaker(@Nullable com.brivonex.android.v4.chat.data.db.entity.IceBreaker Icebreaker) {
        this.mIcebreaker = Icebreaker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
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
            // Copying and clearing under the lock means a setter called during this pass marks a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIcebreakerName = null;
        com.brivonex.android.v4.chat.data.db.entity.IceBreaker icebreaker = mIcebreaker;

        // Mask 0x6 fires on a new ice breaker or a full rebind, while flags of just 0x1 update
        // nothing. A null ice breaker leaves the name null, which empties the text.
        if ((dirtyFlags & 0x6L) != 0) {

                if (icebreaker != null) {
                    // read icebreaker.name
                    viewModelIcebreakerName = icebreaker.getName();
                }
        }
        // The listener is attached once per full rebind, not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvIceBreaker.setOnClickListener(mCallback106);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIceBreaker, viewModelIcebreakerName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // icebreaker
        com.brivonex.android.v4.chat.data.db.entity.IceBreaker icebreaker = mIcebreaker;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewModel = mViewModel;

        // Both fields are read when the tap happens, so the current values are used. Without a
        // view model the tap does nothing, but a null ice breaker is still passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onIceBreakerClicked(icebreaker);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
