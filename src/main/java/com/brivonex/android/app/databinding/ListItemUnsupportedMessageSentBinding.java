/*
 * Declares the binding for a sent message row of an unsupported kind. It exposes a plain text view
 * and holds the message and chat view model. A concrete subclass implements the setters and
 * applies them to the views. Callers obtain an instance through inflate and then assign both
 * variables before the next binding pass.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.db.entity.Message;
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel;

public abstract class ListItemUnsupportedMessageSentBinding extends ViewDataBinding {
  /**
   * Plain text view for the message content; assigned once, in the constructor, from the inflated
   * layout.
   */
  @NonNull
  public final TextView messageText;

  @Bindable
  protected Message mMessage;

  @Bindable
  protected ChatViewModel mViewmodel;

  /**
   * Receives the text view found in the inflated layout; the local field count sizes how many
   * observables the subclass can register.
   */
  protected ListItemUnsupportedMessageSentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  public abstract void setViewmodel(@Nullable ChatViewModel viewmodel);

  @Nullable
  public ChatViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ListItemUnsupportedMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUnsupportedMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListItemUnsupportedMessageSentBinding>inflateInternal(inflater, R.layout.list_item_unsupported_message_sent, parent, attachToParent, component);
  }
}
