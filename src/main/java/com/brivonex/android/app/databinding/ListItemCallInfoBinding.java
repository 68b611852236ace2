/*
 * Declares the typed binding for the call-info list row: four text views held as final fields, and
 * four bindable variables (missed-call flag, end-call flag, message, chat view model) with getters
 * and abstract setters, whose subclass performs the view updates. The static inflate methods load
 * R.layout.list_item_call_info through ViewDataBinding.inflateInternal.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.db.entity.Message;
import com.brivonex.android.v4.chat.ui.chat.ChatViewModel;

public abstract class ListItemCallInfoBinding extends ViewDataBinding {
  /**
   * These protected fields are assigned by the subclass setters; each getter returns the last
   * value set, or null before any set.
   */
  @Bindable
  protected Boolean mIsMissedCall;

  @Bindable
  protected Boolean mIsEndCall;

  @Bindable
  protected Message mMessage;

  @Bindable
  protected ChatViewModel mViewmodel;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView tvCallBack;

  @NonNull
  public final AppCompatTextView tvCallTime;

  @NonNull
  public final AppCompatTextView tvDash;

  /**
   * Only stores the views the subclass pulled from the layout; the field count goes to the base
   * unchanged.
   */
  protected ListItemCallInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView messageText, AppCompatTextView tvCallBack, AppCompatTextView tvCallTime,
      AppCompatTextView tvDash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.tvCallBack = tvCallBack;
    this.tvCallTime = tvCallTime;
    this.tvDash = tvDash;
  }

  public abstract void setIsMissedCall(@Nullable Boolean isMissedCall);

  @Nullable
  public Boolean getIsMissedCall() {
    return mIsMissedCall;
  }

  public abstract void setIsEndCall(@Nullable Boolean isEndCall);

  @Nullable
  public Boolean getIsEndCall() {
    return mIsEndCall;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  public abstract void setViewmodel(@Nullable ChatViewModel viewmodel);

  @Nullable
  public ChatViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ListItemCallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ListItemCallInfoBinding>inflateInternal(inflater, R.layout.list_item_call_info, root, attachToRoot, component);
  }
}
