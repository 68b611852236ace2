/*
 * Declares the views and bindable variables for a match-queue item: three image views exposed to
 * callers, plus a Group and a ChatsViewModel whose setters the subclass implements. The getters
 * return the stored values. The inflate overloads build the binding from
 * R.layout.item_match_queue_view_all, and the short form uses DataBindingUtil's default component.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.db.entity.Group;
import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;

public abstract class ItemMatchQueueViewAllBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView chatTypeView;

  @NonNull
  public final AppCompatImageView ivMatchQueueIcon;

  @NonNull
  public final AppCompatImageView matchFromCafe;

  /**
   * The group shown in the row. It may be null, and the subclass still passes it to every binding
   * helper.
   */
  @Bindable
  protected Group mGroup;

  /**
   * The view model only receives clicks in the subclass and never fills a view.
   */
  @Bindable
  protected ChatsViewModel mViewmodel;

  /**
   * The subclass passes 0 for _localFieldCount and supplies the three image views in this order.
   */
  protected ItemMatchQueueViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView chatTypeView, AppCompatImageView ivMatchQueueIcon,
      AppCompatImageView matchFromCafe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTypeView = chatTypeView;
    this.ivMatchQueueIcon = ivMatchQueueIcon;
    this.matchFromCafe = matchFromCafe;
  }

  public abstract void setGroup(@Nullable Group group);

  @Nullable
  public Group getGroup() {
    return mGroup;
  }

  public abstract void setViewmodel(@Nullable ChatsViewModel viewmodel);

  @Nullable
  public ChatsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ItemMatchQueueViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchQueueViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMatchQueueViewAllBinding>inflateInternal(inflater, R.layout.item_match_queue_view_all, root, attachToRoot, component);
  }
}
