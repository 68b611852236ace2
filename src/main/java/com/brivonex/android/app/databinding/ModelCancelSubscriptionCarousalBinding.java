/*
 * Holds the two text views of a subscription-cancel carousel item, a heading and a description, as
 * final public handles set once by the constructor, with no variables or binding logic of its own.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ModelCancelSubscriptionCarousalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvHeading;

  protected ModelCancelSubscriptionCarousalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvDesc, AppCompatTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
  }
}
