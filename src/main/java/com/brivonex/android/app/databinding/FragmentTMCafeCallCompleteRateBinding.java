/*
 * Holds direct references to the five views of the call-complete rating screen: the emoji row,
 * feedback input, feedback label, report action and title. Concrete subclasses pass the views
 * found in the layout to this constructor.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTMCafeCallCompleteRateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emojiViews;

  @NonNull
  public final AppCompatEditText etFeedback;

  @NonNull
  public final AppCompatTextView tvFeedbackLabel;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvReportScreenTitle;

  /**
   * Each view is assigned once and is final; the local field count goes to ViewDataBinding, which
   * sizes the slots for observed values.
   */
  protected FragmentTMCafeCallCompleteRateBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull LinearLayout emojiViews,
      @NonNull AppCompatEditText etFeedback, @NonNull AppCompatTextView tvFeedbackLabel,
      @NonNull AppCompatTextView tvReport, @NonNull AppCompatTextView tvReportScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiViews = emojiViews;
    this.etFeedback = etFeedback;
    this.tvFeedbackLabel = tvFeedbackLabel;
    this.tvReport = tvReport;
    this.tvReportScreenTitle = tvReportScreenTitle;
  }
}
