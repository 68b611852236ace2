/*
 * Runs a full-screen pager of profile media in which each page shows a photo, or a video thumbnail
 * with a JW Player view laid over it. Views, players and playback facts are kept in HashMaps keyed
 * by page index, so every helper works from a position number alone. Page changes drive playback:
 * onPageSelected makes a page current, starts its video unless already seen, pauses the direct
 * neighbours and releases players two pages away. Player listeners compare their own position with
 * mCurrentPosition, so only the current page keeps playing and off-screen players pause
 * themselves. Host lifecycle calls and network events are forwarded to the current position, and
 * most user and player events are reported to analytics with a shared set of properties.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.common.base.Preconditions;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.bus.NetworkChangeEvent;
import com.brivonex.android.app.custom.TMJWPlayerView;
import com.brivonex.android.app.modal.ProfileViewPagerModal;
import com.brivonex.android.app.utility.Utility;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Acts both as the pager's page source and as its page-change listener; onPageSelected only runs
 * if the host also registers this object as the pager's OnPageChangeListener.
 */
public class ImagePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private final Context mContext;
    private String mSourceActivity, mMatchId;
    private ProfileViewPagerModal[] mProfileViewPagerModals;
    /**
     * Index of the page treated as on screen; listeners pause their player when it differs from
     * their own position. It starts at 0, so page 0 counts as current before any selection event
     * arrives.
     */
    private int mCurrentPosition = 0;
    /**
     * A value of -1 means no pending request; prePlay sets it and instantiateItem consumes it once
     * that page is built.
     */
    private int mPreplayPosition = -1;
    /**
     * Holds an entry only for video pages, from instantiateItem until destroy removes it, so a
     * null lookup means no live player at that index.
     */
    private HashMap<Integer, JWPlayerView> mJWPlayersMap;
    /**
     * In the mute map, false means the user unmuted that position and absent or true means muted.
     * The seen map gets true when a video completes, and seen videos show the play button instead
     * of autoplaying.
     */
    private HashMap<Integer, Boolean> mVideoMuteMap, mVideoSeenMap;
    /**
     * Wall-clock milliseconds at which play() last started a position; pause, stop, destroy and
     * the first onPlay remove it.
     */
    private HashMap<Integer, Long> mDurationMap;
    /**
     * Completion count per position, reported as play_count when the video is closed.
     */
    private HashMap<Integer, Integer> mPlayCountMap;
    private HashMap<Integer, View> mLoaderViewsMap, mPlayViewMap, mCircleImageViewsMap;
    private HashMap<Integer, ViewGroup> mContainerViewMap;
    private Animation mScaleRepeatAnimation;
    /**
     * Per-position flag that makes the video_previewed success event fire at most once for each
     * page.
     */
    private HashMap<Integer, Boolean> mPlaySuccessTrackingSentTracker;

    public ImagePagerAdapter(Context mContext, ProfileViewPagerModal[] profileViewPagerModals, String matchId, String source_activity) {
        this.mContext = mContext;
        this.mSourceActivity = source_activity;
        this.mMatchId = matchId;
        this.mProfileViewPagerModals = profileViewPagerModals;
        this.mJWPlayersMap = new HashMap<>();
        this.mVideoMuteMap = new HashMap<>();
        this.mDurationMap = new HashMap<>();
        this.mPlayCountMap = new HashMap<>();
        this.mVideoSeenMap = new HashMap<>();
        this.mLoaderViewsMap = new HashMap<>();
        this.mPlayViewMap = new HashMap<>();
        this.mContainerViewMap = new HashMap<>();
        this.mPlaySuccessTrackingSentTracker = new HashMap<>();
        this.mCircleImageViewsMap = new HashMap<>();

        // One Animation instance is shared by every page's outer circle; REVERSE with INFINITE
        // repeats makes it pulse back and forth while a video loads.
        mScaleRepeatAnimation = AnimationUtils.loadAnimation(mContext, R.anim.scale_repeat);
        mScaleRepeatAnimation.setRepeatMode(Animation.REVERSE);
        mScaleRepeatAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Indexes the array directly, so the pager must only ask for positions from 0 to
        // getCount() - 1.
        final ProfileViewPagerModal profileViewPagerModal = mProfileViewPagerModals[position];
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.pager_image_item, container, false);
        // Tags the page view with its index.
        itemView.setTag(position);

        final ImageView imageView = (ImageView) itemView.findViewById(R.id.imageview);
        final View play_button = itemView.findViewById(R.id.play_button);
        final ViewGroup mContainerView = (ViewGroup) itemView.findViewById(R.id.video_container_view);
        // Recorded for every page, photo or video, so togglePlayer and destroy can find the
        // container by position.
        mContainerViewMap.put(position, mContainerView);

        final ProgressBar custom_prog_bar_photo_id = (ProgressBar) itemView.findViewById(R.id.custom_prog_bar_photo_id);
        // For photos this is the image URL that gets shown; for videos it is the file handed to
        // the player further down, while the thumbnail URL is shown instead.
        final String source = profileViewPagerModal.getmSource();

        // Videos show their thumbnail until playback starts
        String photoOrThumbnail = source;
        if (profileViewPagerModal.isVideo()) {
            photoOrThumbnail = profileViewPagerModal.getmThumbnailUrl();
        }

        // RGB_565 stores each pixel in two bytes with no alpha, half of ARGB_8888. Both callbacks
        // hide the progress bar, but only video thumbnails are reported to analytics.
        Picasso.get().
                load(photoOrThumbnail).config(Bitmap.Config.RGB_565).into(imageView, new Callback.EmptyCallback() {
            @Override
            public void onSuccess() {
                custom_prog_bar_photo_id.setVisibility(View.GONE);
                if (profileViewPagerModal.isVideo()) {
                    HashMap<String, String> props = new HashMap<>();

                    // The modal's duration is multiplied by 1000 for the _ms key; a duration of 15
                    // is sent as "15000". The same property set is rebuilt in every tracking block
                    // below.
                    props.put("video_length_ms", String.valueOf(profileViewPagerModal.getmDuration() * 1000));
                    props.put("photos", String.valueOf(getCount()));
                    props.put("position", String.valueOf(position));

                    // Optional properties are added only when Utility.isSet accepts the value, so
                    // events may lack video_id, user_id or source.
                    if (Utility.isSet(profileViewPagerModal.getmId())) {
                        props.put("video_id", profileViewPagerModal.getmId());
                    }
                    if (Utility.isSet(mMatchId)) {
                        props.put("user_id", String.valueOf(mMatchId));
                    }
                    if (Utility.isSet(mSourceActivity)) {
                        props.put("source", mSourceActivity);
                    }
                    BrivoNexTrackEvent.trackEvent(mContext, "photo_full", "download_video_thumbnail",
                            0, "success", props);
                }
            }

            @Override
            public void onError(Exception e) {
                custom_prog_bar_photo_id.setVisibility(View.GONE);
                if (profileViewPagerModal.isVideo()) {
                    HashMap<String, String> props = new HashMap<>();

                    props.put("video_length_ms", String.valueOf(profileViewPagerModal.getmDuration() * 1000));
                    props.put("photos", String.valueOf(getCount()));
                    props.put("position", String.valueOf(position));

                    if (Utility.isSet(profileViewPagerModal.getmId())) {
                        props.put("video_id", profileViewPagerModal.getmId());
                    }
                    if (Utility.isSet(mMatchId)) {
                        props.put("user_id", String.valueOf(mMatchId));
                    }
                    if (Utility.isSet(mSourceActivity)) {
                        props.put("source", mSourceActivity);
                    }
                    BrivoNexTrackEvent.trackEvent(mContext, "photo_full", "download_video_thumbnail",
                            0, "fail", props);
                }
            }
        });

        if (profileViewPagerModal.isVideo()) {

            // Uses a default config. The player goes into the container stored a few lines above,
            // so the checkNotNull there finds it.
            PlayerConfig config = new PlayerConfig.Builder().build();

            TMJWPlayerView view_video = new TMJWPlayerView(mContext, config);
            mJWPlayersMap.put(position, view_video);
            Preconditions.checkNotNull(mContainerViewMap.get(position)).addView(view_video);
            mPlayViewMap.put(position, play_button);
            // The play button starts visible only for a video already watched to completion at
            // this position.
            togglePlayerPlayButton(position, isPositionVideoSeen(position));

            ImageView playIcon = (ImageView) itemView.findViewById(R.id.play_iv);
            Picasso.get().load(R.drawable.play_vector).into(playIcon);

            ImageView ivBorder = (ImageView) itemView.findViewById(R.id.outer_circle_iv);
            ivBorder.setImageResource(R.drawable.profile_video_selected_circle);
            final ImageView mute_iv = (ImageView) itemView.findViewById(R.id.mute_iv);
            final RelativeLayout mUnmuteScreenRL = (RelativeLayout) itemView.findViewById(R.id.unmute_rl);
            // The unmute overlay appears only for videos the modal does not mark as muted; the tap
            // handler on it is also registered only in that case.
            mUnmuteScreenRL.setVisibility(profileViewPagerModal.isMuted() ? View.GONE : View.VISIBLE);

            mCircleImageViewsMap.put(position, itemView.findViewById(R.id.outer_circle_iv));

            // The loader and circle views are registered only for video pages, so
            // togglePlayerLoader does nothing on photo pages.
            mLoaderViewsMap.put(position, itemView.findViewById(R.id.video_loader_pb));

            PlaylistItem playlistItem = new PlaylistItem.Builder().file(source).build();

            // Hides the player's own controls, disables the fullscreen handler and turns on repeat
            // before loading the item.
            mJWPlayersMap.get(position).setControls(false);
            mJWPlayersMap.get(position).setFullscreenHandler(null);
            mJWPlayersMap.get(position).getConfig().setRepeat(true);
            // Loading does not start playback; that waits for play(), triggered by selection,
            // prePlay, the play button or a network change.
            mJWPlayersMap.get(position).load(playlistItem);

            // Videos start muted unless the user has unmuted this position before
            if (!profileViewPagerModal.isMuted()) {
                // The null-safe test treats absent, null and true alike as muted. Because
                // mVideoMuteMap survives destroyItem, a page rebuilt after scrolling away keeps
                // the user's earlier unmute.
                if (!mVideoMuteMap.containsKey(position) || mVideoMuteMap.get(position) == null
                        || mVideoMuteMap.get(position)) {
                    mute_iv.setImageResource(R.drawable.ic_volume_off_black_24dp);
                    mJWPlayersMap.get(position).setMute(true);
                } else {
                    mute_iv.setImageResource(R.drawable.ic_volume_up_black_24dp);
                    mJWPlayersMap.get(position).setMute(false);
                }
            } else {
                // Videos the modal marks as muted always play silently and get no mute toggle.
                mJWPlayersMap.get(position).setMute(true);
            }

            // Tapping the play button hides it and starts playback, which also replays a video
            // marked as seen, then tracks play_clicked.
            mPlayViewMap.get(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePlayerPlayButton(position, false);
                    play(position);
                    HashMap<String, String> props = new HashMap<>();

                    props.put("video_length_ms", String.valueOf(profileViewPagerModal.getmDuration() * 1000));
                    props.put("photos", String.valueOf(getCount()));
                    props.put("position", String.valueOf(position));

                    if (Utility.isSet(profileViewPagerModal.getmId())) {
                        props.put("video_id", profileViewPagerModal.getmId());
                    }
                    if (Utility.isSet(mMatchId)) {
                        props.put("user_id", String.valueOf(mMatchId));
                    }
                    if (Utility.isSet(mSourceActivity)) {
                        props.put("source", mSourceActivity);
                    }
                    BrivoNexTrackEvent.trackEvent(mContext, "photo_full", "play_clicked",
                            0, "success", props);
                }
            });

            // On the current page buffering hides the play button and shows the loader. A player
            // that starts buffering off screen is paused so only the visible page loads video.
            mJWPlayersMap.get(position).addOnBufferListener(new VideoPlayerEvents.OnBufferListener() {
                @Override
                public void onBuffer(PlayerState state) {
                    if (mCurrentPosition == position) {
                        togglePlayerPlayButton(position, false);
                        togglePlayerLoader(position, true);
                    } else {
                        pause(position);
                    }
                }
            });

            // A player paused off screen hides its own loader so it does not stay up once the user
            // returns.
            mJWPlayersMap.get(position).addOnPauseListener(new VideoPlayerEvents.OnPauseListener() {
                @Override
                public void onPause(PlayerState state) {
                    if (position != mCurrentPosition) {
                        View pagerItemContentView = mLoaderViewsMap.get(position);
                        if (pagerItemContentView != null) {
                            pagerItemContentView.setVisibility(View.GONE);
                        }
                    }
                }
            });

            // Catches a player that renders its first frame after the user has swiped away and
            // pauses it.
            mJWPlayersMap.get(position).addOnFirstFrameListener(new VideoPlayerEvents.OnFirstFrameListener() {
                @Override
                public void onFirstFrame(int i) {
                    JWPlayerView jwplayer = mJWPlayersMap.get(position);
                    if (mCurrentPosition != position && jwplayer != null) {
                        jwplayer.pause();
                    }
                }
            });

            if (!profileViewPagerModal.isMuted()) {
                mUnmuteScreenRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> props = new HashMap<>();
                        props.put("video_length_ms", String.valueOf(profileViewPagerModal.getmDuration() * 1000));
                        props.put("photos", String.valueOf(getCount()));
                        props.put("position", String.valueOf(position));

                        if (Utility.isSet(profileViewPagerModal.getmId())) {
                            props.put("video_id", profileViewPagerModal.getmId());
                        }
                        if (Utility.isSet(mMatchId)) {
                            props.put("user_id", String.valueOf(mMatchId));
                        }
                        if (Utility.isSet(mSourceActivity)) {
                            props.put("source", mSourceActivity);
                        }
                        // Flips the stored mute state: the first tap on an absent or true entry
                        // stores false and unmutes, and the next tap stores true and mutes again.
                        // The icon and the mute or unmute event follow the new state.
                        JWPlayerView jwplayer = mJWPlayersMap.get(position);

                        if (!mVideoMuteMap.containsKey(position) || mVideoMuteMap.get(position) == null || mVideoMuteMap.get(position)) {
                            mVideoMuteMap.put(position, false);
                            if (jwplayer != null) {
                                jwplayer.setMute(false);
                            }

                            mute_iv.setImageResource(R.drawable.ic_volume_up_black_24dp);
                            BrivoNexTrackEvent.trackEvent(mContext, "photo_full", "video_unmute",
                                    0, "success", props);
                        } else {
                            mVideoMuteMap.put(position, true);
                            if (jwplayer != null) {
                                jwplayer.setMute(true);
                            }
                            mute_iv.setImageResource(R.drawable.ic_volume_off_black_24dp);
                            BrivoNexTrackEvent.trackEvent(mContext, "photo_full", "video_mute",
                                    0, "success", props);
                        }
                    }
                });
            }


            // On the current page the player is made visible over the thumbnail and the loader and
            // play button are hidden; a player that starts on any other page is paused at once.
            mJWPlayersMap.get(position).addOnPlayListener(new VideoPlayerEvents.OnPlayListener() {
                @Override
                public void onPlay(PlayerState playerState) {
                    JWPlayerView jwplayer = mJWPlayersMap.get(position);

                    if (mCurrentPosition == position) {
                        togglePlayer(position, true);
                        togglePlayerLoader(position, false);
                        togglePlayerPlayButton(position, false);
                    } else {
                        if (jwplayer != null) {
                            jwplayer.pause();
                        }
                    }

                    // Removes the start time recorded by play(), so a later video_closed event for
                    // this run carries no time_taken.
                    Long timeStart = mDurationMap.get(position);
                    if (timeStart != null) {
                        long currentTime = Calendar.getInstance().getTimeInMillis();
                        long time_taken = (currentTime - timeStart) / 1000;
                        mDurationMap.remove(position);
                    }

                    // Track the first successful preview only once per position
                    if (mPlaySuccessTrackingSentTracker.get(position) == null ||
                            !mPlaySuccessTrackingSentTracker.get(position)) {
                        mPlaySuccessTrackingSentTracker.put(position, true);
                        HashMap<String, String> props = new HashMap<>();
                        props.put("video_length_ms", String.valueOf(profileViewPagerModal.getmDuration() * 1000));
                        props.put("photos", String.valueOf(getCount()));
                        props.put("position", String.valueOf(position));

                        if (Utility.isSet(profileViewPagerModal.getmId())) {
                            props.put("video_id", profileViewPagerModal.getmId());
                        }
                        if (Utility.isSet(mMatchId)) {
                            props.put("user_id", String.valueOf(mMatchId));
                        }
                        if (Utility.isSet(mSourceActivity)) {
                            props.put("source", mSourceActivity);
                        }
                        BrivoNexTrackEvent.trackEvent(mContext, "photo_full", "video_previewed",
                                0, "success", props);
                    }
                }
            });

            // Counts completions, for example null becomes 1 and a later completion makes 2, marks
            // the video as seen, then hides the player so the thumbnail and play button return.
            mJWPlayersMap.get(position).addOnCompleteListener(new VideoPlayerEvents.OnCompleteListener() {
                @Override
                public void onComplete() {
                    Integer existingPlayCount = mPlayCountMap.get(position);
                    if (existingPlayCount == null) {
                        existingPlayCount = 0;
                    }
                    mPlayCountMap.put(position, existingPlayCount + 1);
                    mVideoSeenMap.put(position, true);

                    togglePlayer(position, false);
                    togglePlayerPlayButton(position, true);

                    HashMap<String, String> props = new HashMap<>();
                    props.put("video_length_ms", String.valueOf(profileViewPagerModal.getmDuration() * 1000));
                    props.put("photos", String.valueOf(getCount()));
                    props.put("position", String.valueOf(position));

                    if (Utility.isSet(profileViewPagerModal.getmId())) {
                        props.put("video_id", profileViewPagerModal.getmId());
                    }
                    if (Utility.isSet(mMatchId)) {
                        props.put("user_id", String.valueOf(mMatchId));
                    }
                    if (Utility.isSet(mSourceActivity)) {
                        props.put("source", mSourceActivity);
                    }
                    BrivoNexTrackEvent.trackEvent(mContext, "photo_full", "video_completed",
                            0, "success", props);
                }
            });

            // Any playback error hides and pauses this player; if it is the current page, the
            // loader is hidden and the play button is shown so the user can retry. The error text
            // is reported as a failed video_previewed.
            mJWPlayersMap.get(position).addOnErrorListener(new VideoPlayerEvents.OnErrorListener() {
                @Override
                public void onError(String s) {
                    togglePlayer(position, false);
                    pause(position);
                    if (position == mCurrentPosition) {
                        togglePlayer(mCurrentPosition, false);
                        togglePlayerLoader(position, false);
                        togglePlayerPlayButton(position, true);
                    }
                    Long timeStart = mDurationMap.get(position);
                    if (timeStart != null) {
                        long currentTime = Calendar.getInstance().getTimeInMillis();
                        long time_taken = (currentTime - timeStart) / 1000;
                    }
                    HashMap<String, String> props = new HashMap<>();
                    props.put("video_length_ms", String.valueOf(profileViewPagerModal.getmDuration() * 1000));
                    props.put("photos", String.valueOf(getCount()));
                    props.put("position", String.valueOf(position));
                    props.put("error", s);

                    if (Utility.isSet(profileViewPagerModal.getmId())) {
                        props.put("video_id", profileViewPagerModal.getmId());
                    }
                    if (Utility.isSet(mMatchId)) {
                        props.put("user_id", String.valueOf(mMatchId));
                    }
                    if (Utility.isSet(mSourceActivity)) {
                        props.put("source", mSourceActivity);
                    }
                    BrivoNexTrackEvent.trackEvent(mContext, "photo_full", "video_previewed",
                            0, "fail", props);
                }
            });

            // Unlike a playback error, a setup error does not pause the player; it restores the
            // thumbnail and play button only on the current page, then reports the failure.
            mJWPlayersMap.get(position).addOnSetupErrorListener(new VideoPlayerEvents.OnSetupErrorListener() {
                @Override
                public void onSetupError(String s) {
                    if (position == mCurrentPosition) {
                        togglePlayer(mCurrentPosition, false);
                        togglePlayerLoader(position, false);
                        togglePlayerPlayButton(position, true);
                    }

                    Long timeStart = mDurationMap.get(position);
                    if (timeStart != null) {
                        long currentTime = Calendar.getInstance().getTimeInMillis();
                        long time_taken = (currentTime - timeStart) / 1000;
                    }

                    HashMap<String, String> props = new HashMap<>();
                    props.put("video_length_ms", String.valueOf(profileViewPagerModal.getmDuration() * 1000));
                    props.put("photos", String.valueOf(getCount()));
                    props.put("position", String.valueOf(position));
                    props.put("error", s);

                    if (Utility.isSet(profileViewPagerModal.getmId())) {
                        props.put("video_id", profileViewPagerModal.getmId());
                    }
                    if (Utility.isSet(mMatchId)) {
                        props.put("user_id", String.valueOf(mMatchId));
                    }
                    if (Utility.isSet(mSourceActivity)) {
                        props.put("source", mSourceActivity);
                    }
                    BrivoNexTrackEvent.trackEvent(mContext, "photo_full", "video_previewed",
                            0, "fail", props);
                }
            });
        }
        // The page is attached only after all its views and listeners are set up.
        container.addView(itemView);

        // Start playback if this page was requested through prePlay()
        if (position == mPreplayPosition) {
            // The page becomes current so the player listeners do not pause it, and the request is
            // cleared so a later rebuild of this page does not autoplay again.
            mCurrentPosition = position;
            mPreplayPosition = -1;
            play(position);
        }

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Releases the player before the page view is removed. The cast expects the page layout's
        // root to be a RelativeLayout; any other root type would throw ClassCastException.
        destroy(position);
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The object returned by instantiateItem is the page view itself, so identity comparison
        // is enough.
        return arg0 == arg1;
    }

    public void onStart() {

    }

    public void onCreate() {

    }

    /**
     * Stops only the current page; neighbours paused by onPageSelected stay paused.
     */
    public void onStop() {
        stop(mCurrentPosition);
    }

    /**
     * video_closed is tracked before pausing because pause removes the start time that the
     * time_taken value is computed from.
     */
    public void onPause() {
        trackCloseVideo(mCurrentPosition);
        pause(mCurrentPosition);
        togglePlayerLoader(mCurrentPosition, false);
        togglePlayerPlayButton(mCurrentPosition, true);
    }

    /**
     * Neighbours are resumed too because onPageSelected keeps their players alive in a paused
     * state. Indexes off either end find no player and do nothing.
     */
    public void onResume() {
        resume(mCurrentPosition);
        resume(mCurrentPosition - 1);
        resume(mCurrentPosition + 1);
    }

    /**
     * Out-of-range indexes are no-ops here because the map lookup returns null and isPositionVideo
     * returns false.
     */
    public void onDestroy() {
        destroy(mCurrentPosition);
        destroy(mCurrentPosition - 1);
        destroy(mCurrentPosition + 1);
    }

    @Override
    public int getCount() {
        // A null array counts as zero pages.
        return mProfileViewPagerModals == null ? 0 : mProfileViewPagerModals.length;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Swiping from page 2 to 3 tracks the close of 2, makes 3 current, plays it unless seen,
     * pauses 2 and 4 and releases the players at 1 and 5. Selecting the page that is already
     * current skips close tracking.
     */
    @Override
    public void onPageSelected(int pos) {
        if (pos != mCurrentPosition) {
            trackCloseVideo(mCurrentPosition);
        }

        mCurrentPosition = pos;
        if (!isPositionVideoSeen(pos)) {
            play(pos);
        }
        // The play button is shown only when the video at the new position has already completed
        // once.
        togglePlayerPlayButton(pos, isPositionVideoSeen(pos));
        // Pause direct neighbours, release players further away
        pause(pos - 1);
        destroy(pos - 2);
        pause(pos + 1);
        destroy(pos + 2);
    }

    /**
     * Reports only for valid video positions; photos and out-of-range indexes return early.
     */
    private void trackCloseVideo(int position) {
        if (!(position >= 0 && position < getCount() && mProfileViewPagerModals != null && mProfileViewPagerModals[position].isVideo())) {
            return;
        }
        Long timeStart = mDurationMap.get(position);
        int time_taken = -1;
        if (timeStart != null) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Whole seconds since play(): a start of 10000 ms and a close at 17500 ms give 7. A
            // value of -1 or 0 leaves time_taken out below, so runs under one second or with no
            // start time omit it.
            time_taken = (int) ((currentTime - timeStart) / 1000);
        }
        ProfileViewPagerModal modal = mProfileViewPagerModals[position];
        HashMap<String, String> props = new HashMap<>();
        props.put("video_length_ms", String.valueOf(modal.getmDuration() * 1000));

        Integer playCount = mPlayCountMap.get(position);
        if (playCount == null) {
            playCount = 0;
        }
        props.put("play_count", String.valueOf(playCount));

        // Sends the player's current playback position, or 0 when the player has been released.
        props.put("duration", String.valueOf(mJWPlayersMap.get(position) != null ?
                mJWPlayersMap.get(position).getPosition() : 0L));
        props.put("photos", String.valueOf(getCount()));
        props.put("muted", String.valueOf(modal.isMuted()));
        props.put("position", String.valueOf(position));
        if (time_taken > 0) {
            props.put("time_taken", String.valueOf(time_taken));
        }
        if (Utility.isSet(mMatchId)) {
            props.put("user_id", String.valueOf(mMatchId));
        }
        if (Utility.isSet(modal.getmId())) {
            props.put("video_id", modal.getmId());
        }
        if (Utility.isSet(mSourceActivity)) {
            props.put("source", mSourceActivity);
        }
        BrivoNexTrackEvent.trackEvent(mContext, "photo_full", "video_closed",
                0, "success", props);
    }

    /**
     * Bounds-checks the index, so callers may pass neighbours such as -1 or getCount().
     */
    private boolean isPositionVideo(int position) {
        return (mProfileViewPagerModals != null && position >= 0 &&
                mProfileViewPagerModals.length > position && mProfileViewPagerModals[position].isVideo());
    }

    /**
     * True only when a flag is stored for the position; checkNotNull would throw if a null value
     * had been stored, and the code here only ever stores true.
     */
    private boolean isPositionVideoSeen(int position) {
        return mVideoSeenMap != null && mVideoSeenMap.containsKey(position) &&
                Preconditions.checkNotNull(mVideoSeenMap.get(position));
    }

    /**
     * Only records the request; playback begins when instantiateItem builds that page. A page that
     * is already built does not start until it is rebuilt.
     */
    public void prePlay(int position) {
        mPreplayPosition = position;
    }

    /**
     * Resumes the view, shows the loader and starts playback, then records the start time; onPlay
     * later hides the loader. Non-video positions and released players are ignored.
     */
    public void play(int position) {
        if (isPositionVideo(position)) {
            JWPlayerView jwplayer = mJWPlayersMap.get(position);
            if (jwplayer != null) {
                jwplayer.onResume();
                togglePlayerLoader(position, true);
                jwplayer.play();
                mDurationMap.put(position, Calendar.getInstance().getTimeInMillis());
            }
        }
    }

    /**
     * The loader is hidden and the start time dropped even when the player is already released, as
     * long as the position holds a video.
     */
    public void pause(int position) {
        JWPlayerView jwplayer = mJWPlayersMap.get(position);
        if (jwplayer != null) {
            jwplayer.pause();
            jwplayer.onPause();
        }
        if (isPositionVideo(position)) {
            togglePlayerLoader(position, false);
            mDurationMap.remove(position);
        }
    }

    /**
     * Only resumes the player view's lifecycle; it does not start playback.
     */
    public void resume(int position) {
        JWPlayerView jwplayer = mJWPlayersMap.get(position);
        if (jwplayer != null) {
            jwplayer.onResume();
        }
    }

    /**
     * Hides the player so the thumbnail shows again; the start time is removed even if no player
     * exists.
     */
    public void stop(int position) {
        JWPlayerView jwplayer = mJWPlayersMap.get(position);
        if (jwplayer != null) {
            jwplayer.pause();
            jwplayer.stop();
            jwplayer.onPause();
            togglePlayer(position, false);
        }
        if (isPositionVideo(position)) {
            togglePlayerLoader(position, false);
        }
        mDurationMap.remove(position);
    }

    /**
     * Order matters: playback is halted and the view is detached from its container before
     * onDestroy, then the map entry is dropped so later lookups see no player. The mute, seen,
     * play-count and tracking maps are kept, so a rebuilt page keeps that state.
     */
    public void destroy(int position) {
        JWPlayerView jwplayer = mJWPlayersMap.get(position);
        if (jwplayer != null) {
            jwplayer.pause();
            jwplayer.stop();
            jwplayer.onPause();
            togglePlayer(position, false);
            Preconditions.checkNotNull(mContainerViewMap.get(position)).removeView(jwplayer);
            jwplayer.onDestroy();
            mJWPlayersMap.remove(position);
        }
        if (isPositionVideo(position)) {
            togglePlayerLoader(position, false);
            mLoaderViewsMap.remove(position);
            mCircleImageViewsMap.remove(position);
            mPlayViewMap.remove(position);
            mContainerViewMap.remove(position);
            mDurationMap.remove(position);
        }
    }

    /**
     * Only reconnection is handled: an unseen current video is played again, while a seen one is
     * returned to thumbnail and play button. Disconnect events are ignored.
     */
    public void onNetworkChanged(NetworkChangeEvent networkChangeEvent) {
        if (networkChangeEvent != null) {
            boolean isConnected = networkChangeEvent.isConnected();
            if (isConnected) {
                if (mProfileViewPagerModals == null || mCurrentPosition < 0 ||
                        mProfileViewPagerModals.length <= mCurrentPosition || !mProfileViewPagerModals[mCurrentPosition].isVideo()) {
                    return;
                }
                if (!isPositionVideoSeen(mCurrentPosition)) {
                    play(mCurrentPosition);
                } else {
                    togglePlayerLoader(mCurrentPosition, false);
                    togglePlayer(mCurrentPosition, false);
                    togglePlayerPlayButton(mCurrentPosition, true);
                }
            }
        }
    }

    /**
     * Besides the loader's visibility, this starts or clears the shared pulse animation on the
     * page's outer circle.
     */
    private void togglePlayerLoader(int position, boolean visibile) {
        View pagerItemContentView = mLoaderViewsMap.get(position);
        if (pagerItemContentView != null) {
            pagerItemContentView.setVisibility(visibile ? View.VISIBLE : View.GONE);
        }
        View circleImageView = mCircleImageViewsMap.get(position);
        if (circleImageView != null) {
            if (visibile) {
                circleImageView.startAnimation(mScaleRepeatAnimation);
            } else {
                circleImageView.clearAnimation();
            }
        }
    }

    private void togglePlayerPlayButton(int position, boolean visibile) {
        View playButton = mPlayViewMap.get(position);
        if (playButton != null) {
            playButton.setVisibility(visibile ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * INVISIBLE rather than GONE keeps the container's layout space, so the thumbnail underneath
     * does not move when the player hides.
     */
    private void togglePlayer(int position, boolean visible) {
        JWPlayerView jwplayer = mJWPlayersMap.get(position);
        if (jwplayer != null) {
            Preconditions.checkNotNull(mContainerViewMap.get(position)).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            jwplayer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

}
