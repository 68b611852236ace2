/*
 * Binds one sent chat message row through included image, GIF and time-status layouts, and shows
 * exactly one of the image and GIF views according to whether the content type equals "GIF".
 * Unlike the received row, it also observes the view model's bottom read receipt LiveData and
 * passes both its current value and the view model into the time-status include. Setters and
 * change callbacks OR bits into mDirtyFlags. executeBindings takes and clears those bits under the
 * lock and applies only the branches they select. Clicks on the row or the GIF view forward the
 * current message to the view model's selectMessagePressed.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemImageMessageSentBindingImpl extends ListItemImageMessageSentBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, and slots 1, 2 and 3 are the image, GIF and time-status
        // includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"list_item_image_message", "list_item_gif_message", "message_time_status"},
            new int[] {1, 2, 3},
            new int[] {com.brivonex.android.app.R.layout.list_item_image_message,
                com.brivonex.android.app.R.layout.list_item_gif_message,
                com.brivonex.android.app.R.layout.message_time_status});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.brivonex.android.app.databinding.ListItemImageMessageBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final com.brivonex.android.app.databinding.MessageTimeStatusBinding mboundView02;
    /**
     * Attached to the GIF view. It reports source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Attached to the row root. It reports source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Dirty bits: 0x1 is a read receipt LiveData change, 0x2 the GIF binding's field change, 0x4
     * the message, 0x8 the view model and 0x10 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ListItemImageMessageSentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemImageMessageSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: slot 0 holds the read receipt LiveData and slot 1 the included GIF
        // binding.
        super(bindingComponent, root, 2
            , (com.brivonex.android.app.databinding.ListItemGifMessageBinding) bindings[2]
            );
        this.mboundView0 = (com.brivonex.android.app.databinding.ListItemImageMessageBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.brivonex.android.app.databinding.MessageTimeStatusBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        setContainedBinding(viewGif);
        setRootTag(root);
        // listeners
        mCallback21 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask tested in executeBindings (0x14, 0x19, 0x18 and 0x10
                // itself), so setting it alone reruns every branch.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        viewGif.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        // Pending work in this binding or in any include counts as pending.
        if (viewGif.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    @Override
    public void setMessage(@Nullable com.brivonex.android.v4.chat.data.db.entity.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x4 selects only the visibility and message branch, through mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chat.ChatViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 selects the read receipt branch (0x19) and the time-status view model branch
            // (0x18). It does not touch the message-dependent views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        viewGif.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the first argument of the registration calls, such as
                // updateLiveDataRegistration(0, ...) for the read receipt.
                return onChangeViewmodelBottomReadReceipt((androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.chat.data.model.BottomReadReceipt>) object, fieldId);
            case 1 :
                return onChangeViewGif((com.brivonex.android.app.databinding.ListItemGifMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelBottomReadReceipt(androidx.lifecycle.MutableLiveData<com.brivonex.android.v4.chat.data.model.BottomReadReceipt> ViewmodelBottomReadReceipt, int fieldId) {
        // A new LiveData value sets bit 0x1, so only the read receipt branch runs again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewGif(com.brivonex.android.app.databinding.ListItemGifMessageBinding ViewGif, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during this pass set
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewGifMessageContentType = null;
        androidx.lifecycle.LiveData<com.brivonex.android.v4.chat.data.model.BottomReadReceipt> viewmodelBottomReadReceipt = null;
        com.brivonex.android.v4.chat.data.db.entity.Message message = mMessage;
        boolean viewGifMessageContentTypeEqualsGIF = false;
        com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewmodel = mViewmodel;
        int imageMessageVisibility = 0;
        com.brivonex.android.v4.chat.data.model.BottomReadReceipt viewmodelBottomReadReceiptGetValue = null;
        int viewGifVisibility = 0;

        // Mask 0x14 is the message bit 0x4 together with the invalidation bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
                if (message != null) {
                    // read message.contentType
                    viewGifMessageContentType = message.getContentType();
                }


                // read message.contentType.equals("GIF")
                viewGifMessageContentTypeEqualsGIF = (viewGifMessageContentType != null) && viewGifMessageContentType.equals("GIF");
            // These bits only mark the local copy with the chosen branch: 0x40 and 0x100 for a
            // GIF, 0x20 and 0x80 otherwise.
            if((dirtyFlags & 0x14L) != 0) {
                if(viewGifMessageContentTypeEqualsGIF) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read message.contentType.equals("GIF") ? View.GONE : View.VISIBLE
                imageMessageVisibility = viewGifMessageContentTypeEqualsGIF ? android.view.View.GONE : android.view.View.VISIBLE;
                // read message.contentType.equals("GIF") ? View.VISIBLE : View.GONE
                viewGifVisibility = viewGifMessageContentTypeEqualsGIF ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Mask 0x19 is the read receipt change, a new view model or a full invalidation. Any of
        // them re-reads the LiveData from the current view model.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getBottomReadReceipt()
                    viewmodelBottomReadReceipt = viewmodel.getBottomReadReceipt();
                }
                // Moves observed slot 0 onto the current LiveData. With a null view model, null is
                // passed here. LiveData is only observed once a lifecycle owner has been set.
                updateLiveDataRegistration(0, viewmodelBottomReadReceipt);


                // Example: no view model, or a view model whose getter returns null, leaves the
                // value null, and null is what the time-status include receives.
                if (viewmodelBottomReadReceipt != null) {
                    // read viewmodel.getBottomReadReceipt().getValue()
                    viewmodelBottomReadReceiptGetValue = viewmodelBottomReadReceipt.getValue();
                }
        }
        // The message goes to all three includes, including the one that is hidden.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView0.getRoot().setVisibility(imageMessageVisibility);
            this.mboundView0.setMessage(message);
            this.mboundView02.setMessage(message);
            this.viewGif.getRoot().setVisibility(viewGifVisibility);
            this.viewGif.setMessage(message);
        }
        // The listeners do not depend on any variable, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView01.setOnClickListener(mCallback20);
            this.viewGif.getRoot().setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView02.setBottomReadReceiptItem(viewmodelBottomReadReceiptGetValue);
        }
        // Mask 0x18 reruns this only for a new view model or a full invalidation, not when only
        // the receipt value changes.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView02.setViewModel(viewmodel);
        }
        // Runs the includes' pending bindings immediately, so their views update in this same
        // pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(viewGif);
        executeBindingsOn(mboundView02);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources take the same action. A null message is still passed, and nothing happens
        // while the view model is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewmodel = mViewmodel;
                com.brivonex.android.v4.chat.data.db.entity.Message message = mMessage;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.selectMessagePressed(message);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.brivonex.android.v4.chat.ui.chat.ChatViewModel viewmodel = mViewmodel;
                com.brivonex.android.v4.chat.data.db.entity.Message message = mMessage;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.selectMessagePressed(message);
                }
                break;
            }
        }
    }
}
