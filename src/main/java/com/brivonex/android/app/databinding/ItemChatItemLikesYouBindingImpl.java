/*
 * Fills a liked-you row from a LikedYouUser: the title goes into displayNameText, the description
 * into messageText, and the display picture, through bindCircularBlurrImage, into matchTypeView.
 * setMethodResponse stores the user, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears these bits under the lock and rewrites all three views
 * if either bit was set. timeText is located by id, but no value is bound to it here.
 */
package com.brivonex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public class ItemChatItemLikesYouBindingImpl extends ItemChatItemLikesYouBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // timeText has an id but no binding expression, so mapBindings finds it by id and puts it
        // at slot 4.
        sViewsWithIds.put(R.id.timeText, 4);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll resets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemChatItemLikesYouBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemChatItemLikesYouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, exposed as parentLayout.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        // Clearing the tags removes the binding markers that mapBindings used. timeText is not
        // cleared, because it was found by id rather than by marker.
        this.displayNameText.setTag(null);
        this.matchTypeView.setTag(null);
        this.messageText.setTag(null);
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Queues a first pass, which writes the views from the current user, still null at this
        // point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (75 == variableId) {
            setMethodResponse((com.brivonex.android.v4.chat.data.model.LikedYouUser) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMethodResponse(@Nullable com.brivonex.android.v4.chat.data.model.LikedYouUser MethodResponse) {
        this.mMethodResponse = MethodResponse;
        synchronized (this) {
            // Bit 0x1 alone is enough for the next pass to rewrite all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps a setter that runs during this pass
        // from being lost; its bit waits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The user is read once, so all three getters use the same object even if the setter runs
        // meanwhile.
        com.brivonex.android.v4.chat.data.model.LikedYouUser methodResponse = mMethodResponse;

        java.lang.String methodResponseDisplay_pic = null;
        java.lang.String methodResponseDesc = null;
        java.lang.String methodResponseTitle = null;

        // 0x3 covers either a new user or a full invalidation. With a null user, all three values
        // stay null and are still written to the views.
        if ((dirtyFlags & 0x3L) != 0) {


            if (methodResponse != null) {
                // read methodResponse.display_pic
                methodResponseDisplay_pic = methodResponse.getDisplay_pic();
                // read methodResponse.desc
                methodResponseDesc = methodResponse.getDesc();
                // read methodResponse.title
                methodResponseTitle = methodResponse.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameText, methodResponseTitle);
            com.brivonex.android.v4.chat.ui.DefaultBindingsKt.bindCircularBlurrImage(this.matchTypeView, methodResponseDisplay_pic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, methodResponseDesc);
        }
    }
}
