/*
 * Holds two bindable strings for the astro-compatible layout, an image URL and a title, and
 * exposes no view fields. The subclass implements the setters so that each change sets its own
 * dirty bit and triggers a rebind. The getters just return the stored fields, which are null until
 * set.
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
 * Binding for R.layout.layout_new_join_astro_compatible_view, rebuilt from the callers of this
 * class: the views they reach by field and the variables they set.
 */
public abstract class LayoutNewJoinAstroCompatibleViewBinding extends ViewDataBinding {
  /**
   * Written by setImgUrl in the subclass and read there in executeBindings.
   */
  @Bindable
  protected String mImgUrl;

  @Bindable
  protected String mTitle;

  /**
   * No views are passed up; the subclass keeps its views privately.
   */
  protected LayoutNewJoinAstroCompatibleViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImgUrl(@Nullable String imgUrl);

  @Nullable
  public String getImgUrl() {
    return mImgUrl;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutNewJoinAstroCompatibleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewJoinAstroCompatibleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewJoinAstroCompatibleViewBinding>inflateInternal(inflater, R.layout.layout_new_join_astro_compatible_view, root, attachToRoot, component);
  }
}
