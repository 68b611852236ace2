/*
 * Binds StreamListActivity's pager and tab bar from its layout and clears both again in unbind().
 * Unbinding is allowed only once.
 */
package com.brivonex.android.app.activities;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class StreamListActivity_ViewBinding implements Unbinder {
  private StreamListActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public StreamListActivity_ViewBinding(StreamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StreamListActivity_ViewBinding(StreamListActivity target, View source) {
    this.target = target;

    target.mStreamListPager = Utils.findRequiredViewAsType(source, R.id.live_vod_viewpager, "field 'mStreamListPager'", ViewPager.class);
    target.mStreamTabLayout = Utils.findRequiredViewAsType(source, R.id.live_vod_tablayout, "field 'mStreamTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    StreamListActivity target = this.target;
    // A second call fails here because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStreamListPager = null;
    target.mStreamTabLayout = null;
  }
}
