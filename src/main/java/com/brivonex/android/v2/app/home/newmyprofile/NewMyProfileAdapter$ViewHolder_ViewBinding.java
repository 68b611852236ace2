/*
 * Fills the view fields of NewMyProfileAdapter.ViewHolder by looking up each id in a source view,
 * and clears them again on unbind. Every lookup is required, so a layout missing any of these ids
 * fails at bind time with a message naming the field.
 */
package com.brivonex.android.v2.app.home.newmyprofile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class NewMyProfileAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private NewMyProfileAdapter.ViewHolder target;

    public NewMyProfileAdapter$ViewHolder_ViewBinding(NewMyProfileAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and casts it to the given class; the string names
        // the field in the error message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        // underReviewLay is declared as a plain View, so no cast is needed.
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
        NewMyProfileAdapter.ViewHolder target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer holds the holder.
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
