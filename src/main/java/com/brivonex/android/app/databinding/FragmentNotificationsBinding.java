/*
 * Declares the typed holder for the notifications layout: a public list view for users and a
 * bindable viewmodel that a subclass applies through setViewmodel. Both inflate overloads end in
 * inflateInternal with R.layout.fragment_notifications; the three-argument one supplies the
 * default binding component.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.ui.notifications.NotificationsViewModel;

/**
 * Binding for R.layout.fragment_notifications: the named views of its Impl, in the order its
 * constructor passes them, and the variables its setters take.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView usersRecyclerView;

  @Bindable
  protected NotificationsViewModel mViewmodel;

  protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView usersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.usersRecyclerView = usersRecyclerView;
  }

  public abstract void setViewmodel(@Nullable NotificationsViewModel viewmodel);

  @Nullable
  public NotificationsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers of this form need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the result to this binding class for the given layout id.
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
  }
}
