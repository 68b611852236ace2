/*
 * Plays one video in a bare JW Player view with no controls. The video comes either from a "photo"
 * parcelable extra or from separate url, thumbnail and id extras. A thumbnail is loaded with
 * Picasso, a pulsing loader covers buffering, and a retry view appears after errors, pauses and
 * completion. createAndInitializeJWPlayer builds the player and wires its listeners, and those
 * listeners, the lifecycle callbacks and onClick all share the same view fields and the isComplete
 * flag. Every outcome is reported to the analytics tracker with extras built the same way: length
 * in ms, the muted flag when a Photos object exists, and the video id.
 */
package com.brivonex.android.app.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.modal.Photos;
import com.brivonex.android.app.utility.Utility;

import java.util.HashMap;

public class PlayVideoActivity extends AppCompatActivity implements View.OnClickListener {


    private final String TAG = PlayVideoActivity.class.getName();
    private JWPlayerView playerView;
    private Activity aActivity;
    private Context aContext;
    private ViewGroup playerview_container;
    private ImageView video_thumbnail_iv;
    private String mVideoLink;
    private String mThumbnailUrl;
    private Animation mScaleRepeatAnimation;
    private ImageView loader_iv;
    private ImageView circleView;
    private View loaderView;
    private View retry_iv;
    /**
     * Set when playback completes and cleared on retry; while true, onBuffer does not bring the
     * loader back, so the rebuilt, idle player cannot cover the retry view with a spinner.
     */
    private boolean isComplete = false;
    private String mVideoId;
    private int mDuration = 0;
    private Photos mPhoto;
    /**
     * Guards the "video_previewed" success event so it is sent at most once per activity instance,
     * even though onPlay fires again after retries and after the player is rebuilt on completion.
     */
    private boolean isPlaySuccessTrackingSent;
    /**
     * When true, the completion listener closes the activity once the video has finished and its
     * event has been sent.
     */
    private boolean finishAfterVideoPlay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aActivity = PlayVideoActivity.this;
        aContext = PlayVideoActivity.this;

        setContentView(R.layout.activity_play_video);
        // REVERSE with INFINITE repeats makes the circle pulse back and forth until clearAnimation
        // is called; every place that hides loaderView also clears this animation.
        mScaleRepeatAnimation = AnimationUtils.loadAnimation(aContext, R.anim.scale_repeat_anim);
        mScaleRepeatAnimation.setRepeatMode(Animation.REVERSE);
        mScaleRepeatAnimation.setRepeatCount(Animation.INFINITE);
        // getExtras() is dereferenced without a check, so the starting intent must carry extras; a
        // "photo" extra wins over the separate "url", "thumbnailUrl" and "video_id" extras.
        mPhoto = getIntent().getExtras().getParcelable("photo");
        if(mPhoto == null){
            mVideoLink = getIntent().getExtras().getString("url");
            mThumbnailUrl = getIntent().getExtras().getString("thumbnailUrl");
            mVideoId = getIntent().getExtras().getString("video_id");
            // A duration of 0 means "unknown": every event builder skips "video_length_ms" unless
            // mDuration > 0.
            mDuration = 0;
        }else{
            mVideoId = mPhoto.getVideo_id();
            mVideoLink = mPhoto.getEncodedUrl();
            mThumbnailUrl = mPhoto.getThumbnail();
            mDuration = mPhoto.getDuration();
        }
        finishAfterVideoPlay = getIntent().getExtras().getBoolean("finishAfterVideoPlay", false);
        video_thumbnail_iv = (ImageView) findViewById(R.id.video_thumbnail_iv);


        // The thumbnail stays visible behind the player, which is INVISIBLE until its first
        // onPlay. The Picasso callback reports whether the thumbnail download succeeded or failed.
        if(Utility.isSet(mThumbnailUrl)){
            video_thumbnail_iv.setVisibility(View.VISIBLE);
            Picasso.get().load(mThumbnailUrl).into(video_thumbnail_iv, new Callback() {
                @Override
                public void onSuccess() {
                    HashMap<String, String> extras = new HashMap<>();
                    if(mDuration > 0){
                        // The duration is multiplied by 1000 for the ms key, so a duration of 12
                        // is sent as "12000".
                        extras.put("video_length_ms", String.valueOf(mDuration * 1000));
                    }
                    if(Utility.isSet(mVideoId)){
                        extras.put("video_id", mVideoId);
                    }
                    BrivoNexTrackEvent.trackEvent(aContext,
                            "preview",
                            "download_video_thumbnail",
                            0, "success", extras);
                }

                @Override
                public void onError(Exception e) {
                    HashMap<String, String> extras = new HashMap<>();
                    if(mDuration > 0){
                        extras.put("video_length_ms", String.valueOf(mDuration * 1000));
                    }
                    if(Utility.isSet(mVideoId)){
                        extras.put("video_id", mVideoId);
                    }
                    BrivoNexTrackEvent.trackEvent(aContext,
                            "preview",
                            "download_video_thumbnail",
                            0, "fail", extras);
                }
            });
        }else{
            video_thumbnail_iv.setVisibility(View.GONE);
        }

