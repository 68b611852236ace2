package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

/**
 * Binding for R.layout.new_no_likesyou_view, rebuilt from the callers of this class: the views
 * they reach by field and the variables they set.
 */
public abstract class NewNoLikesyouViewBinding extends ViewDataBinding {
  protected NewNoLikesyouViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewNoLikesyouViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewNoLikesyouViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewNoLikesyouViewBinding>inflateInternal(inflater, R.layout.new_no_likesyou_view, root, attachToRoot, component);
  }
}
