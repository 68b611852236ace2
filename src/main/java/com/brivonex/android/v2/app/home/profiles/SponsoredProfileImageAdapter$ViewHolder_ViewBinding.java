/*
 * Connects a view holder to its layout through Butter Knife: the constructor looks up the required
 * image view by id inside the source view, and findRequiredViewAsType fails with an exception when
 * that id is missing.
 */
package com.brivonex.android.v2.app.home.profiles;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class SponsoredProfileImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SponsoredProfileImageAdapter$ViewHolder_ViewBinding(
      SponsoredProfileImageAdapter.ViewHolder target, View source) {
    ImageView imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
