/*
 * Binds the full-image screen: a GPHMediaView for animated media and a back button, plus a
 * bindable FullImageViewModel slot that a subclass fills through setViewModel. The static inflate
 * methods build it from R.layout.fragment_full_image. The three-argument form forwards to the
 * four-argument form with DataBindingUtil's default component.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.giphy.sdk.ui.views.GPHMediaView;
import com.brivonex.android.app.R;
import com.brivonex.android.v4.chat.ui.fullimage.FullImageViewModel;

public abstract class FragmentFullImageBinding extends ViewDataBinding {
  @NonNull
  public final GPHMediaView gifView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected FullImageViewModel mViewModel;

  protected FragmentFullImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GPHMediaView gifView, AppCompatImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifView = gifView;
    this.ivBack = ivBack;
  }

  public abstract void setViewModel(@Nullable FullImageViewModel viewModel);

  @Nullable
  public FullImageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through ViewDataBinding.inflateInternal with the fixed layout and casts the result.
   * The cast holds only if that layout binds to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentFullImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_full_image,
        root, attachToRoot, component);
  }
}
