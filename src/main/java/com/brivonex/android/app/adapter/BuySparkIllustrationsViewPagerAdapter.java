/*
 * Extends the illustration pager so a video item gets a VideoView in place of the image. Playback
 * follows two flags: the selected page, set by onPageSelected, and the host's resumed state, set
 * by onResume and onPause. Both feed updatePlayback, which starts the video only when its page is
 * selected and the host is resumed. The host must register this adapter as the page listener and
 * forward its lifecycle calls.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.brivonex.android.app.modal.ImageAndText;

import java.util.ArrayList;

/**
 * Illustration pages of the buy sparks dialog. A video item is played (muted, looping) while its
 * page is the selected one and the host is resumed, and paused otherwise.
 */
public class BuySparkIllustrationsViewPagerAdapter extends BuySelectViewPagerAdapter
        implements ViewPager.OnPageChangeListener {

    /**
     * Only one video view is tracked; with several video items, the one created last wins.
     */
    private VideoView mVideoView;
    private int mVideoPosition = -1;
    /**
     * Starts at 0, the page a pager shows first, before any selection event arrives.
     */
    private int mSelectedPosition = 0;
    private boolean isResumed = true;

    public BuySparkIllustrationsViewPagerAdapter(ArrayList<ImageAndText> imageAndTexts, Context context) {
        super(imageAndTexts, context, null);
    }

    @Override
    protected View getMediaView(ImageAndText imageAndText, int position) {
        if (!imageAndText.isVideo()) {
            return super.getMediaView(imageAndText, position);
        }
        mVideoView = new VideoView(mContext);
        // Remembered so destroyItem and updatePlayback can tell which page holds the video.
        mVideoPosition = position;
        mVideoView.setVideoURI(Uri.parse(imageAndText.getmResUrl()));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping and the muted volume are set here because the MediaPlayer exists only
                // once prepared.
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(0f, 0f);
            }
        });
        // Starts at once when the video's page is already selected, for example page 0 on first
        // show.
        updatePlayback();
        return mVideoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only destroying the video's own page releases the player; other pages leave it alone.
        if (position == mVideoPosition && mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }
        super.destroyItem(container, position, object);
    }

    private void updatePlayback() {
        if (mVideoView == null) {
            return;
        }
        // Both conditions are needed: page 2 selected with the host paused pauses a video at
        // position 2.
        if (isResumed && mSelectedPosition == mVideoPosition) {
            mVideoView.start();
        } else if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    public void onResume() {
        isResumed = true;
        updatePlayback();
    }

    public void onPause() {
        isResumed = false;
        updatePlayback();
    }

    /**
     * Releases the player when the host goes away; destroyItem may not run for the video page
     * before that.
     */
    public void onDestroy() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }
    }

    @Override
    public void onPageSelected(int position) {
        mSelectedPosition = position;
        updatePlayback();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
