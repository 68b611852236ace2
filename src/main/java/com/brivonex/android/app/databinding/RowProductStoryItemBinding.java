/*
 * Typed handle for the product story row layout: it holds one Story and exposes no views. The
 * subclass implements setStory and, on each bind pass, fills an image, a heading and a sub-heading
 * from it. Inflation goes through either static overload into inflateInternal with this layout id.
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
import com.brivonex.android.v4.selectproduct.model.Story;

/**
 * Binding for R.layout.row_product_story_item, rebuilt from the callers of this class: the views
 * they reach by field and the variables they set.
 */
public abstract class RowProductStoryItemBinding extends ViewDataBinding {
  /**
   * The last Story passed to setStory; it is null until set, and a null value sets null content on
   * all three bound views at the next pass.
   */
  @Bindable
  protected Story mStory;

  protected RowProductStoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations mark the value dirty and post a rebind.
   */
  public abstract void setStory(@Nullable Story story);

  @Nullable
  public Story getStory() {
    return mStory;
  }

  @NonNull
  public static RowProductStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_product_story_item under root, attaching only if attachToRoot is true.
    return ViewDataBinding.<RowProductStoryItemBinding>inflateInternal(inflater, R.layout.row_product_story_item, root, attachToRoot, component);
  }
}
