/*
 * Fills four fields of the fragment, the tabs, pager, name and hashtag layout, from views found by
 * id in the given source view. unbind nulls them again. A missing id or a view of another type
 * throws while the binding is built.
 */
package com.brivonex.android.v2.app.home.profiles;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the sponsored profile's pager, name and hashtag views to SponsoredProfileFragment.
 */
public class SponsoredProfileFragment_ViewBinding implements Unbinder {
  private SponsoredProfileFragment target;

  /**
   * This is the only constructor, so the fragment's inflated view must be passed as source.
   */
  public SponsoredProfileFragment_ViewBinding(SponsoredProfileFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.hashTags = Utils.findRequiredViewAsType(source, R.id.hash_tags, "field 'hashTags'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    SponsoredProfileFragment target = this.target;
    // Binding is one-shot: once target is cleared, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.name = null;
    target.hashTags = null;
  }
}
