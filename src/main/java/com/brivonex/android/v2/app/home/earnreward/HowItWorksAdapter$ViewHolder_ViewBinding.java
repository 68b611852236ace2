/*
 * Fills a HowItWorksAdapter.ViewHolder's icon and text fields from its row view, and unbind sets
 * them back to null. The pair works only once, since a second unbind throws.
 */
package com.brivonex.android.v2.app.home.earnreward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class HowItWorksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HowItWorksAdapter.ViewHolder target;

  public HowItWorksAdapter$ViewHolder_ViewBinding(HowItWorksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups are limited to the row view passed as source, so each holder gets its own icon and
    // text views.
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
    target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HowItWorksAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes any repeated unbind throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.textTv = null;
  }
}
