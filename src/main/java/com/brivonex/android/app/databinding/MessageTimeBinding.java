/*
 * Base binding for a layout whose single text view, timeText, shows the time of a chat Message. It
 * holds that view and the bindable mMessage; the setter and the binding pass are in
 * MessageTimeBindingImpl.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.v4.chat.data.db.entity.Message;

public abstract class MessageTimeBinding extends ViewDataBinding {
    @NonNull
    public final TextView timeText;
    @Bindable
    protected Message mMessage;

    protected MessageTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
    }
    public abstract void setMessage(@Nullable Message message);

    @Nullable
    public Message getMessage() {
        return mMessage;
    }
}