        loaderView = findViewById(R.id.loaderView);
        circleView = (ImageView) findViewById(R.id.circleView);
        // The circle and the animated loader image together form loaderView; Picasso is used here
        // to put the drawable into loader_iv.
        circleView.setImageResource(R.drawable.circle_d2d2d2);
        loader_iv = (ImageView) findViewById(R.id.loader_iv);
        Picasso.get().load(R.drawable.brivonex_loader).into(loader_iv);

        retry_iv = findViewById(R.id.retry_iv);
        // The activity itself handles retry taps; onClick dispatches on the view id.
        retry_iv.setOnClickListener(this);

        playerview_container = (ViewGroup) findViewById(R.id.playerview_container);
        // The first player is built and started at once, so the loader shows until onPlay or an
        // error.
        createAndInitializeJWPlayer(true);
    }

    /**
     * Builds a fresh player for mVideoLink and adds it to the container, first tearing down any
     * existing one. When play is false, the player is only prepared and waits for a retry tap to
     * start it.
     */
    private void createAndInitializeJWPlayer(boolean play){

        // Pause, release and detach the old view before dropping the reference, so two players
        // never sit in the container or keep decoding at the same time.
        if (playerView != null) {
            playerView.pause();
            playerView.onPause();
            playerView.onDestroy();
            playerview_container.removeView(playerView);
            playerView = null;
        }

        PlayerConfig config = new PlayerConfig.Builder().file(mVideoLink).build();
        Log.d(TAG, "Initialized : Video link : " + mVideoLink);
        playerView = new JWPlayerView(aContext, config);
        // With no controls and no fullscreen handler, the only user input is the retry view. The
        // player stays INVISIBLE so the thumbnail shows until onPlay makes it visible.
        playerView.setControls(false);
        playerView.setFullscreenHandler(null);
        playerview_container.addView(playerView);
        playerView.setVisibility(View.INVISIBLE);
        if(play){
            loaderView.setVisibility(View.VISIBLE);
            circleView.startAnimation(mScaleRepeatAnimation);
            playerView.play();
        }

        // A playback error hides the loader and player and shows retry, like onPause does, then
        // reports "video_previewed" as "fail" with the player's error text.
        playerView.addOnErrorListener(new VideoPlayerEvents.OnErrorListener() {
            @Override
            public void onError(String s) {
                Log.d(TAG, "onError : " + s);
                playerView.pause();
                playerView.onPause();
                loaderView.setVisibility(View.GONE);
                circleView.clearAnimation();
                playerView.setVisibility(View.INVISIBLE);
                retry_iv.setVisibility(View.VISIBLE);
                HashMap<String, String> extras = new HashMap<>();
                if(mDuration > 0){
                    extras.put("video_length_ms", String.valueOf(mDuration * 1000));
                }
                if(mPhoto != null){
                    extras.put("muted", String.valueOf(mPhoto.isMuted()));
                }
                extras.put("error", s);
                if(Utility.isSet(mVideoId)){
                    extras.put("video_id", mVideoId);
                }
                BrivoNexTrackEvent.trackEvent(aContext,
                        "preview",
                        "video_previewed",
                        0, "fail", extras);
            }
        });
        // Handles setup failures, for example a link the player cannot prepare, with the same UI
        // reset and the same "fail" event as playback errors.
        playerView.addOnSetupErrorListener(new VideoPlayerEvents.OnSetupErrorListener() {
            @Override
            public void onSetupError(String s) {
                Log.d(TAG, "onSetupError : " + s);
                playerView.pause();
                playerView.onPause();
                loaderView.setVisibility(View.GONE);
                circleView.clearAnimation();
                playerView.setVisibility(View.INVISIBLE);
                retry_iv.setVisibility(View.VISIBLE);
                HashMap<String, String> extras = new HashMap<>();
                if(mDuration > 0){
                    extras.put("video_length_ms", String.valueOf(mDuration * 1000));
                }
                if(mPhoto != null){
                    extras.put("muted", String.valueOf(mPhoto.isMuted()));
                }
                extras.put("error", s);
                if(Utility.isSet(mVideoId)){
                    extras.put("video_id", mVideoId);
                }
                BrivoNexTrackEvent.trackEvent(aContext,
                        "preview",
                        "video_previewed",
                        0, "fail", extras);
            }
        });
        // On completion the finished player is stopped and replaced through
        // createAndInitializeJWPlayer(false). That leaves retry visible and the new player idle,
        // so a retry tap replays from the start.
        playerView.addOnCompleteListener(new VideoPlayerEvents.OnCompleteListener() {
            @Override
            public void onComplete() {
                Log.d(TAG, "onComplete");
                isComplete = true;
                playerView.pause();
                playerView.stop();
                playerView.onPause();
                playerView.setVisibility(View.INVISIBLE);
                retry_iv.setVisibility(View.VISIBLE);
                // After this call playerView points to the new player; the rest of this callback
                // uses only plain fields, not the old player.
                createAndInitializeJWPlayer(false);
                HashMap<String, String> extras = new HashMap<>();
                if(mDuration > 0){
                    extras.put("video_length_ms", String.valueOf(mDuration * 1000));
                }
                if(mPhoto != null){
                    extras.put("muted", String.valueOf(mPhoto.isMuted()));
                }
                if(Utility.isSet(mVideoId)){
                    extras.put("video_id", mVideoId);
                }
                BrivoNexTrackEvent.trackEvent(aContext,
                        "preview",
                        "video_completed",
                        0, "success", extras);

                // Finishing comes after the completion event, so the event is sent before the
                // activity closes.
                if(finishAfterVideoPlay){
                    finish();
                }
            }
        });
        playerView.addOnPauseListener(new VideoPlayerEvents.OnPauseListener() {
            @Override
            public void onPause(PlayerState playerState) {
                Log.d(TAG, "onPause : PlayerState " + playerState );
            }
        });
        playerView.addOnPlayListener(new VideoPlayerEvents.OnPlayListener() {
            @Override
            public void onPlay(PlayerState playerState) {
                Log.d(TAG, "onPlay : PlayerSate : " + playerState );
                // The first frame replaces the loader and retry views with the player; this is the
                // only place the player becomes VISIBLE.
                loaderView.setVisibility(View.GONE);
                circleView.clearAnimation();
                retry_iv.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
                if(!isPlaySuccessTrackingSent){
                    isPlaySuccessTrackingSent = true;
                    HashMap<String, String> extras = new HashMap<>();
                    if(mDuration > 0){
                        extras.put("video_length_ms", String.valueOf(mDuration * 1000));
                    }
                    if(mPhoto != null){
                        extras.put("muted", String.valueOf(mPhoto.isMuted()));
                    }
                    if(Utility.isSet(mVideoId)){
                        extras.put("video_id", mVideoId);
                    }
                    BrivoNexTrackEvent.trackEvent(aContext,
                            "preview",
                            "video_previewed",
                            0, "success", extras);
                }
            }
        });
        playerView.addOnBufferListener(new VideoPlayerEvents.OnBufferListener() {
            @Override
            public void onBuffer(PlayerState playerState) {
                Log.d(TAG, "onBuffer : PlayerSate : " + playerState );
                // After completion, buffering from the rebuilt player is ignored; before
                // completion it swaps the retry view for the pulsing loader.
                if(!isComplete) {
                    retry_iv.setVisibility(View.GONE);
                    loaderView.setVisibility(View.VISIBLE);
                    circleView.startAnimation(mScaleRepeatAnimation);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with playerView.onPause() from onPause and the error listeners, so the player
        // resumes with the activity.
        if(playerView != null){
            playerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(playerView != null){
            playerView.pause();
            playerView.onPause();
            loaderView.setVisibility(View.GONE);
            circleView.clearAnimation();
            playerView.setVisibility(View.INVISIBLE);
            retry_iv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(playerView != null) {
            // Stopping here ends playback while the activity is not visible; onClick restarts it
            // with stop, onResume and play.
            playerView.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy.
        if(playerView != null) {
            Log.d(TAG, "Player Destroyed");
            playerView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.retry_iv:
                // Clearing the flag lets onBuffer show the loader again for the replay.
                isComplete = false;
                retry_iv.setVisibility(View.GONE);
                // stop then onResume then play restarts from the beginning. onResume is needed
                // because onPause and the error listeners have put the player into its paused
                // lifecycle state.
                playerView.stop();
                playerView.onResume();
                playerView.play();
                // Each retry tap sends a "play_clicked" event with the same extras as the playback
                // events.
                HashMap<String, String> event = new HashMap<>();
                if(mDuration > 0){
                    event.put("video_length_ms", String.valueOf(mDuration * 1000));
                }
                if(mPhoto != null){
                    event.put("muted", String.valueOf(mPhoto.isMuted()));
                }
                if(Utility.isSet(mVideoId)){
                    event.put("video_id", mVideoId);
                }
                BrivoNexTrackEvent.trackEvent(aContext,
                        "preview",
                        "play_clicked",
                        0,
                        "success",
                        event);
                break;
        }
    }
}
