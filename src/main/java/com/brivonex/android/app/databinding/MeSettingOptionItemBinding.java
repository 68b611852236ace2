/*
 * Declares a single bindable Menu for the me_setting_option_item layout and no public views. A
 * subclass implements setMenu and writes mMenu, which getMenu returns unchanged. Both inflate
 * overloads produce the binding for R.layout.me_setting_option_item, and the shorter one uses
 * DataBindingUtil's default component.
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
import com.brivonex.android.v4.me.model.Menu;

/**
 * Binding for R.layout.me_setting_option_item, rebuilt from the callers of this class: the views
 * they reach by field and the variables they set.
 */
public abstract class MeSettingOptionItemBinding extends ViewDataBinding {
  /**
   * Null until setMenu stores a value.
   */
  @Bindable
  protected Menu mMenu;

  /**
   * Takes no view arguments because none of the layout's views are exposed as fields.
   */
  protected MeSettingOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMenu(@Nullable Menu menu);

  @Nullable
  public Menu getMenu() {
    return mMenu;
  }

  @NonNull
  public static MeSettingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeSettingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeSettingOptionItemBinding>inflateInternal(inflater, R.layout.me_setting_option_item, root, attachToRoot, component);
  }
}
