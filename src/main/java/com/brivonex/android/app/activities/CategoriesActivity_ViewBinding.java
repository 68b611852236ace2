/*
 * Wires a CategoriesActivity to the views in its layout and later releases them. The constructor
 * finds nine views in a given tree and writes each one into a field of the activity, casting some
 * to a specific widget type. unbind nulls the same nine fields. No listeners are set, so this
 * object holds a reference only to the activity.
 */
package com.brivonex.android.app.activities;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class CategoriesActivity_ViewBinding implements Unbinder {
  private CategoriesActivity target;

  public CategoriesActivity_ViewBinding(CategoriesActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CategoriesActivity_ViewBinding(CategoriesActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is not found. The typed lookups also
    // throw if the view is not of the given class, so a layout mismatch shows up at binding time
    // and not later as a null.
    target.category_list_view = Utils.findRequiredViewAsType(source, R.id.category_list_view, "field 'category_list_view'", RecyclerView.class);
    target.main_category_layout = Utils.findRequiredView(source, R.id.main_category_layout, "field 'main_category_layout'");
    target.fragment_pager = Utils.findRequiredViewAsType(source, R.id.fragment_pager, "field 'fragment_pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.custom_prog_bar_id = Utils.findRequiredView(source, R.id.custom_prog_bar_id, "field 'custom_prog_bar_id'");
    target.no_categories_tv = Utils.findRequiredViewAsType(source, R.id.no_categories_tv, "field 'no_categories_tv'", TextView.class);
    target.main_no_events_icon = Utils.findRequiredViewAsType(source, R.id.main_no_events_icon, "field 'main_no_events_icon'", ImageView.class);
    target.music_icon = Utils.findRequiredViewAsType(source, R.id.music_icon, "field 'music_icon'", ImageView.class);
    target.face_icon = Utils.findRequiredViewAsType(source, R.id.face_icon, "field 'face_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoriesActivity target = this.target;
    // A repeated call throws because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category_list_view = null;
    target.main_category_layout = null;
    target.fragment_pager = null;
    target.tabLayout = null;
    target.custom_prog_bar_id = null;
    target.no_categories_tv = null;
    target.main_no_events_icon = null;
    target.music_icon = null;
    target.face_icon = null;
  }
}
