/*
 * Typed handle on the speed_date_subtitle_recyclerview_item layout, holding one String variable
 * and no public views. Callers inflate it through the two overloads, which pass this layout id to
 * ViewDataBinding.inflateInternal. They then set the text through the abstract setter, which the
 * concrete subclass turns into a rebind.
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
 * Binding for R.layout.speed_date_subtitle_recyclerview_item, rebuilt from the callers of this
 * class: the views they reach by field and the variables they set.
 */
public abstract class SpeedDateSubtitleRecyclerviewItemBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setText. getText returns whatever was last set, and null
   * before that.
   */
  @Bindable
  protected String mText;

  protected SpeedDateSubtitleRecyclerviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementation can flag a rebind together with storing the string.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static SpeedDateSubtitleRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedDateSubtitleRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpeedDateSubtitleRecyclerviewItemBinding>inflateInternal(inflater, R.layout.speed_date_subtitle_recyclerview_item, root, attachToRoot, component);
  }
}
