/*
 * Connects a MyInstaViewHolder to the views of one inflated row. The constructor finds each
 * required view in the source view by its resource id and stores it in the matching holder field,
 * and unbind later sets those fields back to null. The object holds on to the holder until unbind,
 * which may run only once.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class InstaSparkLikeAdapter$MyInstaViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private InstaSparkLikeAdapter.MyInstaViewHolder target;

  public InstaSparkLikeAdapter$MyInstaViewHolder_ViewBinding(InstaSparkLikeAdapter.MyInstaViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view
    // has a different class, so a row layout missing any of these eight ids cannot be bound.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.nameAge = Utils.findRequiredViewAsType(source, R.id.name_age, "field 'nameAge'", TextView.class);
    target.cityHeight = Utils.findRequiredViewAsType(source, R.id.city_height, "field 'cityHeight'", TextView.class);
    target.instaAction = Utils.findRequiredViewAsType(source, R.id.insta_action, "field 'instaAction'", TextView.class);
    target.actionMessage = Utils.findRequiredViewAsType(source, R.id.action_message, "field 'actionMessage'", TextView.class);
    target.rlInstaSpark = Utils.findRequiredViewAsType(source, R.id.rl_insta_spark, "field 'rlInstaSpark'", RelativeLayout.class);
    target.rlInstaSparkSent = Utils.findRequiredViewAsType(source, R.id.rl_insta_spark_sent, "field 'rlInstaSparkSent'", RelativeLayout.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InstaSparkLikeAdapter.MyInstaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.nameAge = null;
    target.cityHeight = null;
    target.instaAction = null;
    target.actionMessage = null;
    target.rlInstaSpark = null;
    target.rlInstaSparkSent = null;
    target.rlUserInfo = null;
  }
}
