/*
 * Binds one received chat message row that can show an image or a GIF, plus a time label, through
 * three included layouts. Each setter and field-change callback ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the lock and applies
 * only the work they select. It shows exactly one of the image and GIF views, depending on whether
 * the message content type equals "GIF", and hands the message to every included binding. Clicks
 * on the row or the GIF view go back into _internalCallbackOnClick, which forwards the current
 * message to the chat view model.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemImageMessageReceivedBindingImpl extends ListItemImageMessageReceivedBinding implements com.brivonex.android.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: slot 0 is the root LinearLayout, and slots 1, 2 and 3 are the image,
        // GIF and time layouts included inside it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"list_item_image_message", "list_item_gif_message", "message_time"},
            new int[] {1, 2, 3},
            new int[] {com.brivonex.android.app.R.layout.list_item_image_message,
                com.brivonex.android.app.R.layout.list_item_gif_message,
                com.brivonex.android.app.R.layout.message_time});
        // No view needs to be found by ID, because every referenced view comes either from the
        // root or from an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.brivonex.android.app.databinding.ListItemImageMessageBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final com.brivonex.android.app.databinding.MessageTimeBinding mboundView02;
    /**
     * Row-level click listener. It reports source id 1 to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    /**
     * Click listener for the GIF view. It reports source id 2 to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    /**
     * Dirty bits: 0x1 is the GIF binding's field change, 0x2 the message, 0x4 the view model and
     * 0x8 a full invalidation. Starting at -1 sets every bit until the constructor's invalidateAll
     * replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ListItemImageMessageReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemImageMessageReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0, which onFieldChange maps to the
        // included GIF binding.
        super(bindingComponent, root, 1
            , (com.brivonex.android.app.databinding.ListItemGifMessageBinding) bindings[2]
            );
        this.mboundView0 = (com.brivonex.android.app.databinding.ListItemImageMessageBinding) bindings[1];
        // Each include is registered as contained by this binding, so its own binding work is tied
        // to this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the layout used to locate this view while it was being mapped.
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.brivonex.android.app.databinding.MessageTimeBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        setContainedBinding(viewGif);
        setRootTag(root);
        // listeners
        mCallback63 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 1);
        mCallback64 = new com.brivonex.android.app.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings pass to apply everything, including the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x8 is part of every mask tested in
                // executeBindings, so this one bit alone selects all the work.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated as well, so they also refresh on the next pass.
        mboundView0.invalidateAll();
        viewGif.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any of the three includes counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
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
        // An unrecognised id returns false, which lets the caller tell that the variable does not
        // belong to this layout.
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
            // Bit 0x2 selects the visibility and setMessage work in executeBindings, through mask
            // 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.brivonex.android.v4.chat.ui.chat.ChatViewModel Viewmodel) {
        // The view model is only read when a click happens, so a new one takes effect on the next
        // click without any view being updated.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Only local field 0, the included GIF binding, is observed. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewGif((com.brivonex.android.app.databinding.ListItemGifMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewGif(com.brivonex.android.app.databinding.ListItemGifMessageBinding ViewGif, int fieldId) {
        // Returning true marks this change as needing a rebind. Other field ids report no change.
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
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewGifMessageContentType = null;
        com.brivonex.android.v4.chat.data.db.entity.Message message = mMessage;
        boolean viewGifMessageContentTypeEqualsGIF = false;
        int imageMessageVisibility = 0;
        int viewGifVisibility = 0;

        // Mask 0xa is the message bit 0x2 together with the invalidation bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
                if (message != null) {
                    // read message.contentType
                    viewGifMessageContentType = message.getContentType();
                }


                // read message.contentType.equals("GIF")
                viewGifMessageContentTypeEqualsGIF = (viewGifMessageContentType != null) && viewGifMessageContentType.equals("GIF");
            // These extra bits only change the local copy, recording which branch was taken.
            // Example: content type "GIF" adds 0x20 and 0x80, and any other value adds 0x10 and
            // 0x40.
            if((dirtyFlags & 0xaL) != 0) {
                if(viewGifMessageContentTypeEqualsGIF) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read message.contentType.equals("GIF") ? View.GONE : View.VISIBLE
                imageMessageVisibility = viewGifMessageContentTypeEqualsGIF ? android.view.View.GONE : android.view.View.VISIBLE;
                // read message.contentType.equals("GIF") ? View.VISIBLE : View.GONE
                viewGifVisibility = viewGifMessageContentTypeEqualsGIF ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The message goes to all three includes, even to the one that was just hidden.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.getRoot().setVisibility(imageMessageVisibility);
            this.mboundView0.setMessage(message);
            this.mboundView02.setMessage(message);
            this.viewGif.getRoot().setVisibility(viewGifVisibility);
            this.viewGif.setMessage(message);
        }
        // The listeners do not depend on any variable, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView01.setOnClickListener(mCallback63);
            this.viewGif.getRoot().setOnClickListener(mCallback64);
        }
        // Runs the includes' pending bindings right away, so they update in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(viewGif);
        executeBindingsOn(mboundView02);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources take the same action. The current message is passed even if it is null, and
        // nothing happens while there is no view model.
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
