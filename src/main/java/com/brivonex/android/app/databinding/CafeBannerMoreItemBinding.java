/*
 * Gives callers a typed handle on the cafe_banner_more_item layout. The inflate methods build the
 * concrete binding through the data binding library, and its one member variable is read back
 * through getAvailableUser, while the subclass supplies the setter that stores the member and
 * schedules a rebind.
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

import com.brivonex.android.app.R;
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse;

/**
 * Binding for R.layout.cafe_banner_more_item, rebuilt from the callers of this class: the views
 * they reach by field and the variables they set.
 */
public abstract class CafeBannerMoreItemBinding extends ViewDataBinding {
  /**
   * Holds the member whose name the tile shows; it stays null until setAvailableUser runs, and
   * null is allowed.
   */
  @Bindable
  protected TMCafeMemberResponse mAvailableUser;

  protected CafeBannerMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAvailableUser(@Nullable TMCafeMemberResponse availableUser);

  @Nullable
  public TMCafeMemberResponse getAvailableUser() {
    return mAvailableUser;
  }

  @NonNull
  public static CafeBannerMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CafeBannerMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CafeBannerMoreItemBinding>inflateInternal(inflater, R.layout.cafe_banner_more_item, root, attachToRoot, component);
  }
}
