/*
 * Fills the view fields of a ProfileImageAdapter.ViewHolder from one inflated page. The holder's
 * constructor triggers this through ButterKnife.bind, and unbind releases the fields again. unbind
 * must come after construction and works only once.
 */
package com.brivonex.android.v2.app.home.profiles;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class ProfileImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled on the first unbind; a second call then throws instead of clearing the fields again.
   */
  private ProfileImageAdapter.ViewHolder target;

  public ProfileImageAdapter$ViewHolder_ViewBinding(ProfileImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the page layout lacks the id or holds a view
    // of another class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    // Fetched without a cast because underReviewLay is declared as a plain View.
    target.underReviewLay = Utils.findRequiredView(source, R.id.under_review_lay, "field 'underReviewLay'");
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.toggleMuteIv = Utils.findRequiredViewAsType(source, R.id.toggle_mute_iv, "field 'toggleMuteIv'", ImageView.class);
    target.isMuteLayout = Utils.findRequiredViewAsType(source, R.id.mute_layout, "field 'isMuteLayout'", RelativeLayout.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'playButton'", ImageView.class);
    target.playButtonLayout = Utils.findRequiredViewAsType(source, R.id.play_button_layout, "field 'playButtonLayout'", RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
    target.profileBackground = Utils.findRequiredViewAsType(source, R.id.profile_background, "field 'profileBackground'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProfileImageAdapter.ViewHolder target = this.target;
    // After this check every field is nulled, so the holder no longer references the page's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.underReviewLay = null;
    target.videoView = null;
    target.toggleMuteIv = null;
    target.isMuteLayout = null;
    target.playButton = null;
    target.playButtonLayout = null;
    target.videoLayout = null;
    target.profileBackground = null;
  }
}
