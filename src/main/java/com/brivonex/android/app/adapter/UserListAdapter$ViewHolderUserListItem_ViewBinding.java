/*
 * Connects a UserListAdapter row holder to its views. The constructor looks up each required child
 * of the row by id and stores it in the holder's matching field, and unbind clears those fields
 * again. ButterKnife.bind finds this class by the holder's binary class name plus "_ViewBinding".
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class UserListAdapter$ViewHolderUserListItem_ViewBinding implements Unbinder {
  private UserListAdapter.ViewHolderUserListItem target;

  public UserListAdapter$ViewHolderUserListItem_ViewBinding(UserListAdapter.ViewHolderUserListItem target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.dp_holder = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'dp_holder'", ImageView.class);
    target.user_name_tv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'user_name_tv'", TextView.class);
    target.tick_mark = Utils.findRequiredViewAsType(source, R.id.tick_mark, "field 'tick_mark'", ImageView.class);
    target.spark_mark = Utils.findRequiredViewAsType(source, R.id.spark_mark, "field 'spark_mark'", ImageView.class);
    target.blur_view = Utils.findRequiredView(source, R.id.blur_view, "field 'blur_view'");
  }

  @Override
  public void unbind() {
    UserListAdapter.ViewHolderUserListItem target = this.target;
    // The target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dp_holder = null;
    target.user_name_tv = null;
    target.tick_mark = null;
    target.spark_mark = null;
    target.blur_view = null;
  }
}
