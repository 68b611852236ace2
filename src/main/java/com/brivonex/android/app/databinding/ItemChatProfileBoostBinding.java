/*
 * Declares the view fields of a conversation banner row: an icon and two text views. It also holds
 * a ConversationSparkBanner model and a ChatsViewModel. The subclass implements the setters,
 * recording the value and scheduling a rebind. The getters here return the last value set, which
 * is null before any set.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.io.model.ConversationSparkBanner;
import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;

public abstract class ItemChatProfileBoostBinding extends ViewDataBinding {
  protected ConversationSparkBanner mModel;

  protected ChatsViewModel mViewmodel;

  public final AppCompatImageView ivBannerIcon;

  public final AppCompatTextView tvGetBoost;

  public final AppCompatTextView tvSparkMsg;

  protected ItemChatProfileBoostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBannerIcon, AppCompatTextView tvGetBoost, AppCompatTextView tvSparkMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBannerIcon = ivBannerIcon;
    this.tvGetBoost = tvGetBoost;
    this.tvSparkMsg = tvSparkMsg;
  }

  public abstract void setModel(ConversationSparkBanner model);

  public ConversationSparkBanner getModel() {
    return mModel;
  }

  public abstract void setViewmodel(ChatsViewModel viewmodel);

  public ChatsViewModel getViewmodel() {
    return mViewmodel;
  }
}
