/*
 * Declares the data and the views of one spark entry in a list: a spark item, two view models and
 * eight view references. The constructor receives views that the subclass has already found and
 * keeps them in final fields. The subclass implements the three abstract setters, which store into
 * the protected fields that the getters here return.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChatItemSparkViewAllItemBinding extends ViewDataBinding {

    // Variable fields
    @Nullable
    protected com.brivonex.android.v4.chat.data.db.entity.SparkItem mSpark;
    /**
     * The subclass reads this only in its reject and accept click handlers; when it is null those
     * clicks do nothing.
     */
    @Nullable
    protected com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel mSharedViewModel;
    /**
     * The subclass reads this only when the icon is clicked, and it must be non-null together with
     * the spark for a profile to be opened.
     */
    @Nullable
    protected com.brivonex.android.v4.chat.ui.chats.ChatsViewModel mViewmodel;


    // View fields
    @NonNull
    public final android.widget.ImageView chatTypeView;
    /**
     * No binding in the subclass touches this view; the subclass pins it to slot 7 so it can still
     * be exposed here.
     */
    @NonNull
    public final android.widget.FrameLayout imageFrame;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSparkIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAccept;
    /**
     * Also untouched by the bindings; the subclass fixes it at slot 8 of its lookup array.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDesignation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;



    // DataBound constructor
    protected ItemChatItemSparkViewAllItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView chatTypeView
        , android.widget.FrameLayout imageFrame
        , androidx.appcompat.widget.AppCompatImageView ivClose
        , androidx.appcompat.widget.AppCompatImageView ivSparkIcon
        , androidx.appcompat.widget.AppCompatTextView tvAccept
        , androidx.appcompat.widget.AppCompatTextView tvDesignation
        , androidx.appcompat.widget.AppCompatTextView tvMessage
        , androidx.appcompat.widget.AppCompatTextView tvName
        ) {
        // The subclass passes 0 as the local field count, so no observable fields are tracked.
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


    /**
    * Sets spark
    * @param SparkName the spark to set
    */
    public abstract void setSpark(
            @Nullable com.brivonex.android.v4.chat.data.db.entity.SparkItem SparkName);

    /**
     * Returns the spark last stored by setSpark, or null before any call.
     */
    @Nullable
    public com.brivonex.android.v4.chat.data.db.entity.SparkItem getSpark() {
        return mSpark;
    }

    /**
    * Sets sharedViewModel
    * @param SharedViewModelName the sharedViewModel to set
    */
    public abstract void setSharedViewModel(
            @Nullable com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel SharedViewModelName);

    /**
     * Null until setSharedViewModel has stored a value.
     */
    @Nullable
    public com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel getSharedViewModel() {
        return mSharedViewModel;
    }

    /**
    * Sets viewmodel
    * @param ViewmodelName the viewmodel to set
    */
    public abstract void setViewmodel(
            @Nullable com.brivonex.android.v4.chat.ui.chats.ChatsViewModel ViewmodelName);

    /**
     * Null until setViewmodel has stored a value.
     */
    @Nullable
    public com.brivonex.android.v4.chat.ui.chats.ChatsViewModel getViewmodel() {
        return mViewmodel;
    }

}
