/*
 * Declares the views of a chat list section: a loading view, a RecyclerView of items, title and
 * view-all texts, a container, and two nested row bindings. Three view-model variables can be set:
 * TmMainViewModel, ChatsViewModel and ChatSharedViewModel. The subclass implements the abstract
 * setters, while each getter returns the last value set, which is null before any.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.v4.TmMainViewModel;
import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;
import com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel;

public abstract class ItemChatSparkItemsBinding extends ViewDataBinding {
  protected TmMainViewModel mTmViewModel;

  protected ChatsViewModel mViewmodel;

  protected ChatSharedViewModel mSharedViewModel;

  public final View loadingSparks;

  /**
   * profileBoostItem is a complete ItemChatProfileBoostBinding. Its banner model and viewmodel are
   * set through its own setModel and setViewmodel, not through this binding's setters.
   */
  public final ItemChatProfileBoostBinding profileBoostItem;

  public final RecyclerView rvSparkItems;

  public final ItemChatSparkNoneBinding sparkItemNone;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvViewAll;

  public final ConstraintLayout viewSparks;

  /**
   * _localFieldCount is the number of observable fields that the concrete subclass tracks, passed
   * straight to the base class.
   */
  protected ItemChatSparkItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loadingSparks, ItemChatProfileBoostBinding profileBoostItem, RecyclerView rvSparkItems,
      ItemChatSparkNoneBinding sparkItemNone, AppCompatTextView tvTitle, AppCompatTextView tvViewAll,
      ConstraintLayout viewSparks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSparks = loadingSparks;
    this.profileBoostItem = profileBoostItem;
    this.rvSparkItems = rvSparkItems;
    this.sparkItemNone = sparkItemNone;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
    this.viewSparks = viewSparks;
  }

  public abstract void setTmViewModel(TmMainViewModel tmViewModel);

  public TmMainViewModel getTmViewModel() {
    return mTmViewModel;
  }

  public abstract void setViewmodel(ChatsViewModel viewmodel);

  public ChatsViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setSharedViewModel(ChatSharedViewModel sharedViewModel);

  public ChatSharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }
}
