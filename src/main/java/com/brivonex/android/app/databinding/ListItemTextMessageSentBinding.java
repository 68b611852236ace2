/*
 * Declares the binding for a sent text-message row. It exposes the emoji text view and holds the
 * message and chat view model that drive the row. A concrete subclass implements the two setters
 * and performs the view updates. Callers obtain an instance from inflate and then assign the
 * message and the view model, which the subclass turns into view changes on its next binding pass.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aghajari.emojiview.view.AXEmojiTextView;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.db.entity.Message;
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel;

public abstract class ListItemTextMessageSentBinding extends ViewDataBinding {
  @NonNull
  public final AXEmojiTextView messageText;

  @Bindable
  protected Message mMessage;

  @Bindable
  protected ChatViewModel mViewmodel;

  /**
   * Takes the view already found in the inflated layout; the local field count tells the base
   * class how many observable fields the subclass tracks.
   */
  protected ListItemTextMessageSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AXEmojiTextView messageText) {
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
  public static ListItemTextMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTextMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListItemTextMessageSentBinding>inflateInternal(inflater, R.layout.list_item_text_message_sent, parent, attachToParent, component);
  }
}
