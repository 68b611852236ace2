/*
 * Binding for a spark view-all item whose content comes from an included layout, exposed as the
 * nested binding viewItemSpark. It holds three bindable values, the SparkItem and two view models,
 * whose setters are left to a subclass, and offers static inflate helpers built on
 * R.layout.item_spark_view_all_item.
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
import com.brivonex.android.v4.chat.data.db.entity.SparkItem;
import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;
import com.brivonex.android.v4.chat.ui.main.ChatSharedViewModel;

public abstract class ItemSparkViewAllItemBinding extends ViewDataBinding {
  /**
   * A child binding rather than a plain view, so the included layout's own views and variables are
   * reached through it.
   */
  @NonNull
  public final ItemChatItemSparkViewAllItemBinding viewItemSpark;

  @Bindable
  protected SparkItem mSpark;

  @Bindable
  protected ChatSharedViewModel mSharedViewModel;

  @Bindable
  protected ChatsViewModel mViewmodel;

  protected ItemSparkViewAllItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemChatItemSparkViewAllItemBinding viewItemSpark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewItemSpark = viewItemSpark;
  }

  public abstract void setSpark(@Nullable SparkItem spark);

  @Nullable
  public SparkItem getSpark() {
    return mSpark;
  }

  public abstract void setSharedViewModel(@Nullable ChatSharedViewModel sharedViewModel);

  @Nullable
  public ChatSharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setViewmodel(@Nullable ChatsViewModel viewmodel);

  @Nullable
  public ChatsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ItemSparkViewAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; with a non-null root and attachToRoot true,
    // the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSparkViewAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the inflated binding cast to this type.
    return ViewDataBinding.<ItemSparkViewAllItemBinding>inflateInternal(inflater, R.layout.item_spark_view_all_item, root, attachToRoot, component);
  }
}
