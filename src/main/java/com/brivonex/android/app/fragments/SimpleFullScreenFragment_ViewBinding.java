/*
 * Binds the fragment's annotated fields to views in the given root and sends clicks on the retry
 * and close views to the fragment's onClick through DebouncingOnClickListener. It keeps the target
 * and the two clicked views so that unbind can clear the fields and detach the listeners.
 */
package com.brivonex.android.app.fragments;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class SimpleFullScreenFragment_ViewBinding implements Unbinder {
  private SimpleFullScreenFragment target;

  private View view2131297953;

  private View view2131296592;

  /**
   * Each lookup requires the view to exist; the string describes the field or method for the error
   * raised when it is missing or of the wrong type.
   */
  public SimpleFullScreenFragment_ViewBinding(final SimpleFullScreenFragment target, View source) {
    this.target = target;

    View view;
    target.mMessageVS = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageVS'", ViewStub.class);
    target.mRateStreamViewStub = Utils.findRequiredViewAsType(source, R.id.rate_stream, "field 'mRateStreamViewStub'", ViewStub.class);
    target.mReportStreamerVS = Utils.findRequiredViewAsType(source, R.id.report_streamer, "field 'mReportStreamerVS'", ViewStub.class);
    target.mLoaderErrorContainer = Utils.findRequiredView(source, R.id.loader_error_container, "field 'mLoaderErrorContainer'");
    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
    target.mErrorContainer = Utils.findRequiredView(source, R.id.errorContainer, "field 'mErrorContainer'");
    target.mErrorTV = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'mErrorTV'", TextView.class);
    // The retry view is both stored in a field and given a click handler, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.retry_button, "field 'mRetryButton' and method 'onClick'");
    target.mRetryButton = Utils.castView(view, R.id.retry_button, "field 'mRetryButton'", Button.class);
    view2131297953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Close only needs a click handler, so no fragment field is set for it.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SimpleFullScreenFragment target = this.target;
    // A second unbind throws, because target is cleared to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageVS = null;
    target.mRateStreamViewStub = null;
    target.mReportStreamerVS = null;
    target.mLoaderErrorContainer = null;
    target.mLoader = null;
    target.mErrorContainer = null;
    target.mErrorTV = null;
    target.mRetryButton = null;

    view2131297953.setOnClickListener(null);
    view2131297953 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
