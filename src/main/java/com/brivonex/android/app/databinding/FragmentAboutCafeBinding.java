/*
 * Declares the typed binding for the about-cafe screen. It exposes a ViewPager2 carousel, a
 * TabLayout indicator, the ivPrev and ivNext image views and a close image. The views arrive once
 * through the constructor and are held in final fields, so callers read them directly. The inflate
 * overloads build a new view tree from fragment_about_cafe, while the bind overloads wrap a view
 * that is already inflated and cast the result to this type.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.brivonex.android.app.R;

/**
 * Binding for R.layout.fragment_about_cafe, rebuilt from the callers of this class: the views they
 * reach by field and the variables they set.
 */
public abstract class FragmentAboutCafeBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 carousel;

  @NonNull
  public final AppCompatImageView imgCloseAboutCafe;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPrev;

  /**
   * The argument order must match the slot order used by the concrete binding: carousel,
   * imgCloseAboutCafe, indicator, ivNext, ivPrev for slots 1 to 5.
   */
  protected FragmentAboutCafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 carousel,
      AppCompatImageView imgCloseAboutCafe,
      TabLayout indicator,
      AppCompatImageView ivNext,
      AppCompatImageView ivPrev) {
    // The local field count is passed through unchanged; the concrete binding supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
    this.imgCloseAboutCafe = imgCloseAboutCafe;
    this.indicator = indicator;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
  }

  @NonNull
  public static FragmentAboutCafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutCafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, as with LayoutInflater.
    return ViewDataBinding.<FragmentAboutCafeBinding>inflateInternal(inflater, R.layout.fragment_about_cafe, root, attachToRoot, component);
  }

  public static FragmentAboutCafeBinding bind(@NonNull View view) {
    // Used for a view tree that already exists, as opposed to inflate, which creates one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutCafeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds the binding registered for fragment_about_cafe;
    // the cast then narrows that binding to this type.
    return (FragmentAboutCafeBinding)bind(component, view, R.layout.fragment_about_cafe);
  }
}
