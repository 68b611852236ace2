/*
 * Wires FullImageViewerActivity to its layout. It looks up the view pager and the page indicator
 * by id, casts them, and stores them in the activity. unbind nulls both fields and throws if
 * called a second time.
 */
package com.brivonex.android.app.activities;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.CirclePageIndicator;

public class FullImageViewerActivity_ViewBinding implements Unbinder {
  private FullImageViewerActivity target;

  public FullImageViewerActivity_ViewBinding(FullImageViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups throw if their id is missing from source or has an incompatible type.
   */
  public FullImageViewerActivity_ViewBinding(FullImageViewerActivity target, View source) {
    this.target = target;

    target.mFullViewPager = Utils.findRequiredViewAsType(source, R.id.full_view_viewpager, "field 'mFullViewPager'", ViewPager.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    FullImageViewerActivity target = this.target;
    // this.target is nulled below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFullViewPager = null;
    target.mPagerIndicator = null;
  }
}
