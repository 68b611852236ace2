/*
 * Binds a DateSpotPreferenceSlidingMenuHandler to views inside a source view. The constructor
 * looks up four required views, stores them in the target's fields and routes apply-button clicks
 * to onApplyClicked. unbind reverses all of that, so it can run only once.
 */
package com.brivonex.android.app.utility;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class DateSpotPreferenceSlidingMenuHandler_ViewBinding implements Unbinder {
  private DateSpotPreferenceSlidingMenuHandler target;

  /**
   * Keeps the apply view so unbind can detach its click listener after the target's field has been
   * cleared.
   */
  private View view2131296736;

  public DateSpotPreferenceSlidingMenuHandler_ViewBinding(
      final DateSpotPreferenceSlidingMenuHandler target, View source) {
    this.target = target;

    View view;
    target.date_spot_preferences_bg =
        Utils.findRequiredViewAsType(source, R.id.date_spot_preferences_bg, "field 'date_spot_preferences_bg'", ImageView.class);
    target.date_spot_preference_zone_container =
        Utils.findRequiredViewAsType(source, R.id.date_spot_preference_zone_container, "field 'date_spot_preference_zone_container'", LinearLayout.class);
    target.date_spot_preference_city_name_tv =
        Utils.findRequiredViewAsType(source, R.id.date_spot_preference_city_name_tv, "field 'date_spot_preference_city_name_tv'", TextView.class);
    // A required lookup throws if the id is not found in source, and the message names the field
    // and method.
    view = Utils.findRequiredView(source, R.id.date_spot_preference_apply, "field 'date_spot_preference_apply' and method 'onApplyClicked'");
    target.date_spot_preference_apply = view;
    view2131296736 = view;
    // The debouncing listener drops extra taps that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DateSpotPreferenceSlidingMenuHandler target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_spot_preferences_bg = null;
    target.date_spot_preference_zone_container = null;
    target.date_spot_preference_city_name_tv = null;
    target.date_spot_preference_apply = null;

    view2131296736.setOnClickListener(null);
    view2131296736 = null;
  }
}
