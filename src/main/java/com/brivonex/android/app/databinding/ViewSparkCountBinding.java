/*
 * Declares the main view-model variable and the inflate entry points of the spark count layout,
 * which exposes no view fields. A subclass implements setTmMainViewModel and reads the spark count
 * from the view model. getTmMainViewModel returns the stored value, and both inflate overloads go
 * through inflateInternal with this layout.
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
import com.brivonex.android.v4.TmMainViewModel;

/**
 * Binding for R.layout.view_spark_count: the views and variables the bindings that include it use.
 */
public abstract class ViewSparkCountBinding extends ViewDataBinding {
  /**
   * May be null, in which case the subclass shows a count of 0.
   */
  @Bindable
  protected TmMainViewModel mTmMainViewModel;

  protected ViewSparkCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTmMainViewModel(@Nullable TmMainViewModel tmMainViewModel);

  @Nullable
  public TmMainViewModel getTmMainViewModel() {
    return mTmMainViewModel;
  }

  @NonNull
  public static ViewSparkCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSparkCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSparkCountBinding>inflateInternal(inflater, R.layout.view_spark_count, root, attachToRoot, component);
  }
}
