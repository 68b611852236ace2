/*
 * Debug logger for JWPlayer events. It implements many video, advertising and layout listener
 * interfaces and turns each event into a one-line message under the tag "JWPlayerEventLogger". All
 * output passes through log(), which writes only when Utility.isLiveRelease() returns false. The
 * two static onLoad overloads log the file of the item or items being loaded. onTime writes
 * nothing, so position updates produce no output.
 */
package com.brivonex.android.app.stream;

import android.util.Log;
import android.view.View;

import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.adaptive.QualityLevel;
import com.longtailvideo.jwplayer.media.adaptive.VisualQuality;
import com.longtailvideo.jwplayer.media.audio.AudioTrack;
import com.longtailvideo.jwplayer.media.meta.Metadata;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.brivonex.android.app.utility.Utility;

import java.util.List;

/**
 * Package-private and final; an instance reports only the events it has been registered for on a
 * player.
 */
final class JWPlayerEventLogger implements VideoPlayerEvents.OnAudioTracksListener, VideoPlayerEvents.OnBufferListener,
        VideoPlayerEvents.OnCompleteListener,
        VideoPlayerEvents.OnDisplayClickListener,
        VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnFirstFrameListener,
        VideoPlayerEvents.OnFullscreenListener,
        VideoPlayerEvents.OnIdleListener,
        VideoPlayerEvents.OnLevelsListener,
        VideoPlayerEvents.OnMetaListener,
        VideoPlayerEvents.OnMuteListener,
        VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPlaylistCompleteListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnPlaylistListener,
        VideoPlayerEvents.OnSeekListener,
        VideoPlayerEvents.OnSeekedListener,
        AdvertisingEvents.OnBeforeCompleteListener,
        AdvertisingEvents.OnBeforePlayListener,
        VideoPlayerEvents.OnSetupErrorListener,
        VideoPlayerEvents.OnTimeListener,
        VideoPlayerEvents.OnVisualQualityListener,
        View.OnLayoutChangeListener {
    private static final String TAG = "JWPlayerEventLogger";

    /**
     * Example: two items with files a.m3u8 and b.m3u8 produce "onLoad : {", then one file per
     * line, then "}". An empty list logs only the braces, and a null list logs nothing.
     */
    public static void onLoad(List<PlaylistItem> playlistItemList) {
        if (playlistItemList != null) {
            String info = "{";
            for (PlaylistItem playlistItem : playlistItemList) {
                info += "\n" + playlistItem.getFile();
            }
            info += "\n}";
            log("onLoad : " + info);
        }
    }

    /**
     * A null item logs nothing; otherwise only the item's file is written.
     */
    public static void onLoad(PlaylistItem playlistItem) {
        if (playlistItem != null) {
            log("onLoad : " + playlistItem.getFile());
        }
    }

    /**
     * The only gate on output: each listener method calls this, so release builds write nothing
     * from this class.
     */
    private static void log(String info) {
        if (!Utility.isLiveRelease()) {
            Log.d(TAG, info);
        }
    }

    @Override
    public void onSetupError(String s) {
        // Setup errors and playback errors log the raw message string from the player.
        log("onSetupError : error : " + s);
    }

    @Override
    public void onBuffer(PlayerState playerState) {
        log("onBuffer : playerState : " + playerState);
    }

    @Override
    public void onComplete() {
        log("onComplete");
    }

    @Override
    public void onError(String s) {
        log("onError : Error : " + s);
    }

    @Override
    public void onFullscreen(boolean b) {
        log("onFullscreen : b : " + b);
    }

    @Override
    public void onIdle(PlayerState playerState) {
        log("onIdle : playerState : " + playerState);
    }

    @Override
    public void onLevels(List<QualityLevel> list) {
        log("onLevels : list : " + list);
    }

    @Override
    public void onMeta(Metadata metadata) {
        log("onMeta : metadata : " + metadata);
    }

    @Override
    public void onMute(boolean b) {
        log("onMute : b : " + b);
    }

    @Override
    public void onPause(PlayerState playerState) {
        log("onPause : playerState : " + playerState);
    }

    @Override
    public void onPlay(PlayerState playerState) {
        log("onPlay : playerState : " + playerState);
    }

    @Override
    public void onPlaylist(List<PlaylistItem> list) {
        log("onPlayList : list : " + list);
    }

    @Override
    public void onSeeked() {
        log("onSeeked");
    }

    @Override
    public void onSeek(int i, int i1) {
        // The two seek integers are logged as received, under their parameter names.
        log("onSeek : i : " + i + " ; i1 : " + i1);
    }

    @Override
    public void onTime(long position, long duration) {
    }

    @Override
    public void onAudioTracks(List<AudioTrack> list) {
        log("onAudioTracks : list : " + list);
    }

    @Override
    public void onBeforeComplete() {
        log("onBeforeComplete");
    }

    @Override
    public void onBeforePlay() {
        log("onBeforePlay");
    }

    @Override
    public void onDisplayClick() {
        log("onDisplayClick");
    }

    @Override
    public void onFirstFrame(int i) {
        log("onFirstFrame : i + " + i);
    }

    @Override
    public void onPlaylistComplete() {
        log("onPlaylistComplete");
    }

    @Override
    public void onPlaylistItem(int i, PlaylistItem playlistItem) {
        // Logs the item's index and the item's string form.
        log("onPlayListItem : i " + i + " playlistItem + " + playlistItem);
    }

    @Override
    public void onVisualQuality(VisualQuality visualQuality) {
        log("onVisualQuality : visualQuality " + visualQuality);
    }

    @Override
    public void onLayoutChange(View v, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        // Only the event name is logged; the nine layout values are dropped.
        log("onLayoutChange");
    }
}
