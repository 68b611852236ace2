/*
 * Extends JWPlayerView to count how many players are alive and to log each buffer listener that is
 * added or removed before passing it to the parent.
 */
package com.brivonex.android.app.custom;

import android.content.Context;
import android.util.Log;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

public class TMJWPlayerView extends JWPlayerView {

    /**
     * Raised by each construction and lowered by each onDestroy, so it is accurate only if every
     * player is destroyed exactly once.
     */
    public static int mPlayerCount = 0;

    public TMJWPlayerView(Context context, PlayerConfig config) {
        super(context, config);
        mPlayerCount++;
        Log.d("TMJWPlayerView", "Player initialized, current : " + mPlayerCount);
    }

    @Override
    public void onDestroy() {
        // Parent teardown runs before the count drops.
        super.onDestroy();
        mPlayerCount--;
        Log.d("TMJWPlayerView", "Player destroyed, left : " + mPlayerCount);
    }

    @Override
    public void addOnBufferListener(VideoPlayerEvents.OnBufferListener listener) {
        Log.d("TMJWPlayerView", "Player buffer added");
        super.addOnBufferListener(listener);

    }

    @Override
    public boolean removeOnBufferListener(VideoPlayerEvents.OnBufferListener listener) {
        Log.d("TMJWPlayerView", "Player buffer removed");
        return super.removeOnBufferListener(listener);
    }
}
