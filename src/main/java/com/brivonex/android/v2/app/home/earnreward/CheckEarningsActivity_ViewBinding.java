/*
 * Finds the title, back icon and web view by id in a source view, or in the window's decor view by
 * default, and stores them in the activity. unbind nulls all three. A missing id or a view of
 * another type makes construction throw.
 */
package com.brivonex.android.v2.app.home.earnreward;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

/**
 * Binds the action bar views and the web view of CheckEarningsActivity; every id is required.
 */
public class CheckEarningsActivity_ViewBinding implements Unbinder {
  private CheckEarningsActivity target;

  public CheckEarningsActivity_ViewBinding(CheckEarningsActivity target) {
    // The one-argument form searches from the window root, which includes the content view.
    this(target, target.getWindow().getDecorView());
  }

  public CheckEarningsActivity_ViewBinding(CheckEarningsActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'title'", TextView.class);
    target.actionBarBack = Utils.findRequiredViewAsType(source, R.id.action_bar_back, "field 'actionBarBack'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CheckEarningsActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.actionBarBack = null;
    target.webView = null;
  }
}
