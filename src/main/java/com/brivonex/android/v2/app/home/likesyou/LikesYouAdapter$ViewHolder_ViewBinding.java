/*
 * Fills the six view fields of one likes list row holder from its inflated layout, and clears them
 * again when the binding is released. The constructor looks up each view by id and casts it to the
 * field's type, and unbind can then run once, after which the holder keeps no views.
 */
package com.brivonex.android.v2.app.home.likesyou;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class LikesYouAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LikesYouAdapter.ViewHolder target;

  /**
   * Each lookup is required, so a layout that lacks one of these ids, or has a view of another
   * type there, fails here instead of leaving a null field.
   */
  public LikesYouAdapter$ViewHolder_ViewBinding(LikesYouAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'ivProfileImage'", ImageView.class);
    target.tvNameAndAge = Utils.findRequiredViewAsType(source, R.id.tv_name_and_age, "field 'tvNameAndAge'", TextView.class);
    target.tvCityAndHeight = Utils.findRequiredViewAsType(source, R.id.tv_city_and_height, "field 'tvCityAndHeight'", TextView.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", FrameLayout.class);
    target.itemNameAge = Utils.findRequiredViewAsType(source, R.id.item_name_age, "field 'itemNameAge'", LinearLayout.class);
    target.likemeLockImage = Utils.findRequiredViewAsType(source, R.id.likeme_lock_image, "field 'likemeLockImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    LikesYouAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind finds null and throws, so release succeeds only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfileImage = null;
    target.tvNameAndAge = null;
    target.tvCityAndHeight = null;
    target.rlUserInfo = null;
    target.itemNameAge = null;
    target.likemeLockImage = null;
  }
}
