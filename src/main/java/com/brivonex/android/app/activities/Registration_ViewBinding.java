/*
 * Binds Registration's pager and indicator fields by view id, either from the activity's window
 * decor view or from a given root view. unbind nulls both fields and the target, and a second
 * unbind throws IllegalStateException.
 */
package com.brivonex.android.app.activities;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;
import com.brivonex.android.v2.app.commons.CircularPagerIndicator;

public class Registration_ViewBinding implements Unbinder {
  private Registration target;

  public Registration_ViewBinding(Registration target) {
    this(target, target.getWindow().getDecorView());
  }

  public Registration_ViewBinding(Registration target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.circularPagerIndicator = Utils.findRequiredViewAsType(source, R.id.circular_pager_indicator, "field 'circularPagerIndicator'", CircularPagerIndicator.class);
  }

  @Override
  public void unbind() {
    Registration target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.circularPagerIndicator = null;
  }
}
