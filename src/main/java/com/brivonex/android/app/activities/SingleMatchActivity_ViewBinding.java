/*
 * Binds SingleMatchActivity's buttons, containers and text views by id and routes clicks on the
 * close view to the activity's onClick. The one-argument constructor looks views up from the
 * window decor view. unbind clears every bound field and removes the click listener, and it may
 * run only once.
 */
package com.brivonex.android.app.activities;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class SingleMatchActivity_ViewBinding implements Unbinder {
  private SingleMatchActivity target;

  /**
   * Holds the close view so unbind can remove the click listener set on it.
   */
  private View view2131297003;

  public SingleMatchActivity_ViewBinding(SingleMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleMatchActivity_ViewBinding(final SingleMatchActivity target, View source) {
    this.target = target;

    View view;
    target.mSparkFAB = Utils.findRequiredViewAsType(source, R.id.spark_fab, "field 'mSparkFAB'", FloatingActionButton.class);
    target.mLikeFAB = Utils.findRequiredViewAsType(source, R.id.like_fab, "field 'mLikeFAB'", FloatingActionButton.class);
    target.mHideFAB = Utils.findRequiredViewAsType(source, R.id.hide_fab, "field 'mHideFAB'", FloatingActionButton.class);
    target.mSparksDialogContainer = Utils.findRequiredView(source, R.id.sparks_dialog_container, "field 'mSparksDialogContainer'");
    target.spark_lay_icon_large_ab = Utils.findRequiredViewAsType(source, R.id.spark_lay_icon_large_ab, "field 'spark_lay_icon_large_ab'", ImageView.class);
    target.waiting_response_tv = Utils.findRequiredViewAsType(source, R.id.waiting_response_tv, "field 'waiting_response_tv'", TextView.class);
    target.spark_coachmark_tv = Utils.findRequiredView(source, R.id.spark_coachmark_tv, "field 'spark_coachmark_tv'");
    target.mSelectQuizResultContainer = Utils.findRequiredView(source, R.id.select_quiz_result_container, "field 'mSelectQuizResultContainer'");
    view = Utils.findRequiredView(source, R.id.close_spark_iv, "method 'onClick'");
    view2131297003 = view;
    // The debouncing listener drops clicks that arrive too quickly after an earlier one, then
    // forwards the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleMatchActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails fast instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSparkFAB = null;
    target.mLikeFAB = null;
    target.mHideFAB = null;
    target.mSparksDialogContainer = null;
    target.spark_lay_icon_large_ab = null;
    target.waiting_response_tv = null;
    target.spark_coachmark_tv = null;
    target.mSelectQuizResultContainer = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
  }
}
