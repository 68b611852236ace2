/*
 * Combines a bottom app bar view with two nested bindings, one rating row and one feedback panel,
 * so callers reach included views through them, for example ratingView.ratingBar; the constructor
 * stores all three as given.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetOptionsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomAppBar;

  @NonNull
  public final BottomRatingItemBinding ratingView;

  @NonNull
  public final BottomRatingFeedbackBinding reviewSubmission;

  protected BottomSheetOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomAppBar, BottomRatingItemBinding ratingView,
      BottomRatingFeedbackBinding reviewSubmission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAppBar = bottomAppBar;
    // The nested bindings are stored as given and are not rebound here.
    this.ratingView = ratingView;
    this.reviewSubmission = reviewSubmission;
  }
}
