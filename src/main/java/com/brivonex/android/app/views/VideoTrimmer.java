package com.brivonex.android.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.brivonex.android.app.listener.OnRangeSeekBarListener;

/**
 * A video with its trim bar below: moving a pin of the bar shows the frame at that point of the
 * video (pin values are percent of its length).
 */
public class VideoTrimmer extends FrameLayout implements OnRangeSeekBarListener {
    private final VideoView mVideoView;
    private final RangeSeekBarView mRangeSeekBarView;

    public VideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mRangeSeekBarView = new RangeSeekBarView(context, null);
        mRangeSeekBarView.addOnRangeSeekBarListener(this);
        addView(mRangeSeekBarView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setVideoURI(android.net.Uri uri) {
        mVideoView.setVideoURI(uri);
    }

    @Override
    public void onSeek(RangeSeekBarView rangSeekBarView, int thumb, float value) {
        mVideoView.seekTo((int) (mVideoView.getDuration() * value / 100f));
    }

    @Override
    public void onSeekStart(RangeSeekBarView rangSeekBarView, int thumb, float value) {
        mVideoView.pause();
    }

    @Override
    public void onSeekStop(RangeSeekBarView rangSeekBarView, int thumb, float value) {
    }

    @Override
    public void onCreate(RangeSeekBarView rangSeekBarView, int thumb, float value) {
    }
}
