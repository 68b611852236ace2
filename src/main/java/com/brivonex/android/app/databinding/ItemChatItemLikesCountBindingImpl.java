/*
 * Binds the likes-count row: whenever the ChatsViewModel is set or everything is invalidated, the
 * view model's gender chooses the icon and its likes-by-you count fills the text view.
 * setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * bits under the object lock before updating both views.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemChatItemLikesCountBindingImpl extends ItemChatItemLikesCountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are mapped by id, so the array holds just the root at 0, the icon at 1 and the
        // text view at 2.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemChatItemLikesCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChatItemLikesCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.ivMatchQueueDummy.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // mDirtyFlags, though declared at the bottom, is initialised before this body runs, so
        // this call replaces its starting all-ones value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 162 is the only variable id accepted; any other id returns false.
        if (162 == variableId) {
            setViewModel((com.brivonex.android.v4.chat.ui.chats.ChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivonex.android.v4.chat.ui.chats.ChatsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in under the lock so that executeBindings, which zeroes the flags under the
            // same lock, cannot drop it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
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
        java.lang.String viewModelGender = null;
        int viewModelLikesByYouCount = 0;
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no view model the adapters still run, receiving a null gender and a count
                // of 0.
                if (viewModel != null) {
                    // read viewModel.getGender()
                    viewModelGender = viewModel.getGender();
                    // read viewModel.getLikesByYouCount()
                    viewModelLikesByYouCount = viewModel.getLikesByYouCount();
                }
        }
        // Mask 0x3 covers both bits, so either a new view model or a full refresh updates the icon
        // and the count together.
        if ((dirtyFlags & 0x3L) != 0) {
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.setLikesYouIcon(this.ivMatchQueueDummy, viewModelGender);
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.setLikesCount(this.mboundView2, viewModelLikesByYouCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
