/*
 * A JWPlayer view that hides the stock controls and drives an outside play button and loader from
 * player events. It recovers from errors and restores playback after the host's lifecycle pause.
 * The host wires the loader, play button, live flag and tracking through the setters. setLive must
 * come before setTrackingParameters, because the live value is copied into the tracker's map at
 * that call. Error strings are mapped through JW_ERROR: an ended stream goes to the
 * JWPlayerEventsListener, falling behind the live window reloads the item, and any other error
 * shows the play button. onPause records the player state, and onResume uses that state to reload
 * or resume.
 */
package com.brivonex.android.app.stream;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.AlertsHandler;

import java.util.HashMap;

public class HandlerJWPlayer extends LoggerJWPlayerView implements View.OnClickListener,
        VideoPlayerEvents.OnBufferListener,
        VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPlaylistCompleteListener,
        VideoPlayerEvents.OnSetupErrorListener {
    /**
     * Playlist index used by reloadPlaylistItem; for live streams it is always reset to 0.
     */
    private int mCurrentIndex = 0;
    /**
     * isPausedBecauseOfError is set by handleError and cleared by onPlay, onBuffer or a tap.
     * isPlaylistCompleted is set by onPlaylistComplete and cleared by a tap.
     */
    private boolean isPlaylistCompleted, isPausedBecauseOfError, isLive;
    private View mPlayButton, mLoaderView;
    private ImageView mCircleView;
    private Animation mScaleRepeatAnimation;
    /**
     * Null until the first onPause, so an onResume before any pause changes nothing.
     */
    private PlayerState mStateBeforeOnPause;
    private JWPlayerEventsListener mJWPlayerEventsListener;
    private JWPlayerEventTracker mJwPlayerEventTracker;

    public HandlerJWPlayer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // In the layout editor the view skips UI setup.
        if(isInEditMode()){
            return;
        }
        initUI();
    }

    public HandlerJWPlayer(Context context, PlayerConfig playerConfig) {
        super(context, playerConfig);
        if(isInEditMode()){
            return;
        }
        initUI();
    }

    private void initUI() {
        // With stock fullscreen handling and controls off, the play button and loader views below
        // are the only playback UI. reloadPlaylistItem calls this again before each load.
        setFullscreenHandler(null);
        setControls(false);
    }

    public void setmLoaderView(View aView) {
        mLoaderView = aView;
        // The loader view is expected to contain iv_livestreams_background. The animation is set
        // to reverse and repeat forever, so the circle pulses until togglePlayerLoader(false)
        // clears it.
        mCircleView = (ImageView) aView.findViewById(R.id.iv_livestreams_background);
        mCircleView.setImageResource(R.drawable.stream_white_loader);
        mScaleRepeatAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_stream_loader);
        mScaleRepeatAnimation.setRepeatMode(Animation.REVERSE);
        mScaleRepeatAnimation.setRepeatCount(Animation.INFINITE);
    }

    public void setmPlayButton(View aView) {
        this.mPlayButton = aView;

        // A null button is accepted; togglePlayerPlayButton then has nothing to show or hide.
        if (this.mPlayButton != null) {
            this.mPlayButton.setOnClickListener(this);
        }
    }

    public void setmJWPlayerEventsListener(JWPlayerEventsListener aJWPlayerEventsListener) {
        this.mJWPlayerEventsListener = aJWPlayerEventsListener;
    }

    /**
     * The map captures isLive at call time, and the tracker is built only on the first call. A
     * second call with another stream id or URL therefore leaves the first values in place.
     */
    public void setTrackingParameters(String feEventTrackingUrl, String streamId, String tsStarted) {
        HashMap<String, String> kvHashMap = new HashMap<>();
        kvHashMap.put("stream_id", streamId);
        kvHashMap.put("ts_started", tsStarted);
        kvHashMap.put("live", String.valueOf(isLive));
        if(mJwPlayerEventTracker == null) {
            // The tracker is attached here as soon as it is created. initialize and release also
            // add and remove it when it exists, so it follows the player's listener lifecycle.
            mJwPlayerEventTracker = new JWPlayerEventTracker(getContext().getApplicationContext(), feEventTrackingUrl, kvHashMap);
            addOnBufferListener(mJwPlayerEventTracker);
            addOnPlayListener(mJwPlayerEventTracker);
            addOnPauseListener(mJwPlayerEventTracker);
            addOnIdleListener(mJwPlayerEventTracker);
            addOnPlaylistCompleteListener(mJwPlayerEventTracker);
            addOnErrorListener(mJwPlayerEventTracker);
            addOnSetupErrorListener(mJwPlayerEventTracker);
            addOnMetaListener(mJwPlayerEventTracker);
            addOnFirstFrameListener(mJwPlayerEventTracker);
            addOnDisplayClickListener(mJwPlayerEventTracker);
        }
    }

    public void setLive(boolean aIsLive) {
        this.isLive = aIsLive;
    }

    private void togglePlayer(boolean show) {
        // INVISIBLE rather than GONE keeps the player's layout space while hidden.
        setVisibility(show ? VISIBLE : INVISIBLE);
    }

    private void togglePlayerLoader(boolean show) {
        if (mLoaderView != null) {
            mLoaderView.setVisibility(show ? VISIBLE : View.GONE);
        }
        if (mCircleView != null) {
            if (show) {
                mCircleView.startAnimation(mScaleRepeatAnimation);
            } else {
                mCircleView.clearAnimation();
            }
        }
    }

    private void togglePlayerPlayButton(boolean show) {
        if (mPlayButton != null) {
            mPlayButton.setVisibility(show ? VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initialize() {
        // This view registers itself for error, setup error, play, buffer and playlist-complete
        // events after the superclass initializes.
        super.initialize();
        addOnErrorListener(this);
        addOnSetupErrorListener(this);
        addOnPlayListener(this);
        addOnBufferListener(this);
        addOnPlaylistCompleteListener(this);
        if(mJwPlayerEventTracker != null) {
            addOnBufferListener(mJwPlayerEventTracker);
            addOnPlayListener(mJwPlayerEventTracker);
            addOnPauseListener(mJwPlayerEventTracker);
            addOnIdleListener(mJwPlayerEventTracker);
            addOnPlaylistCompleteListener(mJwPlayerEventTracker);
            addOnErrorListener(mJwPlayerEventTracker);
            addOnSetupErrorListener(mJwPlayerEventTracker);
            addOnMetaListener(mJwPlayerEventTracker);
            addOnFirstFrameListener(mJwPlayerEventTracker);
            addOnDisplayClickListener(mJwPlayerEventTracker);
        }
    }

    @Override
    protected void release() {
        // Unregisters the same listeners that initialize added, this view and the tracker alike.
        super.release();
        removeOnErrorListener(this);
        removeOnSetupErrorListener(this);
        removeOnPlayListener(this);
        removeOnBufferListener(this);
        removeOnPlaylistCompleteListener(this);
        if(mJwPlayerEventTracker != null) {
            removeOnBufferListener(mJwPlayerEventTracker);
            removeOnPlayListener(mJwPlayerEventTracker);
            removeOnPauseListener(mJwPlayerEventTracker);
            removeOnIdleListener(mJwPlayerEventTracker);
            removeOnPlaylistCompleteListener(mJwPlayerEventTracker);
            removeOnErrorListener(mJwPlayerEventTracker);
            removeOnSetupErrorListener(mJwPlayerEventTracker);
            removeOnMetaListener(mJwPlayerEventTracker);
            removeOnFirstFrameListener(mJwPlayerEventTracker);
            removeOnDisplayClickListener(mJwPlayerEventTracker);
        }
    }

    private void reloadPlaylistItem() {
        // Live items restart from index 0. Otherwise the current playlist index is reused, clamped
        // so that -1 becomes 0. When no item exists at that index, nothing is loaded.
        if (isLive) {
            mCurrentIndex = 0;
        } else {
            mCurrentIndex = getPlaylistIndex();
            if (mCurrentIndex < 0) {
                mCurrentIndex = 0;
            }
        }
        PlaylistItem playlistItem = getPlaylistItem(mCurrentIndex);
        if (playlistItem == null) {
            return;
        }
        initUI();
        load(playlistItem);
        play();
    }

    @Override
    public void onSetupError(String s) {
        handleError(s);
    }

    @Override
    public void onError(String s) {
        handleError(s);
    }

    private void handleError(String errorMsg) {
        // Errors the mapping does not recognise take the final else branch: the same play button
        // UI, but no alert.
        JW_ERROR jwError = JW_ERROR.getJwErrorFromErrorMsg(errorMsg);

        if (jwError != null) {
            // An ended error with no listener set does not stop here; it falls through to the
            // later branches.
            if (jwError.isEnded() && mJWPlayerEventsListener != null) {
                mJWPlayerEventsListener.onEnded();
            } else if (jwError == JW_ERROR.behind_live_window) {
                //if already live : we need to reload the playlist
                reloadPlaylistItem();
            } else {
                isPausedBecauseOfError = true;
                String error = jwError.getErrorMessage(getContext());

                AlertsHandler.showMessage(getContext(), error, false);
                togglePlayer(false);
                togglePlayerLoader(false);
                togglePlayerPlayButton(true);
            }
        } else {
            isPausedBecauseOfError = true;

            togglePlayer(false);
            togglePlayerLoader(false);
            togglePlayerPlayButton(true);
        }
    }

    @Override
    public void onPlay(PlayerState playerState) {
        // Playback clears the error flag, shows the player and hides both the loader and the play
        // button.
        isPausedBecauseOfError = false;
        togglePlayer(true);
        togglePlayerLoader(false);
        togglePlayerPlayButton(false);
    }

    @Override
    public void onBuffer(PlayerState playerState) {
        // Buffering keeps the player visible and shows the pulsing loader over it.
        isPausedBecauseOfError = false;
        togglePlayer(true);
        togglePlayerPlayButton(false);
        togglePlayerLoader(true);
    }

    @Override
    public void onClick(View v) {
        // After an error, a tap reloads the item, because a plain play() would resume the failed
        // load. Only a view with id vv_livestreams_play_button, or a null view from onResume, reacts.
        if (v == null || v.getId() == R.id.vv_livestreams_play_button) {
            if (isPausedBecauseOfError) {
                isPausedBecauseOfError = false;
                reloadPlaylistItem();
            } else {
                // The completed flag is cleared so a later onResume no longer treats the playlist
                // as finished.
                if (isPlaylistCompleted) {
                    isPlaylistCompleted = false;
                }
                play();
            }
        }
    }

    /**
     * Both stream-end handlers stop playback and hide the player. A terminated stream shows the
     * play button, while a disconnected one shows the loader instead.
     */
    public void onStreamTerminated() {
        pause();
        stop();
        togglePlayer(false);
        togglePlayerPlayButton(true);
        togglePlayerLoader(false);
    }

    public void onStreamDisconnected() {
        pause();
        stop();
        togglePlayer(false);
        togglePlayerPlayButton(false);
        togglePlayerLoader(true);
    }

    @Override
    public void onPlaylistComplete() {
        // The player stays visible with the play button on top, and the completed flag makes
        // onResume skip any automatic restart.
        isPlaylistCompleted = true;
        togglePlayer(true);
        togglePlayerPlayButton(true);
        togglePlayerLoader(false);
    }

    @Override
    public void onPause() {
        Log.d("HandlerJWPlayer", "onPause : {" +
                "\nmStateBeforeOnPause : " + mStateBeforeOnPause +
                "\n}");
        // The log above prints the previous saved state; the current one is captured here before
        // super.onPause runs.
        mStateBeforeOnPause = getState();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("HandlerJWPlayer", "onResume : {" +
                "\nmStateBeforeOnPause : " + mStateBeforeOnPause +
                "\nisLive : " + isLive +
                "\nisPausedBecauseOfError : " + isPausedBecauseOfError +
                "\nisPlaylistCompleted : " + isPlaylistCompleted +
                "\n}");

        // Example: a live stream paused while the error flag is set skips the first branch. If its
        // playlist is not completed and it was PLAYING, onClick(mPlayButton) runs, sees the error
        // flag and reloads the item. A null mPlayButton still passes onClick's v == null test.
        if (mStateBeforeOnPause != null) {
            if ((isLive && !isPausedBecauseOfError)) {
                reloadPlaylistItem();
            } else if (!isPlaylistCompleted) {
                if (mStateBeforeOnPause == PlayerState.PLAYING || mStateBeforeOnPause == PlayerState.BUFFERING || mStateBeforeOnPause == PlayerState.PAUSED) {
                    //if not completed and it was playing, buffering or paused: we issue play call
                    onClick(mPlayButton);
                } else {
                    reloadPlaylistItem();
                }
            }
        }

    }

    /**
     * Callback used by handleError when an error maps to an ended stream.
     */
    public interface JWPlayerEventsListener {

        void onEnded();
    }
}
