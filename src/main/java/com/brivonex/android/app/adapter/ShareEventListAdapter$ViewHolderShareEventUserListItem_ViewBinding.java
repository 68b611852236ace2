package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

/**
 * Fills the picture and name views. Both are required, so a row missing either id fails at bind
 * time.
 */
public class ShareEventListAdapter$ViewHolderShareEventUserListItem_ViewBinding implements Unbinder {
  private ShareEventListAdapter.ViewHolderShareEventUserListItem target;

  public ShareEventListAdapter$ViewHolderShareEventUserListItem_ViewBinding(ShareEventListAdapter.ViewHolderShareEventUserListItem target,
      View source) {
    this.target = target;

    target.dp_holder = Utils.findRequiredViewAsType(source, R.id.dp_holder, "field 'dp_holder'", ImageView.class);
    target.user_name_tv = Utils.findRequiredViewAsType(source, R.id.usernnotifi_video_text_tv, "field 'user_name_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareEventListAdapter.ViewHolderShareEventUserListItem target = this.target;
    // Unbinding twice throws because the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dp_holder = null;
    target.user_name_tv = null;
  }
}
