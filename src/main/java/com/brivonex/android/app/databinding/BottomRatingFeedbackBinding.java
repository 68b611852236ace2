/*
 * Holds the three views of a rating feedback layout, one container and two text views, as public
 * final fields so callers reach them without lookups; the constructor hands binding state to
 * ViewDataBinding.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BottomRatingFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final TextView txtThankDescription;

  @NonNull
  public final TextView txtThankYou;

  protected BottomRatingFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearEdit, TextView txtThankDescription, TextView txtThankYou) {
    super(_bindingComponent, _root, _localFieldCount);
    // The views arrive already found and are stored as given, so each field refers to a fixed view
    // for the binding's lifetime.
    this.linearEdit = linearEdit;
    this.txtThankDescription = txtThankDescription;
    this.txtThankYou = txtThankYou;
  }
}
