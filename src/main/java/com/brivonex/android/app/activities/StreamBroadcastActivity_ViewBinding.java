/*
 * Binds the broadcast screen's views to the fields of a StreamBroadcastActivity and routes clicks
 * on three buttons to its handler methods. The constructor looks up every view under a root view,
 * assigns it to the activity and attaches debounced click listeners. It also loads one error
 * string from resources. unbind() reverses this: it clears the activity's view fields, detaches
 * the listeners and drops its own references, and it may be called only once per binding.
 */
package com.brivonex.android.app.activities;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;
import com.brivonex.android.app.custom.HeartsView;
import com.brivonex.android.app.views.gocoder.MultiStateButton;
import com.brivonex.android.app.views.gocoder.TimerView;
import com.wowza.gocoder.sdk.api.devices.WZCameraView;

public class StreamBroadcastActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, which marks the binding as spent.
   */
  private StreamBroadcastActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the switch-camera button. The other
   * two view fields below do the same for the torch and broadcast buttons.
   */
  private View view2131297171;

  private View view2131297172;

  private View view2131297168;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs or the required lookups fail.
   */
  public StreamBroadcastActivity_ViewBinding(StreamBroadcastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StreamBroadcastActivity_ViewBinding(final StreamBroadcastActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, then cast and stored in the field, kept locally for unbinding,
    // and given a listener. The description string is what Butter Knife reports if the id is
    // missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.switch_cam, "field 'mBtnSwitchCamera' and method 'onSwitchCamera'");
    target.mBtnSwitchCamera = Utils.castView(view, R.id.switch_cam, "field 'mBtnSwitchCamera'", MultiStateButton.class);
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSwitchCamera(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_flash, "field 'mBtnTorch' and method 'onToggleTorch'");
    target.mBtnTorch = Utils.castView(view, R.id.toggle_flash, "field 'mBtnTorch'", MultiStateButton.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onToggleTorch(clickedView);
      }
    });
    target.mTimerView = Utils.findRequiredViewAsType(source, R.id.timer_view, "field 'mTimerView'", TimerView.class);
    view = Utils.findRequiredView(source, R.id.toggle_broadcast, "field 'mBtnBroadcast' and method 'onToggleBroadcast'");
    target.mBtnBroadcast = Utils.castView(view, R.id.toggle_broadcast, "field 'mBtnBroadcast'", MultiStateButton.class);
    view2131297168 = view;
    // Unlike the other two handlers, onToggleBroadcast takes no argument, so the clicked view is
    // dropped here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onToggleBroadcast();
      }
    });
    target.mBtnSettings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'mBtnSettings'", MultiStateButton.class);
    target.wzCameraPreviewStatusTv = Utils.findRequiredViewAsType(source, R.id.status, "field 'wzCameraPreviewStatusTv'", TextView.class);
    target.broadcastStatusDebugTv = Utils.findRequiredViewAsType(source, R.id.broadcast_status_debug, "field 'broadcastStatusDebugTv'", TextView.class);
    target.mDebugInfoContainer = Utils.findRequiredView(source, R.id.debug_info_container, "field 'mDebugInfoContainer'");
    target.mWZCameraView = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'mWZCameraView'", WZCameraView.class);
    target.mBroadcastStatusTV = Utils.findRequiredViewAsType(source, R.id.broadcast_status, "field 'mBroadcastStatusTV'", TextView.class);
    target.mBroadcastViewersCountTv = Utils.findRequiredViewAsType(source, R.id.viewers_count, "field 'mBroadcastViewersCountTv'", TextView.class);
    target.mBroadcastHeartsCountTv = Utils.findRequiredViewAsType(source, R.id.hearts_count, "field 'mBroadcastHeartsCountTv'", TextView.class);
    target.mCameraControlsContainer1 = Utils.findRequiredView(source, R.id.broadcast_controls, "field 'mCameraControlsContainer1'");
    target.mCameraControlsContainer2 = Utils.findRequiredView(source, R.id.cam_controls, "field 'mCameraControlsContainer2'");
    target.mBroadcastViewerInfoContainer = Utils.findRequiredView(source, R.id.viewer_info_container, "field 'mBroadcastViewerInfoContainer'");
    target.mHeartsView = Utils.findRequiredViewAsType(source, R.id.hearts_view, "field 'mHeartsView'", HeartsView.class);
    target.commentsContainerRecyclerView = Utils.findRequiredViewAsType(source, R.id.comments_container, "field 'commentsContainerRecyclerView'", RecyclerView.class);

    // A resource string rather than a view. It is read through the source view's context, so no
    // view lookup is involved, and unbind() leaves it in place.
    target.defaultErrorMessage = source.getContext().getResources().getString(R.string.some_error_try_later);
  }

  @Override
  public void unbind() {
    StreamBroadcastActivity target = this.target;
    // A second unbind() fails here instead of running into the nulled listener views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.mBtnSwitchCamera = null;
    target.mBtnTorch = null;
    target.mTimerView = null;
    target.mBtnBroadcast = null;
    target.mBtnSettings = null;
    target.wzCameraPreviewStatusTv = null;
    target.broadcastStatusDebugTv = null;
    target.mDebugInfoContainer = null;
    target.mWZCameraView = null;
    target.mBroadcastStatusTV = null;
    target.mBroadcastViewersCountTv = null;
    target.mBroadcastHeartsCountTv = null;
    target.mCameraControlsContainer1 = null;
    target.mCameraControlsContainer2 = null;
    target.mBroadcastViewerInfoContainer = null;
    target.mHeartsView = null;
    target.commentsContainerRecyclerView = null;

    // Each listener is removed before its reference is dropped, so the button no longer holds a
    // listener that calls back into the activity.
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
  }
}
