/*
 * Exposes the six id-bearing views of the cafe_call_custom_user_notification layout as public
 * final fields, so callers can set text, listeners or visibility on them directly. It also holds
 * two variables, isCallFromChat and profile, whose setters the subclass implements. The
 * constructor takes the views in the same order the subclass passes its mapped slots 1 to 6.
 * Reordering either side would put views of the same type in the wrong fields or fail a cast.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.io.model.SuggestionProfile;

/**
 * Binding for R.layout.cafe_call_custom_user_notification, rebuilt from the callers of this class:
 * the views they reach by field and the variables they set.
 */
public abstract class CafeCallCustomUserNotificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView callerName;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView icCallCut;

  @NonNull
  public final AppCompatImageView ivCallAccept;

  @NonNull
  public final ConstraintLayout notificationParent;

  /**
   * Boxed, so it is null until set; a caller unboxing getIsCallFromChat must check for that.
   */
  @Bindable
  protected Boolean mIsCallFromChat;

  @Bindable
  protected SuggestionProfile mProfile;

  /**
   * _localFieldCount sizes the observers kept for observable fields; the subclass passes 0, so
   * none are watched.
   */
  protected CafeCallCustomUserNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView callerName,
      CardView cardview,
      AppCompatTextView description,
      AppCompatImageView icCallCut,
      AppCompatImageView ivCallAccept,
      ConstraintLayout notificationParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callerName = callerName;
    this.cardview = cardview;
    this.description = description;
    this.icCallCut = icCallCut;
    this.ivCallAccept = ivCallAccept;
    this.notificationParent = notificationParent;
  }

  public abstract void setIsCallFromChat(@Nullable Boolean isCallFromChat);

  @Nullable
  public Boolean getIsCallFromChat() {
    return mIsCallFromChat;
  }

  /**
   * Declared here and implemented by the subclass, which keeps the value without scheduling a
   * rebind.
   */
  public abstract void setProfile(@Nullable SuggestionProfile profile);

  @Nullable
  public SuggestionProfile getProfile() {
    return mProfile;
  }

  @NonNull
  public static CafeCallCustomUserNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CafeCallCustomUserNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it, returning the concrete subclass typed as
    // this class.
    return ViewDataBinding.<CafeCallCustomUserNotificationBinding>inflateInternal(inflater, R.layout.cafe_call_custom_user_notification, root, attachToRoot, component);
  }
}
