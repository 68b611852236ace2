/*
 * Declares the typed binding for the "join your compatible" view: one ConstraintLayout field and
 * two bindable String variables, imgUrl and title. A subclass supplies the view to the constructor
 * and implements both setters. The getters return the last values stored in the protected fields,
 * and inflate creates the binding from the layout id.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

/**
 * Binding for R.layout.layout_join_your_compatible_view, rebuilt from the callers of this class:
 * the views they reach by field and the variables they set.
 */
public abstract class LayoutJoinYourCompatibleViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rlCompatibleView;

  @Bindable
  protected String mImgUrl;

  @Bindable
  protected String mTitle;

  protected LayoutJoinYourCompatibleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rlCompatibleView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and assigned once, from the view the subclass passes in.
    this.rlCompatibleView = rlCompatibleView;
  }

  /**
   * The subclass decides whether storing the URL also marks a dirty bit and rebinds.
   */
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
  public static LayoutJoinYourCompatibleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJoinYourCompatibleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding library, which returns the concrete binding registered for
    // this layout id.
    return ViewDataBinding.<LayoutJoinYourCompatibleViewBinding>inflateInternal(inflater, R.layout.layout_join_your_compatible_view, root, attachToRoot, component);
  }
}
