/*
 * Binds the activity's VideoTrimmer view from its layout and clears the field in unbind(), which
 * may run only once.
 */
package com.brivonex.android.app.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;
import com.brivonex.android.app.views.VideoTrimmer;

public class TrimmerActivity_ViewBinding implements Unbinder {
  private TrimmerActivity target;

  /**
   * Searches from the window's decor view, so the content view must be set beforehand.
   */
  public TrimmerActivity_ViewBinding(TrimmerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrimmerActivity_ViewBinding(TrimmerActivity target, View source) {
    this.target = target;

    target.mVideoTrimmer = Utils.findRequiredViewAsType(source, R.id.video_trimmer, "field 'mVideoTrimmer'", VideoTrimmer.class);
  }

  @Override
  public void unbind() {
    TrimmerActivity target = this.target;
    // A repeated unbind() fails here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoTrimmer = null;
  }
}
