/*
 * Declares the view references and the three bindable variables for a chat header banner. Setting
 * the item and the chats view model is left abstract, for a subclass that also schedules
 * rebinding. The constructor only stores views that have already been located, and each getter
 * returns whatever was last assigned, which is null until a setter runs.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.v4.TmMainViewModel;
import com.brivonex.android.v4.chat.data.model.DatingCoachBanner;
import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;

public abstract class ChatHeaderDatingCoachBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutDatingCoachView;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvDatingCoachButton;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected TmMainViewModel mTmMainVM;

  @Bindable
  protected DatingCoachBanner mBannerItem;

  @Bindable
  protected ChatsViewModel mViewmodel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots. The views
   * are stored in the final fields in parameter order, so callers must pass them in that exact
   * order.
   */
  protected ChatHeaderDatingCoachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, ConstraintLayout layoutDatingCoachView,
      AppCompatTextView subtitle, AppCompatTextView title, AppCompatTextView tvDatingCoachButton,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.layoutDatingCoachView = layoutDatingCoachView;
    this.subtitle = subtitle;
    this.title = title;
    this.tvDatingCoachButton = tvDatingCoachButton;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public TmMainViewModel getTmMainVM() {
    return mTmMainVM;
  }

  public abstract void setBannerItem(@Nullable DatingCoachBanner bannerItem);

  @Nullable
  public DatingCoachBanner getBannerItem() {
    return mBannerItem;
  }

  public abstract void setViewmodel(@Nullable ChatsViewModel viewmodel);

  @Nullable
  public ChatsViewModel getViewmodel() {
    return mViewmodel;
  }
}
