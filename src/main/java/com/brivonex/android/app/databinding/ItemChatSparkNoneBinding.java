/*
 * Base type for the no-sparks banner binding. It holds the banner icon, buy-now text and message
 * views plus two bindable view models. Getters return the stored fields; the abstract setters are
 * implemented in ItemChatSparkNoneBindingImpl, which stores the value and schedules a rebind.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.v4.TmMainViewModel;
import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;

public abstract class ItemChatSparkNoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBannerIcon;

  @NonNull
  public final AppCompatTextView tvBuyNow;

  @NonNull
  public final AppCompatTextView tvSparkMsg;

  @Bindable
  protected TmMainViewModel mTmMainViewModel;

  @Bindable
  protected ChatsViewModel mViewmodel;

  /**
   * View references arrive already resolved and stay fixed for the binding's lifetime.
   * _localFieldCount is the number of observed fields the implementation uses.
   */
  protected ItemChatSparkNoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBannerIcon, AppCompatTextView tvBuyNow, AppCompatTextView tvSparkMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBannerIcon = ivBannerIcon;
    this.tvBuyNow = tvBuyNow;
    this.tvSparkMsg = tvSparkMsg;
  }

  public abstract void setTmMainViewModel(@Nullable TmMainViewModel tmMainViewModel);

  @Nullable
  public TmMainViewModel getTmMainViewModel() {
    return mTmMainViewModel;
  }

  public abstract void setViewmodel(@Nullable ChatsViewModel viewmodel);

  @Nullable
  public ChatsViewModel getViewmodel() {
    return mViewmodel;
  }
}
