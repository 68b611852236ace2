/*
 * Binds the banner shown when there are no sparks. The main view model's spark count drives the
 * buy-now text and the message, and the chats view model's gender picks the banner icon. Tapping
 * the inner layout calls onSparkBannerClicked. Setters and the spark-count LiveData only set bits
 * in mDirtyFlags and request a rebind; executeBindings takes and clears the bits and updates only
 * the affected views. ItemChatSparkItemsBindingImpl sets both view models directly.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemChatSparkNoneBindingImpl extends ItemChatSparkNoneBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-mapped views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.view.View.OnClickListener mCallback146;

    public ItemChatSparkNoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots hold the card root, its inner ConstraintLayout, the icon and the two text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChatSparkNoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single spark-count LiveData handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.ivBannerIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBuyNow.setTag(null);
        this.tvSparkMsg.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which calls onSparkBannerClicked
        // without checking it.
        mCallback146 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and is part of every mask tested in executeBindings
                // (0xb, 0xc, 0x8).
                mDirtyFlags = 0x8L;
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
        // Ids 147 and 164 route to the two setters; any other id returns false.
        if (147 == variableId) {
            setTmMainViewModel((com.brivonex.android.v4.TmMainViewModel) variable);
        }
        else if (164 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.chats.ChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTmMainViewModel(@Nullable com.brivonex.android.v4.TmMainViewModel TmMainViewModel) {
        this.mTmMainViewModel = TmMainViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the two count-driven texts under mask 0xb.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chats.ChatsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 refreshes the banner icon under mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the spark-count LiveData registered in executeBindings; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTmMainViewModelSparkCountData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTmMainViewModelSparkCountData(androidx.lifecycle.MutableLiveData<java.lang.Integer> TmMainViewModelSparkCountData, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData, sets bit 0x1.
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
        // Copying and zeroing under the lock keeps changes that arrive during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer tmMainViewModelSparkCountDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> tmMainViewModelSparkCountData = null;
        int tmMainViewModelSparkCountDataGetValueInt = 0;
        com.brivonex.android.v4.TmMainViewModel tmMainViewModel = mTmMainViewModel;
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelGender = null;

        // Mask 0xb matches a full refresh, a new main view model, or a spark-count change.
        if ((dirtyFlags & 0xbL) != 0) {

                if (tmMainViewModel != null) {
                    // read tmMainViewModel.sparkCountData
                    tmMainViewModelSparkCountData = tmMainViewModel.getSparkCountData();
                }
                // Registering slot 0 on every pass moves the observer to the current view model's
                // LiveData; a null view model stops observing.
                updateLiveDataRegistration(0, tmMainViewModelSparkCountData);

                // A missing view model, LiveData or value becomes 0 after safeUnbox, so both text
                // binders receive 0 rather than null. A value of 3 reaches both as 3.
                if (tmMainViewModelSparkCountData != null) {
                    // read tmMainViewModel.sparkCountData.getValue()
                    tmMainViewModelSparkCountDataGetValue = tmMainViewModelSparkCountData.getValue();
                }

                // read tmMainViewModel.sparkCountData.getValue() == null ? 0 : tmMainViewModel.sparkCountData.getValue()
                tmMainViewModelSparkCountDataGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(tmMainViewModelSparkCountDataGetValue);
        }
        // Gender stays null when there is no chats view model, and setSparkBannerIcon then
        // receives null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.gender
                    viewmodelGender = viewmodel.getGender();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.setSparkBannerIcon(this.ivBannerIcon, viewmodelGender);
        }
        // The listener is attached only on a full refresh, since mCallback146 never changes.
        if ((dirtyFlags & 0x8L) != 0) {
            // The tap target is the inner ConstraintLayout in slot 1, not the card root.
            this.mboundView1.setOnClickListener(mCallback146);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.setSparkCTAText(this.tvBuyNow, tmMainViewModelSparkCountDataGetValueInt);
            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.setSparkText(this.tvSparkMsg, tmMainViewModelSparkCountDataGetValueInt);
        }
    }

    /**
     * mViewmodel is read once into a local; with no view model the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewmodelJavaLangObjectNull = false;
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.onSparkBannerClicked();
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
