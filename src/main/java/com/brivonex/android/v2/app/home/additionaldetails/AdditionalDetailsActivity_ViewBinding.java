/*
 * Fills the activity's back icon and frame fields from views found by id, and nulls both on
 * unbind. The default constructor searches the window's decor view, and a missing or mistyped view
 * throws during construction.
 */
package com.brivonex.android.v2.app.home.additionaldetails;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

/**
 * Binds the back icon and the fragment frame of AdditionalDetailsActivity.
 */
public class AdditionalDetailsActivity_ViewBinding implements Unbinder {
  private AdditionalDetailsActivity target;

  public AdditionalDetailsActivity_ViewBinding(AdditionalDetailsActivity target) {
    // The decor view is the window root, so any view set as content can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public AdditionalDetailsActivity_ViewBinding(AdditionalDetailsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdditionalDetailsActivity target = this.target;
    // A repeated unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.frame = null;
  }
}
