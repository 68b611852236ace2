/*
 * Binds a match-queue row in the chat list to two view models. TmMainVM drives the badge image,
 * the dummy image and the queue message. The viewmodel supplies a likes count and a
 * LiveData<Boolean> status, shown together in the third text view, and it also receives row
 * clicks. Setters and LiveData changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and redraws only the views
 * whose inputs changed. The click listener is built once in the constructor and attached on the
 * first full pass.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import com.brivonex.android.app.R;

public class ItemChatMatchQueueSelectBindingImpl extends ItemChatMatchQueueSelectBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // No layouts are included. Only tvCheckNow is located by id, in binding slot 5;
        // mapBindings fills the other slots from the layout's binding tags.
        sViewsWithIds.put(R.id.tvCheckNow, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mClickCallback;

    public ItemChatMatchQueueSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are six slots: root 0, dummy image 1, badge 2, likes text 3, queue message 4 and
        // tvCheckNow 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChatMatchQueueSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds viewmodel.matchQueueNoneStatus
        // once executeBindings registers it.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.ivBadge.setTag(null);
        this.ivMatchQueueDummy.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvQueueMsg.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of ORing them. 0x8 is part of every mask that
                // executeBindings tests (0xd, 0xa and 0x8), so it alone forces a complete redraw.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each setter passes the same id to notifyPropertyChanged. Any other id returns false,
        // which tells the caller this layout has no such variable.
        if (146 == variableId) {
            setTmMainVM((com.brivonex.android.v4.TmMainViewModel) variable);
        }
        else if (164 == variableId) {
            setViewmodel((com.brivonex.android.v4.chat.ui.chats.ChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTmMainVM(com.brivonex.android.v4.TmMainViewModel TmMainVM) {
        this.mTmMainVM = TmMainVM;
        synchronized(this) {
            // Only bit 0x2 is set, and of the masks only 0xa matches it. The two images and
            // tvQueueMsg are redrawn; the likes text is not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    public void setViewmodel(com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xd. The LiveData is therefore read and registered again
            // and the likes text is redrawn, while the TmMainVM views are left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the status LiveData registered in executeBindings; no other
                // local field exists.
                return onChangeViewmodelMatchQueueNoneStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMatchQueueNoneStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelMatchQueueNoneStatus, int fieldId) {
        // A true return makes the base class schedule a rebind with bit 0x1 set, and only the 0xd
        // blocks react to that bit.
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
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives
            // mid-pass sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // TmMainVM
        com.brivonex.android.v4.TmMainViewModel TmMainVM = mTmMainVM;
        // viewmodel.getLikesByYouCount()
        int viewmodelLikesByYouCount = 0;
        // viewmodel
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;
        // viewmodel.matchQueueNoneStatus
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelMatchQueueNoneStatus = null;
        // viewmodel.matchQueueNoneStatus.getValue() != null
        boolean viewmodelMatchQueueNoneStatusJavaLangObjectNull = false;
        // viewmodel.matchQueueNoneStatus.getValue()
        java.lang.Boolean viewmodelMatchQueueNoneStatusValue = null;
        // viewmodel.matchQueueNoneStatus.getValue(), false when unset
        boolean viewmodelMatchQueueNoneStatus1 = false;

        // 0xd is the status LiveData (0x1), the viewmodel (0x4) and the full refresh (0x8)
        // together.
        if ((dirtyFlags & 0xdL) != 0) {

                // getLikesByYouCount is read as a plain int with no observer. A new count
                // therefore appears only when one of the 0xd bits runs this block again.
                if (viewmodel != null) {
                    // read viewmodel.matchQueueNoneStatus
                    viewmodelMatchQueueNoneStatus = viewmodel.getMatchQueueNoneStatus();
                    // read viewmodel.getLikesByYouCount()
                    viewmodelLikesByYouCount = viewmodel.getLikesByYouCount();
                }
                // This runs even when viewmodel is null, so replacing the viewmodel drops the
                // observer on the old LiveData and slot 0 takes the new one, if any.
                updateLiveDataRegistration(0, viewmodelMatchQueueNoneStatus);


                if (viewmodelMatchQueueNoneStatus != null) {
                    // read viewmodel.matchQueueNoneStatus.getValue()
                    viewmodelMatchQueueNoneStatusValue = viewmodelMatchQueueNoneStatus.getValue();
                }


                // read viewmodel.matchQueueNoneStatus.getValue() != null
                viewmodelMatchQueueNoneStatusJavaLangObjectNull = (viewmodelMatchQueueNoneStatusValue) != (null);
            // A null LiveData or a null value leaves the status false. For example, a viewmodel
            // whose status was never set gives setLikesCount(count, false).
            if(viewmodelMatchQueueNoneStatusJavaLangObjectNull) {


                // read viewmodel.matchQueueNoneStatus.getValue()
                viewmodelMatchQueueNoneStatus1 = viewmodelMatchQueueNoneStatusValue;
            }
        }
        // 0xa is TmMainVM (0x2) plus the full refresh (0x8). These three views depend on TmMainVM
        // alone, and they are still called when it is null.
        if ((dirtyFlags & 0xaL) != 0) {

                // Both images go through the same adapter and differ only by the int argument, 2
                // here and 1 on the dummy image.
                com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.setMatchQueueImage(this.ivBadge, TmMainVM, 2);
                com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.setMatchQueueImage(this.ivMatchQueueDummy, TmMainVM, 1);
                com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.setMatchQueueText(this.tvQueueMsg, TmMainVM);
        }
        // The callback object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.brivonex.android.v4.chat.ui.chats.ChatsBindingsKt.setLikesCount(this.mboundView3, viewmodelLikesByYouCount, viewmodelMatchQueueNoneStatus1);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.brivonex.android.v4.chat.ui.chats.ChatsViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // The viewmodel is read at click time, so a click before setViewmodel, or after it is set
        // to null, does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            viewmodel.onSelectCheckNowClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.matchQueueNoneStatus
        flag 1 (0x2L): TmMainVM
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
