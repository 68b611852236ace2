/*
 * Declares the view fields and the ChatsViewModel variable for the likes-count row layout and
 * inflates that layout; a concrete subclass supplies setViewModel and the binding logic.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;

public abstract class ItemChatItemLikesCountBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMatchQueueDummy;
    /**
     * Holds the last value given to setViewModel; getViewModel returns it and may return null.
     */
    protected ChatsViewModel mViewModel;

    protected ItemChatItemLikesCountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivMatchQueueDummy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMatchQueueDummy = ivMatchQueueDummy;
    }
    public abstract void setViewModel(@Nullable ChatsViewModel ViewModel);

    @Nullable
    public ChatsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemChatItemLikesCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so this overload behaves like the four-argument
        // one called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatItemLikesCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_chat_item_likes_count into the given parent and returns the
        // binding built for it.
        return ViewDataBinding.<ItemChatItemLikesCountBinding>inflateInternal(inflater, R.layout.item_chat_item_likes_count, root, attachToRoot, component);
    }
}
