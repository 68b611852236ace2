/*
 * Holds the single progress bar of R.layout.progress_bar_large as a public final field and offers
 * two inflate entry points; the shorter passes the default binding component to the longer. The
 * field is fixed at construction from the view a concrete binding supplies.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

/**
 * Binding for R.layout.progress_bar_large: the named views of its Impl, in the order its
 * constructor passes them, and the variables its setters take.
 */
public abstract class ProgressBarLargeBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  protected ProgressBarLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static ProgressBarLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBarLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns it typed as this class; with attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ProgressBarLargeBinding>inflateInternal(inflater, R.layout.progress_bar_large, root, attachToRoot, component);
  }
}
