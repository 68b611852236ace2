/*
 * Declares the search row's fields: an editable text field, a search icon, a plain view and one
 * ChatsViewModel variable. The subclass implements setViewModel so that setting it schedules a
 * rebind. getViewModel returns the last value set, which is null before any set.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;

public abstract class ItemChatSearchBinding extends ViewDataBinding {
  public final AppCompatEditText etSearch;

  public final AppCompatImageView ivSearch;

  protected ChatsViewModel mViewModel;

  public final View viewSearch;

  protected ItemChatSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearch, AppCompatImageView ivSearch, View viewSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.viewSearch = viewSearch;
  }

  public abstract void setViewModel(ChatsViewModel viewModel);

  public ChatsViewModel getViewModel() {
    return mViewModel;
  }
}
