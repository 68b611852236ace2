/*
 * Wires DateSpotList's annotated view fields to the views in its layout and attaches the tutorial
 * overlay's click handler. unbind reverses this once and then refuses to run again.
 */
package com.brivonex.android.app.activities;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class DateSpotList_ViewBinding implements Unbinder {
  private DateSpotList target;

  /**
   * Kept so unbind can detach the click listener from the tutorial overlay view.
   */
  private View view2131296738;

  @UiThread
  public DateSpotList_ViewBinding(DateSpotList target) {
    // Looks up views from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateSpotList_ViewBinding(final DateSpotList target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the view, naming the field in the message.
    target.date_spot_list_view = Utils.findRequiredViewAsType(source, R.id.date_spot_list_view, "field 'date_spot_list_view'", RecyclerView.class);
    target.cup_animation = Utils.findRequiredViewAsType(source, R.id.cup_animation, "field 'cup_animation'", ImageView.class);
    target.cup_base = Utils.findRequiredViewAsType(source, R.id.cup_base, "field 'cup_base'", ImageView.class);
    target.no_dates = Utils.findRequiredView(source, R.id.no_dates, "field 'no_dates'");
    target.custom_prog_bar_id = Utils.findRequiredView(source, R.id.custom_prog_bar_id, "field 'custom_prog_bar_id'");
    target.datelicious_icon_no_dates = Utils.findRequiredViewAsType(source, R.id.datelicious_icon_no_dates, "field 'datelicious_icon_no_dates'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.date_spot_preference_tutorial, "field 'date_spot_preference_tutorial' and method 'hideDateSpotLocationPreferenceTutorial'");
    target.date_spot_preference_tutorial = view;
    view2131296738 = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier tap is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.hideDateSpotLocationPreferenceTutorial();
      }
    });
    target.date_spot_preference_tutorial_content = Utils.findRequiredView(source, R.id.date_spot_preference_tutorial_content, "field 'date_spot_preference_tutorial_content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSpotList target = this.target;
    // A second call throws, because the target reference was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_spot_list_view = null;
    target.cup_animation = null;
    target.cup_base = null;
    target.no_dates = null;
    target.custom_prog_bar_id = null;
    target.datelicious_icon_no_dates = null;
    target.date_spot_preference_tutorial = null;
    target.date_spot_preference_tutorial_content = null;

    // Removing the listener keeps the overlay view from holding on to the activity.
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
  }
}
