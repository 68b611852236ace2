/*
 * Declares the handle for a how-to-refer row: no view fields, two bindable variables, a Content
 * item and an isLastItem flag, with getters, and inflate entry points for
 * R.layout.row_how_to_refer. Setting the variables and pushing them into views is left to the
 * concrete subclass.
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
import com.brivonex.android.v4.referral.model.Content;

/**
 * Binding for R.layout.row_how_to_refer, rebuilt from the callers of this class: the views they
 * reach by field and the variables they set.
 */
public abstract class RowHowToReferBinding extends ViewDataBinding {
  /**
   * Holds the item last passed to setData; null until set.
   */
  @Bindable
  protected Content mData;

  /**
   * Boxed, so it stays null until set.
   */
  @Bindable
  protected Boolean mIsLastItem;

  /**
   * No view fields are passed up, since callers reach no view of this layout by field.
   */
  protected RowHowToReferBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable Content data);

  @Nullable
  public Content getData() {
    return mData;
  }

  public abstract void setIsLastItem(@Nullable Boolean isLastItem);

  @Nullable
  public Boolean getIsLastItem() {
    return mIsLastItem;
  }

  @NonNull
  public static RowHowToReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHowToReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_how_to_refer and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<RowHowToReferBinding>inflateInternal(inflater, R.layout.row_how_to_refer, root, attachToRoot, component);
  }
}
