/*
 * Binds the stream viewer's views to a StreamViewerActivity and sends clicks from four views to
 * its single onClick(View) method. Each handler passes the clicked view along, so onClick must
 * tell the sources apart by the view it receives. The constructor assigns every field and listener
 * from a root view. unbind() nulls the same fields, removes all four listeners and can run only
 * once.
 */
package com.brivonex.android.app.activities;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;
import com.brivonex.android.app.custom.HeartsView;
import com.brivonex.android.app.stream.HandlerJWPlayer;

public class StreamViewerActivity_ViewBinding implements Unbinder {
  private StreamViewerActivity target;

  /**
   * These four fields hold the clickable views (profile details, menu, back button, send button)
   * only so that unbind() can detach their listeners.
   */
  private View view2131297761;

  private View view2131297438;

  private View view2131297953;

  private View view2131298111;

  /**
   * Uses the window's decor view as the root, so the activity must have set its content view
   * first.
   */
  public StreamViewerActivity_ViewBinding(StreamViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StreamViewerActivity_ViewBinding(final StreamViewerActivity target, View source) {
    this.target = target;

    View view;
    target.mNameAgeTV = Utils.findRequiredViewAsType(source, R.id.name_age_tv, "field 'mNameAgeTV'", TextView.class);
    target.mCityTV = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTV'", TextView.class);
    target.mProfileIV = Utils.findRequiredViewAsType(source, R.id.profile_iv, "field 'mProfileIV'", ImageView.class);
    // This view is stored both as an activity field and as a click source. The menu view below
    // follows the same pattern.
    view = Utils.findRequiredView(source, R.id.profile_details_container, "field 'mProfileDetailsContainer' and method 'onClick'");
    target.mProfileDetailsContainer = view;
    view2131297761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mJWPlayerView = Utils.findRequiredViewAsType(source, R.id.jw_player_video_container, "field 'mJWPlayerView'", HandlerJWPlayer.class);
    target.mLoaderView = Utils.findRequiredView(source, R.id.loader_view, "field 'mLoaderView'");
    target.mPlayButton = Utils.findRequiredView(source, R.id.exo_play, "field 'mPlayButton'");
    target.mLoaderIV = Utils.findRequiredViewAsType(source, R.id.loader_iv, "field 'mLoaderIV'", ImageView.class);
    target.mLiveNowTV = Utils.findRequiredViewAsType(source, R.id.live_now_tv, "field 'mLiveNowTV'", TextView.class);
    target.mViewersCountTV = Utils.findRequiredViewAsType(source, R.id.viewer_count_tv, "field 'mViewersCountTV'", TextView.class);
    target.mHeartsCountTV = Utils.findRequiredViewAsType(source, R.id.heart_count_tv, "field 'mHeartsCountTV'", TextView.class);
    target.mVodProgressBar = Utils.findRequiredViewAsType(source, R.id.vod_progressbar_pb, "field 'mVodProgressBar'", ProgressBar.class);
    target.mVodTimerTV = Utils.findRequiredViewAsType(source, R.id.vod_timer_tv, "field 'mVodTimerTV'", TextView.class);
    target.mMetadata = Utils.findRequiredViewAsType(source, R.id.player_metadata, "field 'mMetadata'", TextView.class);
    target.mPlayerStateTV = Utils.findRequiredViewAsType(source, R.id.player_state, "field 'mPlayerStateTV'", TextView.class);
    target.mStreamInfo = Utils.findRequiredViewAsType(source, R.id.player_stream_info, "field 'mStreamInfo'", TextView.class);
    target.mTimerTV = Utils.findRequiredViewAsType(source, R.id.timer_tv, "field 'mTimerTV'", TextView.class);
    target.mHeartsView = Utils.findRequiredViewAsType(source, R.id.hearts_view, "field 'mHeartsView'", HeartsView.class);
    // Only the stub is bound here. Any view it inflates later is not bound by this class.
    target.stream_view_profile_overlay_stub = Utils.findRequiredViewAsType(source, R.id.stream_view_profile_overlay_stub, "field 'stream_view_profile_overlay_stub'", ViewStub.class);
    target.mLoaderContainer = Utils.findRequiredView(source, R.id.loader_container, "field 'mLoaderContainer'");
    target.mStreamUIContainer = Utils.findRequiredView(source, R.id.stream_ui_container, "field 'mStreamUIContainer'");
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader_pb, "field 'mLoader'", ProgressBar.class);
    target.mErrorContainer = Utils.findRequiredView(source, R.id.error_container, "field 'mErrorContainer'");
    target.mDebugInfoContainer = Utils.findRequiredView(source, R.id.debug_info_container, "field 'mDebugInfoContainer'");
    view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onClick'");
    target.mMenu = view;
    view2131297438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.commentsContainerRecyclerView = Utils.findRequiredViewAsType(source, R.id.comments_container, "field 'commentsContainerRecyclerView'", RecyclerView.class);
    target.commentDivider = Utils.findRequiredView(source, R.id.comment_divider, "field 'commentDivider'");
    target.sendCommentContainer = Utils.findRequiredView(source, R.id.send_comment_container, "field 'sendCommentContainer'");
    target.sendCommentEditText = Utils.findRequiredViewAsType(source, R.id.send_comment_edittext, "field 'sendCommentEditText'", EditText.class);
    // Bound for its click only: the activity gets no field for the back button, so this binding's
    // own reference is the only one kept here.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
    view2131297953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Like the back button, the send button has no activity field. Its clicks reach the same
    // onClick as the others.
    view = Utils.findRequiredView(source, R.id.send_comment_button, "method 'onClick'");
    view2131298111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    StreamViewerActivity target = this.target;
    // Stops a repeated unbind() before it reaches the listener views, which are already null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameAgeTV = null;
    target.mCityTV = null;
    target.mProfileIV = null;
    target.mProfileDetailsContainer = null;
    target.mJWPlayerView = null;
    target.mLoaderView = null;
    target.mPlayButton = null;
    target.mLoaderIV = null;
    target.mLiveNowTV = null;
    target.mViewersCountTV = null;
    target.mHeartsCountTV = null;
    target.mVodProgressBar = null;
    target.mVodTimerTV = null;
    target.mMetadata = null;
    target.mPlayerStateTV = null;
    target.mStreamInfo = null;
    target.mTimerTV = null;
    target.mHeartsView = null;
    target.stream_view_profile_overlay_stub = null;
    target.mLoaderContainer = null;
    target.mStreamUIContainer = null;
    target.mLoader = null;
    target.mErrorContainer = null;
    target.mDebugInfoContainer = null;
    target.mMenu = null;
    target.commentsContainerRecyclerView = null;
    target.commentDivider = null;
    target.sendCommentContainer = null;
    target.sendCommentEditText = null;

    // The listeners are detached only after the activity's fields are nulled. The clickable views
    // are still reachable through this binding's own references.
    view2131297761.setOnClickListener(null);
    view2131297761 = null;
    view2131297438.setOnClickListener(null);
    view2131297438 = null;
    view2131297953.setOnClickListener(null);
    view2131297953 = null;
    view2131298111.setOnClickListener(null);
    view2131298111 = null;
  }
}
