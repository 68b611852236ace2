// Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer, not served): a video player service, so nothing can play;
// playing reports a setup error.
package com.longtailvideo.jwplayer.events.listeners;

import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.media.adaptive.QualityLevel;
import com.longtailvideo.jwplayer.media.adaptive.VisualQuality;
import com.longtailvideo.jwplayer.media.audio.AudioTrack;
import com.longtailvideo.jwplayer.media.meta.Metadata;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import java.util.List;

/**
 * Groups player event callbacks as nested single-method interfaces, so a listener can be a lambda;
 * nothing in this stub ever calls them.
 */
public interface VideoPlayerEvents {
    interface OnAudioTracksListener { void onAudioTracks(List<AudioTrack> tracks); }

    interface OnBufferListener { void onBuffer(PlayerState oldState); }

    interface OnCompleteListener { void onComplete(); }

    interface OnDisplayClickListener { void onDisplayClick(); }

    interface OnErrorListener { void onError(String message); }

    interface OnFirstFrameListener { void onFirstFrame(int loadTime); }

    interface OnFullscreenListener { void onFullscreen(boolean fullscreen); }

    interface OnIdleListener { void onIdle(PlayerState oldState); }

    interface OnLevelsListener { void onLevels(List<QualityLevel> levels); }

    interface OnMetaListener { void onMeta(Metadata metadata); }

    interface OnMuteListener { void onMute(boolean mute); }

    interface OnPauseListener { void onPause(PlayerState oldState); }

    interface OnPlayListener { void onPlay(PlayerState oldState); }

    interface OnPlaylistCompleteListener { void onPlaylistComplete(); }

    interface OnPlaylistItemListener { void onPlaylistItem(int index, PlaylistItem item); }

    interface OnPlaylistListener { void onPlaylist(List<PlaylistItem> playlist); }

    interface OnSeekListener { void onSeek(int position, int offset); }

    interface OnSeekedListener { void onSeeked(); }

    interface OnSetupErrorListener { void onSetupError(String message); }

    interface OnTimeListener { void onTime(long position, long duration); }

    interface OnVisualQualityListener { void onVisualQuality(VisualQuality visualQuality); }
}
