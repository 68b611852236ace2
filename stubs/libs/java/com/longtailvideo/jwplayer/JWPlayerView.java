// Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer, not served): a video player service, so nothing can play;
// playing reports a setup error.
package com.longtailvideo.jwplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.adaptive.VisualQuality;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JWPlayerView extends FrameLayout {
    public interface FullscreenHandler {}

    /**
     * Listeners are kept per interface only so that the remove calls work; apart from setup-error
     * listeners none is ever called, while the SDK calls them on player events.
     */
    private final Map<Class<?>, List<Object>> listeners = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PlayerConfig config;
    private List<PlaylistItem> playlist = Collections.emptyList();
    private int playlistIndex = -1;

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The SDK reads player settings from the layout attributes; here attrs reach only the
        // FrameLayout and the config is the builder's default.
        config = new PlayerConfig.Builder().build();
    }

    public JWPlayerView(Context context, PlayerConfig config) {
        super(context);
        this.config = config;
    }

    public PlayerConfig getConfig() { return config; }

    public void load(PlaylistItem item) { load(Collections.singletonList(item)); }

    public void load(List<PlaylistItem> items) {
        playlist = new ArrayList<>(items);
        playlistIndex = playlist.isEmpty() ? -1 : 0;
    }

    public PlaylistItem getPlaylistItem(int index) { return index >= 0 && index < playlist.size() ? playlist.get(index) : null; }

    public int getPlaylistIndex() { return playlistIndex; }

    /** No player engine: every setup-error listener hears that playback is not available. */
    public void play() {
        main.post(() -> {
            for (Object l : new ArrayList<>(get(VideoPlayerEvents.OnSetupErrorListener.class)))
                ((VideoPlayerEvents.OnSetupErrorListener) l).onSetupError("JW Player is not available");
        });
    }

    /**
     * pause and stop do nothing, since nothing ever plays.
     */
    public void pause() {}

    public void stop() {}

    /**
     * Always IDLE, with position 0 and no visual quality, where the SDK reports the live player's
     * values.
     */
    public PlayerState getState() { return PlayerState.IDLE; }

    public long getPosition() { return 0L; }

    public VisualQuality getVisualQuality() { return null; }

    /**
     * Mute, controls and the fullscreen handler are not kept, so they have no effect, unlike in
     * the SDK.
     */
    public void setMute(boolean mute) {}

    public void setControls(boolean controls) {}

    public void setFullscreenHandler(FullscreenHandler handler) {}

    /**
     * These lifecycle calls do nothing, where the SDK starts, pauses and frees its player; only
     * onDestroy acts here, dropping every listener.
     */
    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() { listeners.clear(); }

    private List<Object> get(Class<?> type) {
        List<Object> list = listeners.get(type);
        if (list == null) listeners.put(type, list = new ArrayList<>());
        return list;
    }

    private boolean remove(Class<?> type, Object l) { return get(type).remove(l); }

    public void addOnAudioTracksListener(VideoPlayerEvents.OnAudioTracksListener l) { get(VideoPlayerEvents.OnAudioTracksListener.class).add(l); }

    public boolean removeOnAudioTracksListener(VideoPlayerEvents.OnAudioTracksListener l) { return remove(VideoPlayerEvents.OnAudioTracksListener.class, l); }

    public void addOnBufferListener(VideoPlayerEvents.OnBufferListener l) { get(VideoPlayerEvents.OnBufferListener.class).add(l); }

    public boolean removeOnBufferListener(VideoPlayerEvents.OnBufferListener l) { return remove(VideoPlayerEvents.OnBufferListener.class, l); }

    public void addOnCompleteListener(VideoPlayerEvents.OnCompleteListener l) { get(VideoPlayerEvents.OnCompleteListener.class).add(l); }

    public boolean removeOnCompleteListener(VideoPlayerEvents.OnCompleteListener l) { return remove(VideoPlayerEvents.OnCompleteListener.class, l); }

    public void addOnDisplayClickListener(VideoPlayerEvents.OnDisplayClickListener l) { get(VideoPlayerEvents.OnDisplayClickListener.class).add(l); }

    public boolean removeOnDisplayClickListener(VideoPlayerEvents.OnDisplayClickListener l) { return remove(VideoPlayerEvents.OnDisplayClickListener.class, l); }

    public void addOnErrorListener(VideoPlayerEvents.OnErrorListener l) { get(VideoPlayerEvents.OnErrorListener.class).add(l); }

    public boolean removeOnErrorListener(VideoPlayerEvents.OnErrorListener l) { return remove(VideoPlayerEvents.OnErrorListener.class, l); }

    public void addOnFirstFrameListener(VideoPlayerEvents.OnFirstFrameListener l) { get(VideoPlayerEvents.OnFirstFrameListener.class).add(l); }

    public boolean removeOnFirstFrameListener(VideoPlayerEvents.OnFirstFrameListener l) { return remove(VideoPlayerEvents.OnFirstFrameListener.class, l); }

    public void addOnFullscreenListener(VideoPlayerEvents.OnFullscreenListener l) { get(VideoPlayerEvents.OnFullscreenListener.class).add(l); }

    public boolean removeOnFullscreenListener(VideoPlayerEvents.OnFullscreenListener l) { return remove(VideoPlayerEvents.OnFullscreenListener.class, l); }

    public void addOnIdleListener(VideoPlayerEvents.OnIdleListener l) { get(VideoPlayerEvents.OnIdleListener.class).add(l); }

    public boolean removeOnIdleListener(VideoPlayerEvents.OnIdleListener l) { return remove(VideoPlayerEvents.OnIdleListener.class, l); }

    public void addOnLevelsListener(VideoPlayerEvents.OnLevelsListener l) { get(VideoPlayerEvents.OnLevelsListener.class).add(l); }

    public boolean removeOnLevelsListener(VideoPlayerEvents.OnLevelsListener l) { return remove(VideoPlayerEvents.OnLevelsListener.class, l); }

    public void addOnMetaListener(VideoPlayerEvents.OnMetaListener l) { get(VideoPlayerEvents.OnMetaListener.class).add(l); }

    public boolean removeOnMetaListener(VideoPlayerEvents.OnMetaListener l) { return remove(VideoPlayerEvents.OnMetaListener.class, l); }

    public void addOnMuteListener(VideoPlayerEvents.OnMuteListener l) { get(VideoPlayerEvents.OnMuteListener.class).add(l); }

    public boolean removeOnMuteListener(VideoPlayerEvents.OnMuteListener l) { return remove(VideoPlayerEvents.OnMuteListener.class, l); }

    public void addOnPauseListener(VideoPlayerEvents.OnPauseListener l) { get(VideoPlayerEvents.OnPauseListener.class).add(l); }

    public boolean removeOnPauseListener(VideoPlayerEvents.OnPauseListener l) { return remove(VideoPlayerEvents.OnPauseListener.class, l); }

    public void addOnPlayListener(VideoPlayerEvents.OnPlayListener l) { get(VideoPlayerEvents.OnPlayListener.class).add(l); }

    public boolean removeOnPlayListener(VideoPlayerEvents.OnPlayListener l) { return remove(VideoPlayerEvents.OnPlayListener.class, l); }

    public void addOnPlaylistCompleteListener(VideoPlayerEvents.OnPlaylistCompleteListener l) { get(VideoPlayerEvents.OnPlaylistCompleteListener.class).add(l); }

    public boolean removeOnPlaylistCompleteListener(VideoPlayerEvents.OnPlaylistCompleteListener l) { return remove(VideoPlayerEvents.OnPlaylistCompleteListener.class, l); }

    public void addOnPlaylistItemListener(VideoPlayerEvents.OnPlaylistItemListener l) { get(VideoPlayerEvents.OnPlaylistItemListener.class).add(l); }

    public boolean removeOnPlaylistItemListener(VideoPlayerEvents.OnPlaylistItemListener l) { return remove(VideoPlayerEvents.OnPlaylistItemListener.class, l); }

    public void addOnPlaylistListener(VideoPlayerEvents.OnPlaylistListener l) { get(VideoPlayerEvents.OnPlaylistListener.class).add(l); }

    public boolean removeOnPlaylistListener(VideoPlayerEvents.OnPlaylistListener l) { return remove(VideoPlayerEvents.OnPlaylistListener.class, l); }

    public void addOnSeekListener(VideoPlayerEvents.OnSeekListener l) { get(VideoPlayerEvents.OnSeekListener.class).add(l); }

    public boolean removeOnSeekListener(VideoPlayerEvents.OnSeekListener l) { return remove(VideoPlayerEvents.OnSeekListener.class, l); }

    public void addOnSeekedListener(VideoPlayerEvents.OnSeekedListener l) { get(VideoPlayerEvents.OnSeekedListener.class).add(l); }

    public boolean removeOnSeekedListener(VideoPlayerEvents.OnSeekedListener l) { return remove(VideoPlayerEvents.OnSeekedListener.class, l); }

    public void addOnSetupErrorListener(VideoPlayerEvents.OnSetupErrorListener l) { get(VideoPlayerEvents.OnSetupErrorListener.class).add(l); }

    public boolean removeOnSetupErrorListener(VideoPlayerEvents.OnSetupErrorListener l) { return remove(VideoPlayerEvents.OnSetupErrorListener.class, l); }

    public void addOnTimeListener(VideoPlayerEvents.OnTimeListener l) { get(VideoPlayerEvents.OnTimeListener.class).add(l); }

    public boolean removeOnTimeListener(VideoPlayerEvents.OnTimeListener l) { return remove(VideoPlayerEvents.OnTimeListener.class, l); }

    public void addOnVisualQualityListener(VideoPlayerEvents.OnVisualQualityListener l) { get(VideoPlayerEvents.OnVisualQualityListener.class).add(l); }

    public boolean removeOnVisualQualityListener(VideoPlayerEvents.OnVisualQualityListener l) { return remove(VideoPlayerEvents.OnVisualQualityListener.class, l); }

    public void addOnBeforePlayListener(AdvertisingEvents.OnBeforePlayListener l) { get(AdvertisingEvents.OnBeforePlayListener.class).add(l); }

    public boolean removeOnBeforePlayListener(AdvertisingEvents.OnBeforePlayListener l) { return remove(AdvertisingEvents.OnBeforePlayListener.class, l); }

    public void addOnBeforeCompleteListener(AdvertisingEvents.OnBeforeCompleteListener l) { get(AdvertisingEvents.OnBeforeCompleteListener.class).add(l); }

    public boolean removeOnBeforeCompleteListener(AdvertisingEvents.OnBeforeCompleteListener l) { return remove(AdvertisingEvents.OnBeforeCompleteListener.class, l); }
}
