/*
 * Finds three views by id in the given source view, or in the activity's decor view by default,
 * stores them in the activity's fields and nulls them again on unbind. A missing id or a view of
 * the wrong type makes the constructor throw.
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
 * Binds the web view and action bar views of CoronaActivity; every id is required.
 */
public class CoronaActivity_ViewBinding implements Unbinder {
  private CoronaActivity target;

  public CoronaActivity_ViewBinding(CoronaActivity target) {
    // The decor view is the root of the whole window, so the search covers the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public CoronaActivity_ViewBinding(CoronaActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.action_bar_title, "field 'title'", TextView.class);
    target.actionBarBack = Utils.findRequiredViewAsType(source, R.id.action_bar_back, "field 'actionBarBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    CoronaActivity target = this.target;
    // The first unbind clears target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title = null;
    target.actionBarBack = null;
  }
}
