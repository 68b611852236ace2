/*
 * Stores the gallery's tab layout, pager, back icon, toolbar and title in PhotoActivity. The views
 * are found by id in a source view, or in the window's decor view when none is given. Any missing
 * or mistyped view throws during construction, and unbind nulls the same five fields.
 */
package com.brivonex.android.v2.app.home.profiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the gallery tabs, pager and toolbar views of PhotoActivity; every id is required.
 */
public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // The decor view is the root of the window, so the search covers everything in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.actionBarBack = Utils.findRequiredViewAsType(source, R.id.action_bar_back, "field 'actionBarBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbar'", Toolbar.class);
    target.actionBarTitle = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoActivity target = this.target;
    // After the first unbind target is null, so calling unbind again throws an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.actionBarBack = null;
    target.toolbar = null;
    target.actionBarTitle = null;
  }
}
