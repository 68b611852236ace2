/*
 * Defines the abstract binding for a single match-queue item layout, holding three image views
 * plus a Group and a ChatsViewModel. The getters return the protected fields, while the setters
 * are abstract so that a subclass can mark dirty bits and request a rebind. Both inflate methods
 * pass R.layout.item_chat_item_match_queue_item to ViewDataBinding.inflateInternal.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.db.entity.Group;
import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;

public abstract class ItemChatItemMatchQueueItemBinding extends ViewDataBinding {

    // variables
    protected Group mGroup;
    /**
     * Both variables stay null until their setters are called, and a subclass reads them again at
     * bind and click time.
     */
    protected ChatsViewModel mViewmodel;
    @NonNull
    public final AppCompatImageView chatTypeView;
    @NonNull
    public final AppCompatImageView ivMatchQueueIcon;
    @NonNull
    public final AppCompatImageView matchFromCafe;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. It is passed
     * straight to ViewDataBinding.
     */
    protected ItemChatItemMatchQueueItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView chatTypeView
        , AppCompatImageView ivMatchQueueIcon
        , AppCompatImageView matchFromCafe
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatTypeView = chatTypeView;
        this.ivMatchQueueIcon = ivMatchQueueIcon;
        this.matchFromCafe = matchFromCafe;
    }
    public abstract void setGroup(@Nullable Group Group);

    @Nullable
    public Group getGroup() {
        return mGroup;
    }
    public abstract void setViewmodel(@Nullable ChatsViewModel Viewmodel);

    @Nullable
    public ChatsViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static ItemChatItemMatchQueueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null if none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatItemMatchQueueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The static type argument fixes the return type, and the concrete subclass is picked from
        // the layout id.
        return ViewDataBinding.<ItemChatItemMatchQueueItemBinding>inflateInternal(inflater, R.layout.item_chat_item_match_queue_item, root, attachToRoot, component);
    }
}
