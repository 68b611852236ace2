/*
 * Abstract binding for a received image message item. Its layout includes the GIF message layout,
 * exposed as viewGif with its own binding, and it holds two bindable variables, the message and
 * the chat view model, which subclasses set. inflate builds the concrete binding for
 * list_item_image_message_received.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.db.entity.Message;
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel;

public abstract class ListItemImageMessageReceivedBinding extends ViewDataBinding {

    /**
     * The included GIF layout keeps its own binding object with its own message variable.
     */
    @NonNull
    public final ListItemGifMessageBinding viewGif;
    @Bindable
    protected Message mMessage;
    @Bindable
    protected ChatViewModel mViewmodel;

    protected ListItemImageMessageReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ListItemGifMessageBinding viewGif) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewGif = viewGif;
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
    public static ListItemImageMessageReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemImageMessageReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds the layout in one step; attachToRoot decides whether the view is
        // added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_image_message_received, root, attachToRoot,
                component);
    }
}
