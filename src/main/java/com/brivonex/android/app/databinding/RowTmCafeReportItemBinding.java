/*
 * Declares the binding type for R.layout.row_tm_cafe_report_item. It exposes the radio button
 * rbReason and one CafeReportReason variable, reportReason. The Impl passes the button into the
 * constructor and implements setReportReason. Instances come from the static inflate methods,
 * which use the default DataBindingComponent unless one is given.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.tmcafe.model.CafeReportReason;

/**
 * Binding for R.layout.row_tm_cafe_report_item, rebuilt from the callers of this class: the views
 * they reach by field and the variables they set.
 */
public abstract class RowTmCafeReportItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; it is the same RadioButton whose text the Impl fills from
   * reportReason.
   */
  @NonNull
  public final RadioButton rbReason;

  /**
   * Last reason passed to setReportReason, possibly null; it is read when bindings execute.
   */
  @Bindable
  protected CafeReportReason mReportReason;

  /**
   * rbReason must be the view the Impl found in slot 1 of its bindings array.
   */
  protected RowTmCafeReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbReason = rbReason;
  }

  public abstract void setReportReason(@Nullable CafeReportReason reportReason);

  @Nullable
  public CafeReportReason getReportReason() {
    return mReportReason;
  }

  /**
   * The row joins root only when attachToRoot is true; otherwise root only supplies layout params.
   */
  @NonNull
  public static RowTmCafeReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTmCafeReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTmCafeReportItemBinding>inflateInternal(inflater, R.layout.row_tm_cafe_report_item, root, attachToRoot, component);
  }
}
