/*
 * Typed handle on the tool_tip_chat_call layout. It exposes the arrow image and the
 * ConstraintLayout named parent, and holds two variables, a CallConfigPayload model and a
 * ChatViewModel. Both variables are written only through abstract setters and read back through
 * plain getters. The inflate overloads hand this layout id to ViewDataBinding.inflateInternal.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.model.call.config.CallConfigPayload;
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel;

/**
 * Binding for R.layout.tool_tip_chat_call, rebuilt from the callers of this class: the views they
 * reach by field and the variables they set.
 */
public abstract class ToolTipChatCallBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * In the concrete subclass this is the root view itself, slot 0, not a child of it.
   */
  @NonNull
  public final ConstraintLayout parent;

  @Bindable
  protected CallConfigPayload mModel;

  /**
   * Null until setChatViewModel runs; the getter does not create one.
   */
  @Bindable
  protected ChatViewModel mChatViewModel;

  protected ToolTipChatCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivArrow,
      ConstraintLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.parent = parent;
  }

  public abstract void setModel(@Nullable CallConfigPayload model);

  @Nullable
  public CallConfigPayload getModel() {
    return mModel;
  }

  /**
   * Abstract, so the implementation decides whether storing the view model also requests a rebind.
   */
  public abstract void setChatViewModel(@Nullable ChatViewModel chatViewModel);

  @Nullable
  public ChatViewModel getChatViewModel() {
    return mChatViewModel;
  }

  @NonNull
  public static ToolTipChatCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolTipChatCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolTipChatCallBinding>inflateInternal(inflater, R.layout.tool_tip_chat_call, root, attachToRoot, component);
  }
}
