/*
 * Declares the base type for the sent image message row. It exposes the included GIF binding and
 * holds the view model and message variables, whose setters the generated subclass implements.
 * Both inflate methods load list_item_image_message_sent through the data binding library.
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

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.db.entity.Message;
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel;

public abstract class ListItemImageMessageSentBinding extends ViewDataBinding {
  @NonNull
  public final ListItemGifMessageBinding viewGif;

  /**
   * Set only through the subclass setter, which also marks the binding dirty and notifies
   * observers. The getter simply returns the field.
   */
  @Bindable
  protected ChatViewModel mViewmodel;

  @Bindable
  protected Message mMessage;

  /**
   * _localFieldCount sizes the table of observed slots that the subclass uses with onFieldChange.
   */
  protected ListItemImageMessageSentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListItemGifMessageBinding viewGif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewGif = viewGif;
  }

  public abstract void setViewmodel(@Nullable ChatViewModel viewmodel);

  @Nullable
  public ChatViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ListItemImageMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemImageMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic parameter fixes the binding type that this layout is returned as.
    return ViewDataBinding.<ListItemImageMessageSentBinding>inflateInternal(inflater, R.layout.list_item_image_message_sent, root, attachToRoot, component);
  }
}
