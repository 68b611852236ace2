/*
 * Connects a notification center activity's view fields to the views in its layout, and
 * disconnects them later, in the Butter Knife binding pattern. Both constructors look up each id
 * under a root view and store the result in the matching field. unbind may run once: it clears the
 * stored target first and then nulls every field.
 */
package com.brivonex.android.v2.app.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class NotifyCenterActivity_ViewBinding implements Unbinder {
  private NotifyCenterActivity target;

  public NotifyCenterActivity_ViewBinding(NotifyCenterActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public NotifyCenterActivity_ViewBinding(NotifyCenterActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent under source or the view is not of the
    // stated class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbar'", Toolbar.class);
    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.actionBarBack = Utils.findRequiredViewAsType(source, R.id.action_bar_back, "field 'actionBarBack'", ImageView.class);
    target.totalMsg = Utils.findRequiredViewAsType(source, R.id.totalMsg, "field 'totalMsg'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notificationList, "field 'recyclerView'", RecyclerView.class);
    target.emptyNotificationCenter = Utils.findRequiredViewAsType(source, R.id.emptyMessage, "field 'emptyNotificationCenter'", TextView.class);
    // This one is bound as a plain View, so any view class under this id is accepted.
    target.viewNotificationsStrip = Utils.findRequiredView(source, R.id.viewNotificationsStrip, "field 'viewNotificationsStrip'");
  }

  @Override
  public void unbind() {
    NotifyCenterActivity target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.actionBarTitle = null;
    target.actionBarBack = null;
    target.totalMsg = null;
    target.recyclerView = null;
    target.emptyNotificationCenter = null;
    target.viewNotificationsStrip = null;
  }
}
