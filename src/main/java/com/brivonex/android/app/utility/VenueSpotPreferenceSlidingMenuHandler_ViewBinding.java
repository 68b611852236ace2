/*
 * Ties the handler's five view fields to views under the given root, and sends clicks on the apply
 * view to onApplyClicked; unbind undoes this by clearing the fields and the click listener.
 */
package com.brivonex.android.app.utility;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class VenueSpotPreferenceSlidingMenuHandler_ViewBinding implements Unbinder {
  private VenueSpotPreferenceSlidingMenuHandler target;

  /**
   * Keeps the apply view so unbind can detach its click listener after the target's fields are
   * cleared.
   */
  private View view7f0901e0;

  public VenueSpotPreferenceSlidingMenuHandler_ViewBinding(final VenueSpotPreferenceSlidingMenuHandler target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the root or the view is not of the expected
    // type.
    target.date_spot_preferences_bg = Utils.findRequiredViewAsType(source, R.id.date_spot_preferences_bg, "field 'date_spot_preferences_bg'", ImageView.class);
    target.date_spot_preference_zone_container = Utils.findRequiredViewAsType(source, R.id.date_spot_preference_zone_container, "field 'date_spot_preference_zone_container'", LinearLayout.class);
    target.date_spot_preference_city_name_tv = Utils.findRequiredViewAsType(source, R.id.date_spot_preference_city_name_tv, "field 'date_spot_preference_city_name_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_spot_preference_apply, "field 'date_spot_preference_apply' and method 'onApplyClicked'");
    target.date_spot_preference_apply = view;
    view7f0901e0 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked();
      }
    });
    target.nearByCheckBox = Utils.findRequiredViewAsType(source, R.id.nearBy_checkBox, "field 'nearByCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    VenueSpotPreferenceSlidingMenuHandler target = this.target;
    // A second call to unbind throws, since the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_spot_preferences_bg = null;
    target.date_spot_preference_zone_container = null;
    target.date_spot_preference_city_name_tv = null;
    target.date_spot_preference_apply = null;
    target.nearByCheckBox = null;

    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
  }
}
