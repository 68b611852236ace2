/*
 * Declares the binding type for a sent quiz message row. It holds a Message and a ChatViewModel as
 * bindable fields and provides static inflate methods that return a concrete binding for the
 * layout. The setters come from a subclass, which decides whether a change shows on screen.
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

/**
 * Binding for R.layout.list_item_quiz_message_sent, rebuilt from the callers of this class: the
 * views they reach by field and the variables they set.
 */
public abstract class ListItemQuizMessageSentBinding extends ViewDataBinding {
  /**
   * Returned unchanged by getMessage; the subclass's setMessage writes it.
   */
  @Bindable
  protected Message mMessage;

  @Bindable
  protected ChatViewModel mViewmodel;

  protected ListItemQuizMessageSentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static ListItemQuizMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemQuizMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the sent-message layout into root, attaching only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ListItemQuizMessageSentBinding>inflateInternal(inflater, R.layout.list_item_quiz_message_sent, root, attachToRoot, component);
  }
}
