/*
 * Connects YourEarningActivity to its views. The constructor finds each annotated view by id and
 * assigns it to the activity's field, and unbind nulls those fields so the activity stops holding
 * the views.
 */
package com.brivonex.android.v2.app.home.earnreward;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class YourEarningActivity_ViewBinding implements Unbinder {
  private YourEarningActivity target;

  public YourEarningActivity_ViewBinding(YourEarningActivity target) {
    // Without a given source, the window's decor view is used, so the whole content layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public YourEarningActivity_ViewBinding(YourEarningActivity target, View source) {
    this.target = target;

    // A lookup throws when the id is absent or the view is of a different type, so a layout
    // mismatch shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbar'", Toolbar.class);
    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.actionBarBack = Utils.findRequiredViewAsType(source, R.id.action_bar_back, "field 'actionBarBack'", ImageView.class);
    target.yourEarningFrame = Utils.findRequiredViewAsType(source, R.id.your_earning_frame, "field 'yourEarningFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    YourEarningActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.actionBarTitle = null;
    target.actionBarBack = null;
    target.yourEarningFrame = null;
  }
}
