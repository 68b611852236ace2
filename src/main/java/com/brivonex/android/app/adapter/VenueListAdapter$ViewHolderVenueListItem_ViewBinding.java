/*
 * Connects a VenueListAdapter row holder to the ten views it uses. The constructor finds each
 * required child of the row by id and assigns it to the holder's matching field, and unbind sets
 * all of them back to null. ButterKnife.bind locates this class from the holder's binary class
 * name with "_ViewBinding" appended.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class VenueListAdapter$ViewHolderVenueListItem_ViewBinding implements Unbinder {
  private VenueListAdapter.ViewHolderVenueListItem target;

  public VenueListAdapter$ViewHolderVenueListItem_ViewBinding(
      VenueListAdapter.ViewHolderVenueListItem target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is not found or the view is not of the given class, and
    // the quoted field text is used in that error.
    target.venue_banner = Utils.findRequiredViewAsType(source, R.id.venue_banner, "field 'venue_banner'", ImageView.class);
    target.distance_container = Utils.findRequiredViewAsType(source, R.id.distance_container, "field 'distance_container'", LinearLayout.class);
    target.venue_name = Utils.findRequiredViewAsType(source, R.id.venue_name, "field 'venue_name'", TextView.class);
    target.venue_location = Utils.findRequiredViewAsType(source, R.id.venue_location, "field 'venue_location'", TextView.class);
    target.distance_tv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distance_tv'", TextView.class);
    target.event_is_new = Utils.findRequiredViewAsType(source, R.id.event_is_new, "field 'event_is_new'", ImageView.class);
    target.event_from_tm = Utils.findRequiredViewAsType(source, R.id.event_from_tm, "field 'event_from_tm'", ImageView.class);
    // This field is a plain View, so it is looked up without a type check.
    target.interested_content = Utils.findRequiredView(source, R.id.interested_content, "field 'interested_content'");
    // The view id is number_interested_tv while the field keeps its own spelling; the quoted text
    // follows the field name.
    target.number_intersted_tv = Utils.findRequiredViewAsType(source, R.id.number_interested_tv, "field 'number_intersted_tv'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    VenueListAdapter.ViewHolderVenueListItem target = this.target;
    // The target is nulled on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
    target.venue_banner = null;
    target.distance_container = null;
    target.venue_name = null;
    target.venue_location = null;
    target.distance_tv = null;
    target.event_is_new = null;
    target.event_from_tm = null;
    target.interested_content = null;
    target.number_intersted_tv = null;
    target.message = null;
  }
}
