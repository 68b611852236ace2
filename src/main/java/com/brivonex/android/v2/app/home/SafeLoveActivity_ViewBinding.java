/*
 * Stores the activity's web view, title and back icon, found by id in a source view or in the
 * window's decor view. unbind nulls the same three fields, and a lookup fails with an exception
 * when an id is missing or has the wrong type.
 */
package com.brivonex.android.v2.app.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

/**
 * Binds the web view and action bar views of SafeLoveActivity; every id is required.
 */
public class SafeLoveActivity_ViewBinding implements Unbinder {
  private SafeLoveActivity target;

  public SafeLoveActivity_ViewBinding(SafeLoveActivity target) {
    // Without an explicit source, the lookup starts at the window's decor view, which contains the
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public SafeLoveActivity_ViewBinding(SafeLoveActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.action_bar_title, "field 'title'", TextView.class);
    target.actionBarBack = Utils.findRequiredViewAsType(source, R.id.action_bar_back, "field 'actionBarBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    SafeLoveActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title = null;
    target.actionBarBack = null;
  }
}
