/*
 * Declares the data and views of a match-queue row: a main view model, a chats view model, two
 * image views and two text views. The constructor keeps the views it receives in final fields, so
 * they stay fixed for the binding's life. Subclasses implement the two setters, and the getters
 * return the protected fields, which stay null until set.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.v4.TmMainViewModel;

public abstract class ItemChatMatchQueueSelectBinding extends ViewDataBinding {

    // Variable fields
    @Nullable
    protected TmMainViewModel mTmMainVM;
    /**
     * Stays null until a subclass's setViewmodel stores a value.
     */
    @Nullable
    protected com.brivonex.android.v4.chat.ui.chats.ChatsViewModel mViewmodel;


    // View fields
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBadge;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMatchQueueDummy;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCheckNow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvQueueMsg;



    // DataBound constructor
    protected ItemChatMatchQueueSelectBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivBadge
        , androidx.appcompat.widget.AppCompatImageView ivMatchQueueDummy
        , androidx.appcompat.widget.AppCompatTextView tvCheckNow
        , androidx.appcompat.widget.AppCompatTextView tvQueueMsg
        ) {
        // Views arrive already looked up and cannot be replaced after construction.
        super(_bindingComponent, _root, _localFieldCount);


        this.ivBadge = ivBadge;


        this.ivMatchQueueDummy = ivMatchQueueDummy;


        this.tvCheckNow = tvCheckNow;


        this.tvQueueMsg = tvQueueMsg;
    }


    /**
    * Sets tmMainVM
    * @param TmMainVMName the tmMainVM to set
    */
    public abstract void setTmMainVM(
            @Nullable TmMainViewModel TmMainVMName);

    /**
     * Returns mTmMainVM as last stored, or null if it was never set.
     */
    @Nullable
    public TmMainViewModel getTmMainVM() {
        return mTmMainVM;
    }

    /**
    * Sets viewmodel
    * @param ViewmodelName the viewmodel to set
    */
    public abstract void setViewmodel(
            @Nullable com.brivonex.android.v4.chat.ui.chats.ChatsViewModel ViewmodelName);

    @Nullable
    public com.brivonex.android.v4.chat.ui.chats.ChatsViewModel getViewmodel() {
        return mViewmodel;
    }

}
