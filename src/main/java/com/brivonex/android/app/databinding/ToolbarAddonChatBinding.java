/*
 * Declares the view references and bindable variables for a chat toolbar layout. A subclass passes
 * its eleven views to the constructor, which stores them in final fields, and implements the
 * setters for callConfigModel, source and viewModel. The getters return the m-prefixed fields that
 * those setters write. isMissTm has a getter here but no abstract setter, so only a subclass can
 * write it.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.v4.chat.data.model.call.config.CallConfigPayload;
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel;

public abstract class ToolbarAddonChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView games;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final ConstraintLayout imageContentLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final View matchTypeView;

  @NonNull
  public final AppCompatTextView matchUserName;

  @NonNull
  public final TextView onlineStatusText;

  @NonNull
  public final ConstraintLayout toolbarParent;

  @NonNull
  public final AppCompatImageView userProfileImage;

  @Bindable
  protected CallConfigPayload mCallConfigModel;

  @Bindable
  protected Boolean mIsMissTm;

  @Bindable
  protected String mSource;

  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * _localFieldCount tells the base binding how many observable slots the subclass registers. The
   * view arguments come from the subclass's mapped bindings array, in the order the subclass casts
   * them.
   */
  protected ToolbarAddonChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView games, CardView imageCardView, ConstraintLayout imageContentLayout,
      AppCompatImageView ivBack, AppCompatImageView ivCall, AppCompatImageView ivMore,
      View matchTypeView, AppCompatTextView matchUserName, TextView onlineStatusText,
      ConstraintLayout toolbarParent, AppCompatImageView userProfileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.games = games;
    this.imageCardView = imageCardView;
    this.imageContentLayout = imageContentLayout;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.ivMore = ivMore;
    this.matchTypeView = matchTypeView;
    this.matchUserName = matchUserName;
    this.onlineStatusText = onlineStatusText;
    this.toolbarParent = toolbarParent;
    this.userProfileImage = userProfileImage;
  }

  /**
   * Returns the boxed value as stored. A caller that unboxes it must handle null, which is what
   * the field holds before any value is set.
   */
  @Nullable
  public Boolean getIsMissTm() {
    return mIsMissTm;
  }

  /**
   * In the subclass this setter only stores the payload and marks nothing dirty, so setting it
   * alone does not refresh any view.
   */
  public abstract void setCallConfigModel(@Nullable CallConfigPayload callConfigModel);

  @Nullable
  public CallConfigPayload getCallConfigModel() {
    return mCallConfigModel;
  }

  public abstract void setSource(@Nullable String source);

  @Nullable
  public String getSource() {
    return mSource;
  }

  /**
   * In the subclass, setting the view model marks every view-model-dependent binding dirty, so all
   * of the LiveData it exposes are read again.
   */
  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }
}
