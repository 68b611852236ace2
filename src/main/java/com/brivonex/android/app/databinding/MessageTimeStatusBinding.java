/*
 * Base binding for a chat message footer that holds a time text, a status image, a divider, and a
 * read-receipt line with an icon, a primary text and a secondary text. It exposes eight view
 * references, each assigned once in the constructor. It also has three bindable inputs: a
 * BottomReadReceipt, a Message and a ChatViewModel. Each input has a getter here and an abstract
 * setter that a subclass implements to store the value and drive its binding pass.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.v4.chat.data.db.entity.Message;
import com.brivonex.android.v4.chat.data.model.BottomReadReceipt;
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel;

public abstract class MessageTimeStatusBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivReadReceiptIcon;
    @NonNull
    public final ImageView messageStatus;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReadReceiptPrimaryText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReadReceiptSecondaryText;
    @NonNull
    public final View view3;
    /**
     * The three fields are read by the subclass's binding pass. The getters return them unchanged
     * and may return null before a setter runs.
     */
    @Bindable
    protected BottomReadReceipt mBottomReadReceiptItem;
    @Bindable
    protected Message mMessage;
    @Bindable
    protected ChatViewModel mViewModel;

    /**
     * The views arrive in a fixed order from the subclass's binding array and are stored as given.
     * Swapping two arguments of the same type still compiles but wires the wrong view to a field.
     */
    protected MessageTimeStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, androidx.constraintlayout.widget.Group group,
        androidx.appcompat.widget.AppCompatImageView ivReadReceiptIcon, ImageView messageStatus,
        TextView timeText, androidx.appcompat.widget.AppCompatTextView tvReadReceiptPrimaryText,
        androidx.appcompat.widget.AppCompatTextView tvReadReceiptSecondaryText, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.group = group;
        this.ivReadReceiptIcon = ivReadReceiptIcon;
        this.messageStatus = messageStatus;
        this.timeText = timeText;
        this.tvReadReceiptPrimaryText = tvReadReceiptPrimaryText;
        this.tvReadReceiptSecondaryText = tvReadReceiptSecondaryText;
        this.view3 = view3;
    }
    public abstract void setBottomReadReceiptItem(@Nullable BottomReadReceipt bottomReadReceiptItem);

    @Nullable
    public BottomReadReceipt getBottomReadReceiptItem() {
        return mBottomReadReceiptItem;
    }
    public abstract void setMessage(@Nullable Message message);

    @Nullable
    public Message getMessage() {
        return mMessage;
    }
    public abstract void setViewModel(@Nullable ChatViewModel viewModel);

    @Nullable
    public ChatViewModel getViewModel() {
        return mViewModel;
    }
}
