/*
 * Binds the five frames of HomeFragment's layout to its fields and unbind clears them again. Each
 * lookup is required and type-checked, so a missing or mistyped id fails at bind time.
 */
package com.brivonex.android.v2.app.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * source is the fragment's own inflated view, since a fragment has no window to search.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.sparksFrame = Utils.findRequiredViewAsType(source, R.id.sparksFrame, "field 'sparksFrame'", FrameLayout.class);
    target.suggestedFrame = Utils.findRequiredViewAsType(source, R.id.suggestedFrame, "field 'suggestedFrame'", FrameLayout.class);
    target.matchQueueFrame = Utils.findRequiredViewAsType(source, R.id.matchQueueFrame, "field 'matchQueueFrame'", FrameLayout.class);
    target.conversationFrame = Utils.findRequiredViewAsType(source, R.id.conversationFrame, "field 'conversationFrame'", FrameLayout.class);
    target.instaSparkFrame = Utils.findRequiredViewAsType(source, R.id.instaSparkFrame, "field 'instaSparkFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The target is cleared before the fields, so any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the five fields the constructor set.
    target.sparksFrame = null;
    target.suggestedFrame = null;
    target.matchQueueFrame = null;
    target.conversationFrame = null;
    target.instaSparkFrame = null;
  }
}
