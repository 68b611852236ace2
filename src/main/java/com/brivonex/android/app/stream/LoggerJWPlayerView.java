/*
 * Extends the JW Player view so that one JWPlayerEventLogger is attached to the player's listener
 * lists on onStart and detached on onStop, and so that every load call is reported to
 * JWPlayerEventLogger.onLoad after the player has taken the item or playlist. A nested enum sorts
 * player error messages into categories by substring. Each category carries a flag for whether
 * playback ended, and only the catch-all category supplies a user-facing message.
 */
package com.brivonex.android.app.stream;

import android.content.Context;
import android.util.AttributeSet;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.Utility;

import java.util.List;

public class LoggerJWPlayerView extends JWPlayerView {

    /**
     * Holds the listener added by initialize; it is null before the first onStart and again after
     * each onStop.
     */
    private JWPlayerEventLogger mJWPlayerEventLogger;

    public LoggerJWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoggerJWPlayerView(Context context, PlayerConfig payerConfig) {
        super(context, payerConfig);
    }

    @Override
    public void load(List<PlaylistItem> playlist) {
        // The player loads first, then the logger is told, so the logger sees a playlist the
        // player has already accepted.
        super.load(playlist);
        JWPlayerEventLogger.onLoad(playlist);
    }

    @Override
    public void load(PlaylistItem item) {
        super.load(item);
        JWPlayerEventLogger.onLoad(item);
    }

    /**
     * A new logger is created on every call and the field keeps only the latest, while release
     * removes only that one, so initialize and release must be called in pairs.
     */
    protected void initialize() {
        mJWPlayerEventLogger = new JWPlayerEventLogger();
        addOnSetupErrorListener(mJWPlayerEventLogger);
        addOnBufferListener(mJWPlayerEventLogger);
        addOnCompleteListener(mJWPlayerEventLogger);
        addOnErrorListener(mJWPlayerEventLogger);
        addOnFullscreenListener(mJWPlayerEventLogger);
        addOnIdleListener(mJWPlayerEventLogger);
        addOnLevelsListener(mJWPlayerEventLogger);
        addOnMetaListener(mJWPlayerEventLogger);
        addOnMuteListener(mJWPlayerEventLogger);
        addOnPauseListener(mJWPlayerEventLogger);
        addOnPlayListener(mJWPlayerEventLogger);
        addOnPlaylistListener(mJWPlayerEventLogger);
        addOnSeekedListener(mJWPlayerEventLogger);
        addOnSeekListener(mJWPlayerEventLogger);
        addOnTimeListener(mJWPlayerEventLogger);
        addOnAudioTracksListener(mJWPlayerEventLogger);
        addOnBeforeCompleteListener(mJWPlayerEventLogger);
        addOnBeforePlayListener(mJWPlayerEventLogger);
        addOnDisplayClickListener(mJWPlayerEventLogger);
        addOnFirstFrameListener(mJWPlayerEventLogger);
        addOnPlaylistCompleteListener(mJWPlayerEventLogger);
        addOnPlaylistItemListener(mJWPlayerEventLogger);
        addOnVisualQualityListener(mJWPlayerEventLogger);
        addOnLayoutChangeListener(mJWPlayerEventLogger);
    }

    /**
     * Removes the same 24 listener registrations that initialize adds; it must follow an
     * initialize so the field holds the registered instance.
     */
    protected void release() {
        removeOnSetupErrorListener(mJWPlayerEventLogger);
        removeOnBufferListener(mJWPlayerEventLogger);
        removeOnCompleteListener(mJWPlayerEventLogger);
        removeOnErrorListener(mJWPlayerEventLogger);
        removeOnFullscreenListener(mJWPlayerEventLogger);
        removeOnIdleListener(mJWPlayerEventLogger);
        removeOnLevelsListener(mJWPlayerEventLogger);
        removeOnMetaListener(mJWPlayerEventLogger);
        removeOnMuteListener(mJWPlayerEventLogger);
        removeOnPauseListener(mJWPlayerEventLogger);
        removeOnPlayListener(mJWPlayerEventLogger);
        removeOnPlaylistListener(mJWPlayerEventLogger);
        removeOnSeekedListener(mJWPlayerEventLogger);
        removeOnSeekListener(mJWPlayerEventLogger);
        removeOnTimeListener(mJWPlayerEventLogger);
        removeOnAudioTracksListener(mJWPlayerEventLogger);
        removeOnBeforeCompleteListener(mJWPlayerEventLogger);
        removeOnBeforePlayListener(mJWPlayerEventLogger);
        removeOnDisplayClickListener(mJWPlayerEventLogger);
        removeOnFirstFrameListener(mJWPlayerEventLogger);
        removeOnPlaylistCompleteListener(mJWPlayerEventLogger);
        removeOnPlaylistItemListener(mJWPlayerEventLogger);
        removeOnVisualQualityListener(mJWPlayerEventLogger);
        removeOnLayoutChangeListener(mJWPlayerEventLogger);
        mJWPlayerEventLogger = null;
    }


    /**
     * Paired with onStart; hosts should call the two in matching lifecycle callbacks so exactly
     * one logger is attached while started.
     */
    public void onStop() {
        release();
    }

    public void onStart() {
        initialize();
    }

    public enum JW_ERROR {
        no_source_found(true),
        behind_live_window(false),
        response_code_404(true),
        no_tags(true),
        file_not_found(true),
        others(false);

        /**
         * True for no_source_found, response_code_404, no_tags and file_not_found; false for
         * behind_live_window and others.
         */
        private boolean isEnded;

        JW_ERROR(boolean isEnded) {
            this.isEnded = isEnded;
        }

        public boolean isEnded() {
            return isEnded;
        }

        /**
         * Only others maps to a string resource; every other constant returns null, so callers
         * must handle a null message.
         */
        public String getErrorMessage(Context context) {
            switch (this) {
                case others:
                    return context.getString(R.string.general_error_live_stream);
                default:
                    return null;
            }
        }

        /**
         * Checks run in a fixed order and the first match wins: "Response code: 404 File not
         * found" yields file_not_found because that test comes first. no_source_found is never
         * returned here, and a message that Utility.isSet rejects yields null rather than others.
         */
        public static JW_ERROR getJwErrorFromErrorMsg(String errorMsg) {
            if (Utility.isSet(errorMsg)) {
                if (errorMsg.contains("BehindLiveWindowException")) {
                    return behind_live_window;
                } else if (errorMsg.contains("File not found")) {
                    return file_not_found;
                } else if (errorMsg.contains("Response code: 404")) {
                    return response_code_404;
                } else if (errorMsg.contains("could not identify any tags")) {
                    return no_tags;
                } else {
                    return others;
                }
            } else {
                return null;
            }
        }
    }
}
