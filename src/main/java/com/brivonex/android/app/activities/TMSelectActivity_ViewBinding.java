/*
 * Wires a TMSelectActivity to its layout by filling the activity's fields and attaching its click
 * handlers. The constructor looks up three view stubs, the quiz, loader and retry containers, a
 * retry text view and a progress bar, and stores each in the activity. It then attaches a
 * debouncing click listener to four buttons, and each listener forwards to the activity's single
 * onClick. The four button views are kept in fields so unbind can later detach their listeners.
 * unbind clears everything the constructor set and may run only once per binding.
 */
package com.brivonex.android.app.activities;

import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class TMSelectActivity_ViewBinding implements Unbinder {
  private TMSelectActivity target;

  private View view7f0a07f8;

  private View view7f0a0233;

  private View view7f0a0809;

  private View view7f0a08ec;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  public TMSelectActivity_ViewBinding(TMSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TMSelectActivity_ViewBinding(final TMSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws when the id is absent from source, and the quoted string
    // names the field in that error.
    target.mSelectActionScreenStub = Utils.findRequiredViewAsType(source, R.id.select_intro_action_screen_stub, "field 'mSelectActionScreenStub'", ViewStub.class);
    target.mSelectPackagesScreenStub = Utils.findRequiredViewAsType(source, R.id.select_packages_screen_stub, "field 'mSelectPackagesScreenStub'", ViewStub.class);
    target.mSelectPackagesScreenStubDiscount = Utils.findRequiredViewAsType(source, R.id.select_packages_screen_stub_discount, "field 'mSelectPackagesScreenStubDiscount'", ViewStub.class);
    target.mQuizContainer = Utils.findRequiredView(source, R.id.quiz_container, "field 'mQuizContainer'");
    target.mLoaderContainer = Utils.findRequiredView(source, R.id.loader_container, "field 'mLoaderContainer'");
    target.mRetryMsgTV = Utils.findRequiredViewAsType(source, R.id.retry_message_tv, "field 'mRetryMsgTV'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRetryContainer = Utils.findRequiredView(source, R.id.retry_container, "field 'mRetryContainer'");
    // All four click targets call the same target.onClick, so the activity must tell them apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onClick'");
    // Kept so unbind can remove this listener later.
    view7f0a07f8 = view;
    // The debouncing listener filters out rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_spark_select_popup, "method 'onClick'");
    view7f0a0233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rewards_page_link, "method 'onClick'");
    view7f0a0809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_code_from_popup, "method 'onClick'");
    view7f0a08ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TMSelectActivity target = this.target;
    // A null target marks a binding that is already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.mSelectActionScreenStub = null;
    target.mSelectPackagesScreenStub = null;
    target.mSelectPackagesScreenStubDiscount = null;
    target.mQuizContainer = null;
    target.mLoaderContainer = null;
    target.mRetryMsgTV = null;
    target.mProgressBar = null;
    target.mRetryContainer = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    view7f0a07f8.setOnClickListener(null);
    view7f0a07f8 = null;
    view7f0a0233.setOnClickListener(null);
    view7f0a0233 = null;
    view7f0a0809.setOnClickListener(null);
    view7f0a0809 = null;
    view7f0a08ec.setOnClickListener(null);
    view7f0a08ec = null;
  }
}
