/*
 * Declares the warning string variable and the inflate entry points of the message-warning layout,
 * which exposes no view fields. A subclass implements setWarning. getWarning returns whatever was
 * last stored, which may be null, and both inflate overloads end in inflateInternal with this
 * layout.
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

/**
 * Binding for R.layout.view_message_warning: the views and variables the bindings that include it
 * use.
 */
public abstract class ViewMessageWarningBinding extends ViewDataBinding {
  /**
   * Held here so getWarning works on the abstract type; only a subclass assigns it.
   */
  @Bindable
  protected String mWarning;

  protected ViewMessageWarningBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWarning(@Nullable String warning);

  @Nullable
  public String getWarning() {
    return mWarning;
  }

  @NonNull
  public static ViewMessageWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMessageWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMessageWarningBinding>inflateInternal(inflater, R.layout.view_message_warning, root, attachToRoot, component);
  }
}
