/*
 * Declares the view fields and bindable variables of the no-mystery-match item: an icon, four text
 * views, the ExclusiveMatches model shown in them, and two view models. Subclasses implement the
 * three setters; the getters here return the stored fields, which are null until set.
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
import com.brivonex.android.v4.chat.data.model.ExclusiveMatches;
import com.brivonex.android.v4.chat.ui.chats.ChatsViewModel;

public abstract class ItemMysteryMatchNoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvMysteryMsg;

  @NonNull
  public final AppCompatTextView tvReveal;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The model supplies the banner image, title and call-to-action text that the concrete binding
   * places in the views.
   */
  @Bindable
  protected ExclusiveMatches mModel;

  @Bindable
  protected TmMainViewModel mTmMainVM;

  @Bindable
  protected ChatsViewModel mViewmodel;

  /**
   * Receives the five views already cast by the subclass and keeps them as final public fields, so
   * callers reach them without looking them up by id.
   */
  protected ItemMysteryMatchNoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIcon, AppCompatTextView tvMysteryMsg,
      AppCompatTextView tvReveal, AppCompatTextView tvTimer, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvMysteryMsg = tvMysteryMsg;
    this.tvReveal = tvReveal;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable ExclusiveMatches model);

  @Nullable
  public ExclusiveMatches getModel() {
    return mModel;
  }

  public abstract void setTmMainVM(@Nullable TmMainViewModel tmMainVM);

  @Nullable
  public TmMainViewModel getTmMainVM() {
    return mTmMainVM;
  }

  public abstract void setViewmodel(@Nullable ChatsViewModel viewmodel);

  @Nullable
  public ChatsViewModel getViewmodel() {
    return mViewmodel;
  }
}
