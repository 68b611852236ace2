/*
 * Binds MyBroadcastsActivity's views into its fields and routes three clicks to its handler
 * methods. The constructor looks up each required view, checks its type and wraps the handlers in
 * debouncing listeners. Unbind reverses this: it nulls the fields and removes the listeners.
 */
package com.brivonex.android.app.activities;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class MyBroadcastsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind can be detected.
   */
  private MyBroadcastsActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131299221;

  private View view2131296604;

  private View view2131298790;

  @UiThread
  public MyBroadcastsActivity_ViewBinding(MyBroadcastsActivity target) {
    // Binds against the window's decor view, so every view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBroadcastsActivity_ViewBinding(final MyBroadcastsActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is not in the layout; the message names the field that needed it.
    target.mErrorContainer = Utils.findRequiredView(source, R.id.error_container, "field 'mErrorContainer'");
    view = Utils.findRequiredView(source, R.id.start_stream, "field 'mStartNewStream' and method 'onStartStreamClicked'");
    // The cast is checked; a view of another type throws instead of failing later.
    target.mStartNewStream = Utils.castView(view, R.id.start_stream, "field 'mStartNewStream'", Button.class);
    view2131299221 = view;
    // The debouncing listener ignores taps that arrive before the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartStreamClicked();
      }
    });
    target.mStreamRV = Utils.findRequiredViewAsType(source, R.id.my_stream_list_rv, "field 'mStreamRV'", RecyclerView.class);
    target.mAuditionActionContainer = Utils.findRequiredView(source, R.id.audition_action_container, "field 'mAuditionActionContainer'");
    view = Utils.findRequiredView(source, R.id.audition_illustration, "field 'mAuditionIV' and method 'onAuditionIllustrationClicked'");
    target.mAuditionIV = Utils.castView(view, R.id.audition_illustration, "field 'mAuditionIV'", ImageView.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuditionIllustrationClicked();
      }
    });
    target.mAuditionStatusMsgTV = Utils.findRequiredViewAsType(source, R.id.audition_status_msg, "field 'mAuditionStatusMsgTV'", TextView.class);
    target.mAuditionTutorialPlayButton = Utils.findRequiredView(source, R.id.audition_tutorial_play_button, "field 'mAuditionTutorialPlayButton'");
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.pbar, "field 'mLoader'", ProgressBar.class);
    // The retry view only gets a click handler; no field keeps it.
    view = Utils.findRequiredView(source, R.id.retry, "method 'onRetryClicked'");
    view2131298790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBroadcastsActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorContainer = null;
    target.mStartNewStream = null;
    target.mStreamRV = null;
    target.mAuditionActionContainer = null;
    target.mAuditionIV = null;
    target.mAuditionStatusMsgTV = null;
    target.mAuditionTutorialPlayButton = null;
    target.mLoader = null;

    // The listeners are removed so these views no longer call into the released activity.
    view2131299221.setOnClickListener(null);
    view2131299221 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131298790.setOnClickListener(null);
    view2131298790 = null;
  }
}
