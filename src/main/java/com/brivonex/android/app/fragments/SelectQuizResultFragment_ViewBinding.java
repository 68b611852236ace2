/*
 * Connects the result fragment to its inflated layout: seventeen views are written into the
 * fragment's fields. The scroll view, the retry button and the close icon get listeners that pass
 * the tapped view to the fragment's onClick(View), which picks its action by id. The join button
 * is bound only as a field here, because the fragment sets its listener itself when the comparison
 * is locked. unbind may run once; it nulls those fields and removes the three listeners.
 */
package com.brivonex.android.app.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class SelectQuizResultFragment_ViewBinding implements Unbinder {
  private SelectQuizResultFragment target;

  /**
   * Kept so unbind can detach this view's listener; for the retry button and the close icon these
   * fields are the only references, since the fragment has no fields for them.
   */
  private View view7f0a0893;

  private View view7f0a07f8;

  private View view7f0a0232;

  public SelectQuizResultFragment_ViewBinding(final SelectQuizResultFragment target, View source) {
    this.target = target;

    View view;
    // The scroll view is looked up once as a plain View so it can take a listener, then cast to
    // NestedScrollView for the field; castView throws if the layout holds a different class under
    // this id.
    view = Utils.findRequiredView(source, R.id.scrollview, "field 'mNestedScrollView' and method 'onClick'");
    target.mNestedScrollView = Utils.castView(view, R.id.scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    view7f0a0893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each required lookup throws if the id is absent from the layout and names the quoted field
    // in the message, so the layout must contain every view listed here.
    target.mMatchIV = Utils.findRequiredViewAsType(source, R.id.match_image_iv, "field 'mMatchIV'", ImageView.class);
    target.mUserIV = Utils.findRequiredViewAsType(source, R.id.user_image_iv, "field 'mUserIV'", ImageView.class);
    target.mYouAndMatchTV = Utils.findRequiredViewAsType(source, R.id.you_and_match_tv, "field 'mYouAndMatchTV'", TextView.class);
    target.mPercentMatchTV = Utils.findRequiredViewAsType(source, R.id.percent_match_tv, "field 'mPercentMatchTV'", TextView.class);
    target.mCompatibilityStringTV = Utils.findRequiredViewAsType(source, R.id.compatibility_string_tv, "field 'mCompatibilityStringTV'", TextView.class);
    target.mCompatibilityQuoteTV = Utils.findRequiredViewAsType(source, R.id.compatibility_quote_tv, "field 'mCompatibilityQuoteTV'", TextView.class);
    target.mDotsTV = Utils.findRequiredViewAsType(source, R.id.dots, "field 'mDotsTV'", TextView.class);
    target.mResponsesRV = Utils.findRequiredViewAsType(source, R.id.responses_rv, "field 'mResponsesRV'", RecyclerView.class);
    target.mResultContainer = Utils.findRequiredView(source, R.id.result_container, "field 'mResultContainer'");
    target.mLoaderContainer = Utils.findRequiredView(source, R.id.loader_container, "field 'mLoaderContainer'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRetryContainer = Utils.findRequiredView(source, R.id.retry_container, "field 'mRetryContainer'");
    target.mRetryMessageTV = Utils.findRequiredViewAsType(source, R.id.retry_message_tv, "field 'mRetryMessageTV'", TextView.class);
    // Only the field is set; the fragment's loadResults attaches or clears this button's listener.
    target.mJoinSelectButton = Utils.findRequiredViewAsType(source, R.id.join_select_button, "field 'mJoinSelectButton'", Button.class);
    target.mJoinSelectButtonContainer = Utils.findRequiredView(source, R.id.join_select_button_container, "field 'mJoinSelectButtonContainer'");
    target.mExtraPaddingForButton = Utils.findRequiredView(source, R.id.extra_padding_for_button, "field 'mExtraPaddingForButton'");
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onClick'");
    view7f0a07f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps on the close icon reach the fragment's close case, which calls its registered listener
    // if there is one.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClick'");
    view7f0a0232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectQuizResultFragment target = this.target;
    // A second unbind throws here, since the target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mMatchIV = null;
    target.mUserIV = null;
    target.mYouAndMatchTV = null;
    target.mPercentMatchTV = null;
    target.mCompatibilityStringTV = null;
    target.mCompatibilityQuoteTV = null;
    target.mDotsTV = null;
    target.mResponsesRV = null;
    target.mResultContainer = null;
    target.mLoaderContainer = null;
    target.mProgressBar = null;
    target.mRetryContainer = null;
    target.mRetryMessageTV = null;
    target.mJoinSelectButton = null;
    target.mJoinSelectButtonContainer = null;
    target.mExtraPaddingForButton = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, after its view
    // fields are already null.
    view7f0a0893.setOnClickListener(null);
    view7f0a0893 = null;
    view7f0a07f8.setOnClickListener(null);
    view7f0a07f8 = null;
    view7f0a0232.setOnClickListener(null);
    view7f0a0232 = null;
  }
}
