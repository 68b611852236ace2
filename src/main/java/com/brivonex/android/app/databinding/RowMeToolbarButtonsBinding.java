/*
 * Declares the handle for a toolbar-button row: no view fields, three bindable variables (a
 * RecyclerCallback, a ToolbarButton model and a position) with getters, and inflate entry points
 * for R.layout.row_me_toolbar_buttons. The concrete subclass supplies the setters and decides
 * which variables trigger a rebind.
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
import com.brivonex.android.v4.me.model.ToolbarButton;
import com.brivonex.android.v4.other.recyclerviewbase.RecyclerCallback;

/**
 * Binding for R.layout.row_me_toolbar_buttons: the views and variables the bindings that include
 * it use.
 */
public abstract class RowMeToolbarButtonsBinding extends ViewDataBinding {
  /**
   * Receives item clicks in the subclass; null until set.
   */
  @Bindable
  protected RecyclerCallback mCallback;

  /**
   * Holds the last ToolbarButton set; null until then.
   */
  @Bindable
  protected ToolbarButton mModel;

  /**
   * Boxed, so it stays null until set.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * No view fields are passed up; the subclass keeps its views private.
   */
  protected RowMeToolbarButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCallback(@Nullable RecyclerCallback callback);

  @Nullable
  public RecyclerCallback getCallback() {
    return mCallback;
  }

  public abstract void setModel(@Nullable ToolbarButton model);

  @Nullable
  public ToolbarButton getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static RowMeToolbarButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMeToolbarButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_me_toolbar_buttons and returns its binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<RowMeToolbarButtonsBinding>inflateInternal(inflater, R.layout.row_me_toolbar_buttons, root, attachToRoot, component);
  }
}
