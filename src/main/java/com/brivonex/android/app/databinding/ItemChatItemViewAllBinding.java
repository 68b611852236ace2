package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

/**
 * Abstract binding for the item_chat_item_view_all layout, with the single view tvViewAll.
 * mViewModel has no setter here.
 */
public abstract class ItemChatItemViewAllBinding extends ViewDataBinding {

    // Variable fields
    @Nullable
    protected com.brivonex.android.v4.chat.ui.chats.ChatsViewModel mViewModel;


    // View fields
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvViewAll;



    // DataBound constructor
    protected ItemChatItemViewAllBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvViewAll
        ) {
        super(_bindingComponent, _root, _localFieldCount);


        this.tvViewAll = tvViewAll;
    }

    @Nullable
    public com.brivonex.android.v4.chat.ui.chats.ChatsViewModel getViewModel() {
        return mViewModel;
    }


    /**
    * Inflates and binds the layout.
    *
    * @param inflater The LayoutInflater used to inflate the view.
    * @param container The optional parent of the inflated view.
    * @param attachToParent Whether the inflated hierarchy should be attached to the
    *            parent.
    * @return The binding of the inflated layout.
    */
    @NonNull
    public static ItemChatItemViewAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Uses the library's default component. With no container, attachToParent is ignored.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflates and binds the layout with the given DataBindingComponent,
    * passed as an Object.
    */
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static ItemChatItemViewAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // The cast depends on item_chat_item_view_all resolving to this binding type. Otherwise it
        // throws ClassCastException.
        return (ItemChatItemViewAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_item_view_all, container, attachToParent, component);
    }

}
