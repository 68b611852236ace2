/*
 * Binds a row layout whose root ConstraintLayout holds one included binding, viewItemSpark, and
 * passes three variables (a SparkItem, a ChatSharedViewModel and a ChatsViewModel) down into it.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings takes
 * and clears the bits under the lock, hands only the changed variables to viewItemSpark, and then
 * runs that binding's pending work at once. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach into viewItemSpark, so the included binding stays in step with this
 * one.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSparkViewAllItemBindingImpl extends ItemSparkViewAllItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two slots in total. setIncludes(0, ...) says the view in slot 0 (the root) holds the
        // include that goes in slot 1, inflated from item_chat_item_spark_view_all_item.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_chat_item_spark_view_all_item"},
            new int[] {1}, 
            new int[] {com.brivonex.android.app.R.layout.item_chat_item_spark_view_all_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSparkViewAllItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a two-element array: [0] is the root
        // ConstraintLayout and [1] is the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSparkViewAllItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding is watched as local field 0, so its changes come
        // back through onFieldChange.
        super(bindingComponent, root, 1
            , (com.brivonex.android.app.databinding.ItemChatItemSparkViewAllItemBinding) bindings[1]
            );
        this.mboundView0 =
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the mapping pass used to find this view, so the view keeps no
        // leftover tag.
        this.mboundView0.setTag(null);
        // Registers viewItemSpark as a child of this binding.
        setContainedBinding(this.viewItemSpark);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is flag 4, which no variable owns. It passes every mask in executeBindings
                // (0x14, 0x12, 0x18), so the next pass pushes all three variables.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so a full refresh reaches its views too.
        viewItemSpark.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here, even when this
        // binding's own bits are clear.
        if (viewItemSpark.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one the matching setter passes to notifyPropertyChanged. Any other id
        // returns false, which tells the caller that this layout has no such variable.
        if (134 == variableId) {
            setSpark((com.brivonex.android.v4.chat.data.db.entity.SparkItem) variable);
        }
        else if (117 == variableId) {
            setSharedViewModel((com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel) variable);
        }
        else if (164 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.chats.ChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpark(@Nullable com.brivonex.android.v4.chat.data.db.entity.SparkItem Spark) {
        this.mSpark = Spark;
        synchronized(this) {
            // Bit 0x2 is picked up by the 0x12 mask in executeBindings, so only the spark is
            // pushed on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    public void setSharedViewModel(@Nullable com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chats.ChatsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewItemSpark.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewItemSpark((com.brivonex.android.app.databinding.ItemChatItemSparkViewAllItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewItemSpark(com.brivonex.android.app.databinding.ItemChatItemSparkViewAllItemBinding ViewItemSpark, int fieldId) {
        // Only field id 0 from the included binding sets bit 0. Returning true asks for a rebind,
        // while other field ids are ignored.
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
        // The flags are copied and cleared together under the lock. A setter that runs during
        // binding then sets fresh bits for the next pass, and none of them is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivonex.android.v4.chat.data.db.entity.SparkItem spark = mSpark;
        com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel sharedViewModel = mSharedViewModel;
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;

        // Example: after only setSharedViewModel, dirtyFlags is 0x4. 0x4 & 0x14 is non-zero, so
        // the view model is pushed, while 0x4 & 0x12 and 0x4 & 0x18 are zero, so the other two are
        // skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            this.viewItemSpark.setSharedViewModel(sharedViewModel);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.viewItemSpark.setSpark(spark);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.viewItemSpark.setViewmodel(viewmodel);
        }
        // Runs the included binding's pending bindings now, so its views update in the same pass
        // as this one.
        androidx.databinding.ViewDataBinding.executeBindingsOn(viewItemSpark);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewItemSpark
        flag 1 (0x2L): spark
        flag 2 (0x4L): sharedViewModel
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
