/*
 * Fills the activity's five view fields by id and clears them again on unbind. Each lookup uses
 * findRequiredViewAsType, which fails when the id is absent or the view has another type, so the
 * layout must contain all five.
 */
package com.brivonex.android.v2.app.userphotos;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class UserPhotosActivity_ViewBinding implements Unbinder {
  private UserPhotosActivity target;

  public UserPhotosActivity_ViewBinding(UserPhotosActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public UserPhotosActivity_ViewBinding(UserPhotosActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbar'", Toolbar.class);
    target.actionBarTitle = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.actionBarBack = Utils.findRequiredViewAsType(source, R.id.action_bar_back, "field 'actionBarBack'", ImageView.class);
    target.userPhotosFrame = Utils.findRequiredViewAsType(source, R.id.user_photos_frame, "field 'userPhotosFrame'", FrameLayout.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", Button.class);
  }

  @Override
  public void unbind() {
    UserPhotosActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.actionBarTitle = null;
    target.actionBarBack = null;
    target.userPhotosFrame = null;
    target.done = null;
  }
}
