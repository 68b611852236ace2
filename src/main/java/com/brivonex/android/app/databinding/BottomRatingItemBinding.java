/*
 * Holds the views of one rating row, a container, a rating bar and a text view, as public final
 * fields; the constructor passes the binding state to ViewDataBinding and keeps each view as
 * given.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BottomRatingItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRatingItem;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView txtData;

  protected BottomRatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRatingItem, AppCompatRatingBar ratingBar, TextView txtData) {
    super(_bindingComponent, _root, _localFieldCount);
    // No expression updates these views here, so a caller sets the rating and text directly
    // through the fields.
    this.clRatingItem = clRatingItem;
    this.ratingBar = ratingBar;
    this.txtData = txtData;
  }
}
