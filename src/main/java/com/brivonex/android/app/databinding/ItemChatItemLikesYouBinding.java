/*
 * Declares the view fields and inflation entry points for the liked-you chat row, holding one
 * LikedYouUser variable whose setter is left to the generated subclass. Callers inflate through
 * the static methods, which pass the item_chat_item_likes_you resource to
 * ViewDataBinding.inflateInternal. They then call setMethodResponse to fill the views.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.model.LikedYouUser;

public abstract class ItemChatItemLikesYouBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView displayNameText;
    @NonNull
    public final AppCompatImageView matchTypeView;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final ConstraintLayout parentLayout;
    @NonNull
    public final AppCompatTextView timeText;
    /**
     * Written by the subclass setter and returned as is by getMethodResponse; it is null until
     * set.
     */
    @Bindable
    protected LikedYouUser mMethodResponse;

    protected ItemChatItemLikesYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView displayNameText, AppCompatImageView matchTypeView, AppCompatTextView messageText,
            ConstraintLayout parentLayout, AppCompatTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.displayNameText = displayNameText;
        this.matchTypeView = matchTypeView;
        this.messageText = messageText;
        this.parentLayout = parentLayout;
        this.timeText = timeText;
    }

    @NonNull
    public static ItemChatItemLikesYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChatItemLikesYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater rules: when it is true, the inflated row is added to
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_item_likes_you, root, attachToRoot,
                component);
    }

    public abstract void setMethodResponse(@Nullable LikedYouUser MethodResponse);

    @Nullable
    public LikedYouUser getMethodResponse() {
        return mMethodResponse;
    }
}
