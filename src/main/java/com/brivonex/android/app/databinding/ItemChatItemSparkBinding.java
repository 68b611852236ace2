/*
 * Defines the abstract binding for a spark chat item, holding eight views and three variables: a
 * SparkItem, a ChatSharedViewModel and a ChatsViewModel. The getters return the protected fields,
 * while the setters are left abstract so that a subclass can record changes and rebind. Both
 * inflate methods resolve R.layout.item_chat_item_spark through ViewDataBinding.inflateInternal.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.db.entity.SparkItem;
import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;
import com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel;

public abstract class ItemChatItemSparkBinding extends ViewDataBinding {

    // variables
    protected SparkItem mSpark;
    /**
     * All three variables stay null until set, and the getters return them exactly as stored.
     */
    protected ChatSharedViewModel mSharedViewModel;
    protected ChatsViewModel mViewmodel;
    @NonNull
    public final ImageView chatTypeView;
    @NonNull
    public final FrameLayout imageFrame;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivSparkIcon;
    @NonNull
    public final AppCompatTextView tvAccept;
    @NonNull
    public final AppCompatTextView tvDesignation;
    @NonNull
    public final AppCompatTextView tvMessage;
    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Each view argument is stored in the public field of the same name. The subclass supplies
     * them from its mapped view array, and _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected ItemChatItemSparkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView chatTypeView
        , FrameLayout imageFrame
        , AppCompatImageView ivClose
        , AppCompatImageView ivSparkIcon
        , AppCompatTextView tvAccept
        , AppCompatTextView tvDesignation
        , AppCompatTextView tvMessage
        , AppCompatTextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatTypeView = chatTypeView;
        this.imageFrame = imageFrame;
        this.ivClose = ivClose;
        this.ivSparkIcon = ivSparkIcon;
        this.tvAccept = tvAccept;
        this.tvDesignation = tvDesignation;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
    }
    public abstract void setSpark(@Nullable SparkItem Spark);

    @Nullable
    public SparkItem getSpark() {
        return mSpark;
    }
    public abstract void setSharedViewModel(@Nullable ChatSharedViewModel SharedViewModel);

    @Nullable
    public ChatSharedViewModel getSharedViewModel() {
        return mSharedViewModel;
    }
    public abstract void setViewmodel(@Nullable ChatsViewModel Viewmodel);

    @Nullable
    public ChatsViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static ItemChatItemSparkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatItemSparkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id determines which concrete subclass is created. The generic argument only
        // fixes the returned type.
        return ViewDataBinding.<ItemChatItemSparkBinding>inflateInternal(inflater, R.layout.item_chat_item_spark, root, attachToRoot, component);
    }
}
