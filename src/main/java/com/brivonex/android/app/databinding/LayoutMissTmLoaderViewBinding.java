/*
 * Exposes the loader layout's image view and loading text view as public final fields, with no
 * bindable variable. inflate builds R.layout.layout_miss_tm_loader_view and returns its binding,
 * whose subclass supplies the two views.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

/**
 * Binding for R.layout.layout_miss_tm_loader_view, rebuilt from the callers of this class: the
 * views they reach by field and the variables they set.
 */
public abstract class LayoutMissTmLoaderViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgMissTm;

  @NonNull
  public final AppCompatTextView tvLoadingText;

  /**
   * Views arrive in field order; the subclass passes bindings[1] and then bindings[2].
   */
  protected LayoutMissTmLoaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgMissTm,
      AppCompatTextView tvLoadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMissTm = imgMissTm;
    this.tvLoadingText = tvLoadingText;
  }

  @NonNull
  public static LayoutMissTmLoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMissTmLoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding typed as this class.
    return ViewDataBinding.<LayoutMissTmLoaderViewBinding>inflateInternal(inflater, R.layout.layout_miss_tm_loader_view, root, attachToRoot, component);
  }
}
