/*
 * Declares the typed view handle for a received text message list item. It exposes the emoji text
 * view and holds the message and chat view model variables, whose setters subclasses implement.
 * inflate builds the item from its layout resource, using the default binding component unless one
 * is given.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.db.entity.Message;
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel;

public abstract class ListItemTextMessageReceivedBinding extends ViewDataBinding {

    // variables
        @Bindable
        protected Message mMessage;
        @Bindable
        protected ChatViewModel mViewmodel;

    @NonNull
    public final com.aghajari.emojiview.view.AXEmojiTextView messageText;

    /**
     * Only the message text view becomes a public field; the subclass keeps the root and the
     * included bindings private.
     */
    protected ListItemTextMessageReceivedBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull com.aghajari.emojiview.view.AXEmojiTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }

    public abstract void setMessage(@Nullable Message Message);
    @Nullable
    public Message getMessage() {
        return mMessage;
    }

    public abstract void setViewmodel(@Nullable ChatViewModel Viewmodel);

        @Nullable
        public ChatViewModel getViewmodel() {
                return mViewmodel;
        }

    @NonNull
    public static ListItemTextMessageReceivedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemTextMessageReceivedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding created for
        // R.layout.list_item_text_message_received.
        return (ListItemTextMessageReceivedBinding)inflateInternal(inflater, R.layout.list_item_text_message_received, root, attachToRoot, bindingComponent);
    }
}
