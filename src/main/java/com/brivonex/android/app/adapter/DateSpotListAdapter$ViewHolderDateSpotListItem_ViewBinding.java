/*
 * Fills each view field of a ViewHolderDateSpotListItem by looking up its resource id in the
 * card's root view, and nulls those fields on unbind. The constructor resolves all eight views at
 * once, and unbind is allowed only once.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class DateSpotListAdapter$ViewHolderDateSpotListItem_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which marks the binding as spent.
   */
  private DateSpotListAdapter.ViewHolderDateSpotListItem target;

  public DateSpotListAdapter$ViewHolderDateSpotListItem_ViewBinding(DateSpotListAdapter.ViewHolderDateSpotListItem target,
      View source) {
    this.target = target;

    // Typed lookups cast the found view to the class given. The quoted field description names the
    // field in the error raised when the id is missing from the inflated card.
    target.date_spot_image = Utils.findRequiredViewAsType(source, R.id.date_spot_image, "field 'date_spot_image'", ImageView.class);
    target.friendly_name_tv = Utils.findRequiredViewAsType(source, R.id.friendly_name_tv, "field 'friendly_name_tv'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.miss_tm_recommends_image = Utils.findRequiredViewAsType(source, R.id.miss_tm_recommends_image, "field 'miss_tm_recommends_image'", ImageView.class);
    // The new badge and the distance container are only shown or hidden, so they are kept as plain
    // View without a cast.
    target.date_is_new_badge = Utils.findRequiredView(source, R.id.date_is_new_badge, "field 'date_is_new_badge'");
    target.distance_tv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distance_tv'", TextView.class);
    target.distance_icon = Utils.findRequiredViewAsType(source, R.id.distance_icon, "field 'distance_icon'", ImageView.class);
    target.distance_container = Utils.findRequiredView(source, R.id.distance_container, "field 'distance_container'");
  }

  @Override
  public void unbind() {
    DateSpotListAdapter.ViewHolderDateSpotListItem target = this.target;
    // A second unbind sees target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared fields let the card's views be collected once the holder is no longer bound.
    target.date_spot_image = null;
    target.friendly_name_tv = null;
    target.location = null;
    target.miss_tm_recommends_image = null;
    target.date_is_new_badge = null;
    target.distance_tv = null;
    target.distance_icon = null;
    target.distance_container = null;
  }
}
