/*
 * Turns JW Player callbacks into analytics events, each sent with category "play" and an action
 * string chosen per callback. A shared map passed in at construction is merged into every event,
 * and onMeta only writes into that map, so bitrate and dimension ride along on later events rather
 * than being sent themselves. The constructor sends a "requested" event at once, so creating the
 * tracker is itself a tracked step.
 */
package com.brivonex.android.app.stream;

import android.content.Context;

import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.meta.Metadata;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.HashMap;

final class JWPlayerEventTracker implements VideoPlayerEvents.OnBufferListener,
        VideoPlayerEvents.OnDisplayClickListener,
        VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnFirstFrameListener,
        VideoPlayerEvents.OnIdleListener,
        VideoPlayerEvents.OnMetaListener,
        VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPlaylistCompleteListener,
        VideoPlayerEvents.OnSetupErrorListener {

    private Context mAppContext;
    private String mActivity;
    /**
     * Base key/values copied into every event; it is the caller's own map object, so values
     * written by onMeta also appear in the caller's map. It must not be null, since trackEvent
     * iterates it.
     */
    private HashMap<String, String> mEventInfo;

    public JWPlayerEventTracker(Context context, String activity, HashMap<String, String> eventInfo) {
        this.mAppContext = context;
        this.mActivity = activity;
        this.mEventInfo = eventInfo;
        trackEvent("play", "requested", new HashMap<String, String>());
    }

    @Override
    public void onSetupError(String s) {
        HashMap<String, String> eventInfo = new HashMap<>();
        eventInfo.put("error", s);
        eventInfo.put("method", "onSetupError");
        // Setup errors and playback errors share the "stopped" action; the "method" key tells them
        // apart.
        trackEvent("play", "stopped", eventInfo);
    }

    @Override
    public void onError(String s) {
        HashMap<String, String> eventInfo = new HashMap<>();
        eventInfo.put("error", s);
        eventInfo.put("method", "onError");
        trackEvent("play", "stopped", eventInfo);
    }

    @Override
    public void onPlay(PlayerState playerState) {
        trackEvent("play", "playing", new HashMap<String, String>());
    }

    @Override
    public void onPause(PlayerState playerState) {
        trackEvent("play", "paused", new HashMap<String, String>());
    }

    @Override
    public void onIdle(PlayerState playerState) {
        trackEvent("play", "idle", new HashMap<String, String>());
    }

    @Override
    public void onBuffer(PlayerState playerState) {
        trackEvent("play", "buffering", new HashMap<String, String>());
    }

    @Override
    public void onMeta(Metadata metadata) {
        // Null metadata is ignored. For a 1280 by 720 frame the dimension value becomes
        // "1280X720"; nothing is sent until the next tracked event.
        if (metadata != null) {
            mEventInfo.put("bitrate", String.valueOf(metadata.getVideoBitrate()));
            mEventInfo.put("dimension", String.valueOf(metadata.getWidth() + "X" + metadata.getHeight()));
        }
    }

    @Override
    public void onDisplayClick() {
        trackEvent("play", "click", new HashMap<String, String>());
    }

    @Override
    public void onFirstFrame(int i) {
        trackEvent("play", "first_frame", new HashMap<String, String>());
    }

    @Override
    public void onPlaylistComplete() {
        trackEvent("play", "complete", new HashMap<String, String>());
    }

    private void trackEvent(String category, String action, HashMap<String, String> eventInfo) {
        // Shared keys are copied over the per-event map, so a shared key overwrites an event key
        // of the same name. The timestamp and device name are added last and override both.
        for (String key : mEventInfo.keySet()) {
            eventInfo.put(key, mEventInfo.get(key));
        }
        eventInfo.put("ts_current", TimeUtils.getFormattedTime());
        eventInfo.put("device_name", Utility.getDeviceName());
        BrivoNexTrackEvent.trackEvent(mAppContext, mActivity, category, 0L, action, eventInfo);
    }
}
