/*
 * Typed handle on the tool_tip_mystery_match layout. It exposes the arrow image, a title text view
 * and the ConstraintLayout named parent, and holds a MysteryMatchTooltip model plus a
 * ChatViewModel. The constructor fixes the views once. The two variables change only through
 * abstract setters, and the subclass decides whether a change triggers a rebind. Callers get an
 * instance through the inflate overloads, which pass this layout id to
 * ViewDataBinding.inflateInternal.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.model.call.config.MysteryMatchTooltip;
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel;

/**
 * Binding for R.layout.tool_tip_mystery_match: the named views of its Impl, in the order its
 * constructor passes them, and the variables its setters take.
 */
public abstract class ToolTipMysteryMatchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView lbTitle;

  @NonNull
  public final ConstraintLayout parent;

  @Bindable
  protected MysteryMatchTooltip mModel;

  @Bindable
  protected ChatViewModel mChatViewModel;

  /**
   * Takes the views in the order ivArrow, lbTitle, parent. A subclass must pass its mapped slots
   * in the same order, or the fields get the wrong views.
   */
  protected ToolTipMysteryMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivArrow,
      AppCompatTextView lbTitle,
      ConstraintLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.lbTitle = lbTitle;
    this.parent = parent;
  }

  /**
   * Abstract so the subclass can pair storing the model with any dirty flag it needs. getModel
   * returns the last value, or null before the first set.
   */
  public abstract void setModel(@Nullable MysteryMatchTooltip model);

  @Nullable
  public MysteryMatchTooltip getModel() {
    return mModel;
  }

  public abstract void setChatViewModel(@Nullable ChatViewModel chatViewModel);

  @Nullable
  public ChatViewModel getChatViewModel() {
    return mChatViewModel;
  }

  @NonNull
  public static ToolTipMysteryMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolTipMysteryMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolTipMysteryMatchBinding>inflateInternal(inflater, R.layout.tool_tip_mystery_match, root, attachToRoot, component);
  }
}
