/*
 * Binding for the image carousel item layout, with one bindable image path and no public view
 * fields. inflate loads R.layout.image_carousal_item, and the concrete subclass implements
 * setImagePath.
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

public abstract class ImageCarousalItemBinding extends ViewDataBinding {
  /**
   * Holds the last path given to setImagePath; it is null until then, and getImagePath returns
   * that null.
   */
  @Bindable
  protected String mImagePath;

  protected ImageCarousalItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImagePath(@Nullable String imagePath);

  @Nullable
  public String getImagePath() {
    return mImagePath;
  }

  @NonNull
  public static ImageCarousalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so both inflate overloads reach the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageCarousalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageCarousalItemBinding>inflateInternal(inflater, R.layout.image_carousal_item, root, attachToRoot, component);
  }
}
