/*
 * Declares the base type for a notification list item. It holds references to the six views that
 * the layout exposes, along with notification view model and user variables, whose setters the
 * generated subclass implements. Both inflate methods load list_item_notification through the data
 * binding library.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.data.db.entity.User;
import com.brivonex.android.v4.chat.ui.notifications.NotificationsViewModel;

public abstract class ListItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final CardView chatCardView;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextView displayNameText;

  @NonNull
  public final TextView requestText;

  @NonNull
  public final ImageView userProfileImage;

  /**
   * Stored by the subclass setter and returned by getViewmodel.
   */
  @Bindable
  protected NotificationsViewModel mViewmodel;

  /**
   * The user shown on this row. Its setter in the subclass drives the name and image views.
   */
  @Bindable
  protected User mUserinfo;

  /**
   * The subclass passes the views in this parameter order after pulling them from its mapped
   * binding slots. Swapping any two arguments would give a field the wrong view.
   */
  protected ListItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, CardView chatCardView, Button declineButton, TextView displayNameText,
      TextView requestText, ImageView userProfileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.chatCardView = chatCardView;
    this.declineButton = declineButton;
    this.displayNameText = displayNameText;
    this.requestText = requestText;
    this.userProfileImage = userProfileImage;
  }

  public abstract void setViewmodel(@Nullable NotificationsViewModel viewmodel);

  @Nullable
  public NotificationsViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setUserinfo(@Nullable User userinfo);

  @Nullable
  public User getUserinfo() {
    return mUserinfo;
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the inflated layout as this binding type. Whether it is attached to root follows
    // attachToRoot.
    return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, root, attachToRoot, component);
  }
}
