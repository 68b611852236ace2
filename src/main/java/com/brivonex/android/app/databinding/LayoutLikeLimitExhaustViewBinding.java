/*
 * Exposes the seven views of the like-limit layout as public final fields, one image view and six
 * text views, with no bindable variable. Callers get an instance through inflate, which inflates
 * R.layout.layout_like_limit_exhaust_view and returns its binding. The views themselves come from
 * the constructor of the implementing subclass.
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
 * Binding for R.layout.layout_like_limit_exhaust_view, rebuilt from the callers of this class: the
 * views they reach by field and the variables they set.
 */
public abstract class LayoutLikeLimitExhaustViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgSpeedLimit;

  @NonNull
  public final AppCompatTextView tvBtnGotIt;

  @NonNull
  public final AppCompatTextView tvContentText;

  @NonNull
  public final AppCompatTextView tvHeadingText;

  @NonNull
  public final AppCompatTextView tvMsgText;

  @NonNull
  public final AppCompatTextView tvSubheadingText;

  @NonNull
  public final AppCompatTextView tvTimer;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass in this document passes 0. The
   * views arrive in the same order as the fields, so the argument list and the subclass's casts
   * must stay aligned.
   */
  protected LayoutLikeLimitExhaustViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgSpeedLimit,
      AppCompatTextView tvBtnGotIt,
      AppCompatTextView tvContentText,
      AppCompatTextView tvHeadingText,
      AppCompatTextView tvMsgText,
      AppCompatTextView tvSubheadingText,
      AppCompatTextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSpeedLimit = imgSpeedLimit;
    this.tvBtnGotIt = tvBtnGotIt;
    this.tvContentText = tvContentText;
    this.tvHeadingText = tvHeadingText;
    this.tvMsgText = tvMsgText;
    this.tvSubheadingText = tvSubheadingText;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public static LayoutLikeLimitExhaustViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, the one set through setDefaultComponent,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLikeLimitExhaustViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding typed as this class. When
    // attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<LayoutLikeLimitExhaustViewBinding>inflateInternal(inflater, R.layout.layout_like_limit_exhaust_view, root, attachToRoot, component);
  }
}
