/*
 * Connects a LocationsAdapter row holder to its two text views and two icons by resource id, and
 * clears them again on unbind. unbind may run once; a second call throws because the stored holder
 * has already been set to null.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class LocationsAdapter$ViewHolderLocationListItem_ViewBinding implements Unbinder {
  private LocationsAdapter.ViewHolderLocationListItem target;

  public LocationsAdapter$ViewHolderLocationListItem_ViewBinding(
      LocationsAdapter.ViewHolderLocationListItem target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view
    // has a different class.
    target.address_text_view = Utils.findRequiredViewAsType(source, R.id.address_text_view, "field 'address_text_view'", TextView.class);
    target.contact_no_text_view = Utils.findRequiredViewAsType(source, R.id.contact_no_text_view, "field 'contact_no_text_view'", TextView.class);
    target.contact_iv = Utils.findRequiredViewAsType(source, R.id.contact_iv, "field 'contact_iv'", ImageView.class);
    target.address_iv = Utils.findRequiredViewAsType(source, R.id.address_iv, "field 'address_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocationsAdapter.ViewHolderLocationListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address_text_view = null;
    target.contact_no_text_view = null;
    target.contact_iv = null;
    target.address_iv = null;
  }
}
