/*
 * Declares the public face of the available-user item binding: three views, a nullable
 * TMCafeMemberResponse variable with an abstract setter, and two inflate entry points that both
 * end in inflateInternal with the available_user_on_tm layout.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse;

public abstract class AvailableUserOnTmBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final AppCompatTextView claire;

  @NonNull
  public final FrameLayout flImageHolder;

  /**
   * Written only by the subclass setter. getAvailableUser returns whatever was last set, including
   * null.
   */
  @Bindable
  protected TMCafeMemberResponse mAvailableUser;

  /**
   * _localFieldCount is passed through to the base class to size the observer slots. The three
   * views come from the subclass, which finds them in the inflated layout.
   */
  protected AvailableUserOnTmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView2, AppCompatTextView claire, FrameLayout flImageHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView2 = cardView2;
    this.claire = claire;
    this.flImageHolder = flImageHolder;
  }

  public abstract void setAvailableUser(@Nullable TMCafeMemberResponse availableUser);

  @Nullable
  public TMCafeMemberResponse getAvailableUser() {
    return mAvailableUser;
  }

  /**
   * Uses the process-wide default binding component from DataBindingUtil.
   */
  @NonNull
  public static AvailableUserOnTmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvailableUserOnTmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns a binding of this type. The component
    // argument is passed through unchanged.
    return ViewDataBinding.<AvailableUserOnTmBinding>inflateInternal(inflater, R.layout.available_user_on_tm, root, attachToRoot, component);
  }
}
