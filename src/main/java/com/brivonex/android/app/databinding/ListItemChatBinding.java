/*
 * Holds a chat row's Group and ChatsViewModel as bindable fields with getters; it names no views
 * and has no inflate method, and the setters live in the subclass.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.v4.chat.data.db.entity.Group;
import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;

public abstract class ListItemChatBinding extends ViewDataBinding {
  @Bindable
  protected Group mGroup;

  @Bindable
  protected ChatsViewModel mViewmodel;

  protected ListItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public ChatsViewModel getViewmodel() {
    return mViewmodel;
  }

  public Group getGroup() {
    return mGroup;
  }
}
