/*
 * Backs a ViewPager of profile media pages, where each page shows either a photo loaded through
 * Picasso or the image cache helper, or a video that plays in an ExoPlayer PlayerView over its
 * thumbnail. instantiateItem builds each page and, for video pages, records its player view, play
 * button, loader, circle image and container in maps keyed by page position, which play, pause,
 * stop, destroy and the toggle helpers look up later. onPageSelected drives playback: it plays the
 * newly selected video unless it has already played to the end, pauses its neighbours and destroys
 * players two pages away. Until changeList supplies an array, getCount reports zero pages, and the
 * host forwards its lifecycle and network events to onPause, onResume, onStop, onDestroy and
 * onNetworkChanged. Analytics events report thumbnail loads, previews, completions, mute changes,
 * play taps and the closing of each video.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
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

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.RepeatModeUtil;
import com.google.common.base.Preconditions;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.bus.EventInfoUpdateEvent;
import com.brivonex.android.app.bus.NetworkChangeEvent;
import com.brivonex.android.app.modal.ProfileViewPagerModal;
import com.brivonex.android.app.utility.ImageCacheHelper;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Implements OnPageChangeListener so that page changes can start and stop videos; only
 * onPageSelected does any work of the three callbacks.
 */
public class MatchesPagesViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    // Declare Variables
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * When true, photos load through the cache helper keyed by the user's own id, the mute control
     * gets a right margin, and analytics use the my_profile category and leave out user_id and
     * time_taken.
     */
    private final boolean isMyProfile;
    /**
     * Only chooses the analytics category when the profile is not the user's own: true gives
     * "profile", false gives "matches".
     */
    private final boolean isMutualMatch;
    /**
     * Pages in pager order, indexed by position; null means the pager shows zero pages.
     */
    private ProfileViewPagerModal[] mProfileViewPagerModals;
    /**
     * Position of the selected page, starting at 0; player callbacks compare their own position to
     * it to decide whether to show playback or pause.
     */
    private int mCurrentPosition = 0;
    private View.OnClickListener listener;
    private View.OnClickListener firstPicListener;
    /**
     * One PlayerView per video page that currently has a view; destroy removes the entry, and a
     * missing entry makes the play, pause and toggle helpers do nothing for that position.
     */
    private HashMap<Integer, PlayerView> mExoPlayersMap;
    /**
     * An explicit false means the user unmuted that video; a missing entry or true means muted, so
     * every video starts silent until its mute control is tapped.
     */
    private HashMap<Integer, Boolean> mVideoMuteMap;
    /**
     * Start time in milliseconds set by play; the ready, error and close handlers turn it into a
     * time_taken in whole seconds.
     */
    private HashMap<Integer, Long> mDurationMap;
    /**
     * Holds true for a position once its video has played to the end; such a video is not
     * auto-played again and shows its play button instead.
     */
    private HashMap<Integer, Boolean> mVideoSeenMap;
    /**
     * Number of completed plays per position, reported as play_count when the video is closed.
     */
    private HashMap<Integer, Integer> mPlayCountMap;
    /**
     * Makes the video_previewed success event go out only once per position until changeList
     * switches to a different match id.
     */
    private HashMap<Integer, Boolean> mPlaySuccessTrackingSentTracker;
    /**
     * The view maps below are keyed by position and filled only for video pages, except the
     * container map, which every page fills.
     */
    private HashMap<Integer, View> mLoaderViewsMap;
    private HashMap<Integer, View> mPlayViewMap;
    private HashMap<Integer, ViewGroup> mContainerViewMap;
    private HashMap<Integer, View> mCircleImageViewsMap;
    /**
     * Kept so that play can attach the same listener to a player it has to create again after stop
     * released the previous one.
     */
    private HashMap<Integer, Player.EventListener> mPlayerListenersMap;
    /**
     * Scale animation on the circle image while a video loads; set to reverse and repeat without
     * end, so it runs until togglePlayerLoader clears it.
     */
    private Animation mScaleRepeatAnimation;
    /**
     * Extra right margin for the mute control on the user's own profile, 50 dp converted to
     * pixels.
     */
    private int mMuteMarginRight;
    /**
     * True when changeList found at least one video page; it suppresses the first-photo badge.
     */
    private boolean hasVideoProfileAdded = false;
    private String mMatchId;
    private int mToolbarheight;
    /**
     * When true, video pages push the mute control down by the toolbar height plus 8 dp.
     */
    private boolean isSelectProfile;
    /**
     * Selects the date-spot loading branch, in which only photos are loaded and no video player is
     * set up.
     */
    private boolean isDateSpot;

    /**
     * Cache key for the first page's photo in date-spot mode.
     */
    private String key;
    /**
     * Playback position, window index and play-when-ready saved by releasePlayer and applied to
     * the next player initializePlayer creates, whichever page that is.
     */
    private long playbackPosition;
    private int currentWindow;
    /**
     * Also overwritten on every player state change, so the next created player starts or waits
     * according to the last reported state.
     */
    private boolean playReady = true;
    /**
     * The player most recently created by initializePlayer. It is shared by all pages, and the
     * initial volume calls act on whichever instance it holds.
     */
    private SimpleExoPlayer player;

    /**
     * Leaves isDateSpot false and key null; setKey can supply the key later.
     */
    public MatchesPagesViewPagerAdapter(Context context, Boolean isMyProfile, boolean isMutualMatch) {
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isMyProfile = isMyProfile;
        this.isMutualMatch = isMutualMatch;
        init();
    }

    /**
     * Same setup as the other constructor, but also takes the date-spot flag and the cache key
     * used for the first photo.
     */
    public MatchesPagesViewPagerAdapter(Context context, Boolean isMyProfile, boolean isMutualMatch, Boolean isDateSpot, String key) {
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isMyProfile = isMyProfile;
        this.isDateSpot = isDateSpot;
        this.key = key;
        this.isMutualMatch = isMutualMatch;
        init();
    }

    /**
     * Called by both constructors so every map exists before any page is built; it also converts
     * the fixed sizes to pixels once.
     */
    private void init() {
        mExoPlayersMap = new HashMap<>();
        mVideoMuteMap = new HashMap<>();
        mVideoSeenMap = new HashMap<>();
        mLoaderViewsMap = new HashMap<>();
        mPlayViewMap = new HashMap<>();
        mContainerViewMap = new HashMap<>();
        mCircleImageViewsMap = new HashMap<>();
        mPlayerListenersMap = new HashMap<>();
        mDurationMap = new HashMap<>();
        mPlayCountMap = new HashMap<>();
        mPlaySuccessTrackingSentTracker = new HashMap<>();
        mMuteMarginRight = UiUtils.dpToPx(50);
        mScaleRepeatAnimation = AnimationUtils.loadAnimation(mContext, R.anim.profile_circle_scale_animation);
        mScaleRepeatAnimation.setRepeatMode(Animation.REVERSE);
        mScaleRepeatAnimation.setRepeatCount(Animation.INFINITE);
        mToolbarheight = mContext.getResources().getDimensionPixelSize(R.dimen.profile_view_pager_toolbar_size);
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Keeps the select-profile layout off.
     */
    public void changeList(ProfileViewPagerModal[] profileViewPagerModalArray, String matchId) {
        changeList(profileViewPagerModalArray, matchId, false);
    }

    /**
     * Replaces the pages and recomputes whether any of them is a video; the maps keyed by position
     * are kept, so the new array is read at the same positions.
     */
    public void changeList(ProfileViewPagerModal[] profileViewPagerModalArray, String matchId, boolean isSelectProfile) {

        this.mProfileViewPagerModals = profileViewPagerModalArray;

        // Seen and preview-tracking state is cleared only when both ids are non-null and differ;
        // for example old "a" and new "b" clears them, while an old or new id of null keeps them.
        if (!(mMatchId == null || matchId == null || mMatchId.equals(matchId))) {
            mVideoSeenMap.clear();
            mPlaySuccessTrackingSentTracker.clear();
        }

        this.mMatchId = matchId;
        this.isSelectProfile = isSelectProfile;
        // Reset before the scan, which stops at the first video page it finds.
        hasVideoProfileAdded = false;
        if (profileViewPagerModalArray != null) {
            for (ProfileViewPagerModal modal : profileViewPagerModalArray) {
                if (modal.isVideo()) {
                    hasVideoProfileAdded = true;
                    break;
                }
            }
        }
    }

    /**
     * The first page gets firstPicListener; the other pages and every mute toggle get listener,
     * and each of those views carries its position as its tag.
     */
    public void setListener(View.OnClickListener listener, View.OnClickListener firstPicListener) {
        this.listener = listener;
        this.firstPicListener = firstPicListener;
    }

    @Override
    public int getCount() {
        // Return the number of photos
        if (mProfileViewPagerModals == null)
            return 0;
        return mProfileViewPagerModals.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page view serves as its own key object, as returned by instantiateItem.
        return (view == object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Declare Variables
        ImageView matches_page_view_pager_view;
        View first_pic_badge;
        final ProgressBar custom_prog_bar_photo_id;
        View playView;

        // The pager only asks for positions below getCount, so this index is in range.
        final ProfileViewPagerModal profileViewPagerModal = mProfileViewPagerModals[position];

        View itemView = mLayoutInflater.inflate(R.layout.matches_page_view_pager, container,
                false);

        // The position tag lets the shared click listeners tell which page was tapped.
        itemView.setTag(position);

        if (position == 0) {
            itemView.setOnClickListener(firstPicListener);
        } else {
            itemView.setOnClickListener(listener);
        }

        matches_page_view_pager_view = itemView.findViewById(R.id.matches_page_view_pager_view);
        first_pic_badge = itemView.findViewById(R.id.first_pic_badge);
        custom_prog_bar_photo_id = itemView.findViewById(R.id.custom_prog_bar_photo_id);
        playView = itemView.findViewById(R.id.playView);

        String photoUrl = profileViewPagerModal.getmSource();

        final ImageView backgroundView = itemView.findViewById(R.id.backgroundView);
        // A placeholder background and a plain white circle are set first, under whatever image or
        // video loads on top.
        Picasso.get()
                .load(R.drawable.ic_empty_photo)
                .into(backgroundView);
        ((ImageView) itemView.findViewById(R.id.circleImageView)).setImageResource(R.drawable.ic_bg_white_circular);
        final ImageView mute_iv = itemView.findViewById(R.id.mute_iv);
        final RelativeLayout layout = itemView.findViewById(R.id.mute_rl);

        // Pages whose modal is marked muted get no mute control at all.
        layout.setVisibility(profileViewPagerModal.isMuted() ? View.GONE : View.VISIBLE);
        ViewGroup containerView = itemView.findViewById(R.id.containerView);
        // Stored for every page, video or not, because togglePlayer and destroy look the container
        // up by position.
        mContainerViewMap.put(position, containerView);

        if (isMyProfile) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            params.rightMargin = mMuteMarginRight;
            layout.setLayoutParams(params);
        }

        // The badge is hidden by default and shown only for the first photo of the user's own
        // profile when no page is a video.
        first_pic_badge.setVisibility(View.GONE);

        // True when this page is a video that needs a player; only the own-profile branch and the
        // default branch with a non-empty source set it.
        boolean isFallback = false;

        if (isMyProfile) {
            if (!profileViewPagerModal.isVideo()) {
                // Loads through the cache helper with the user's own id as the key.
                ImageCacheHelper.with(mContext).loadWithKey(photoUrl, Utility.getMyId(mContext)).into(matches_page_view_pager_view);
                if (position == 0 && !hasVideoProfileAdded) {
                    first_pic_badge.setVisibility(View.VISIBLE);
                }
            } else {
                isFallback = true;
            }
        } else if (isDateSpot) {
            if (position == 0) {
                if (!profileViewPagerModal.isVideo()) {
                    ImageCacheHelper.with(mContext).loadWithKey(photoUrl, key).into(matches_page_view_pager_view);
                }
            } else if (!profileViewPagerModal.isVideo()) {
                Picasso.get()
                        .load(photoUrl)
                        .config(Bitmap.Config.RGB_565)
                        .into(matches_page_view_pager_view);
            }
        } else {
            if (Utility.isSet(photoUrl)) {
                if (!profileViewPagerModal.isVideo()) {
                    Picasso.get()
                            .load(photoUrl)
                            .config(Bitmap.Config.RGB_565)
                            .into(matches_page_view_pager_view);
                } else {
                    isFallback = true;
                }
            } else {
                // Without a URL the progress bar is hidden and the page keeps the placeholder
                // images.
                custom_prog_bar_photo_id.setVisibility(View.GONE);
            }

        }

        // Video page setup: register the views in the maps, load the thumbnail, attach a player,
        // then wire the listeners.
        if (isFallback) {
            if (isSelectProfile) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                // Adds the toolbar height plus 8 dp to the existing top margin, so the mute
                // control sits below the toolbar.
                params.topMargin += mContext.getResources().getDimensionPixelSize(R.dimen.abc_toolbar_default_height_material) + UiUtils.dpToPx(8);
                layout.setLayoutParams(params);
            }

            PlayerView mContainerView = new PlayerView(mContext);
            mExoPlayersMap.put(position, mContainerView);
            // The play view must be in the map before the next call, which looks it up to show it
            // when this video was already seen.
            mPlayViewMap.put(position, playView);
            togglePlayerPlayButton(position, isPositionVideoSeen(position));
            // Throws a NullPointerException if the container were missing; it was stored a few
            // lines above for this position.
            Preconditions.checkNotNull(mContainerViewMap.get(position)).addView(mContainerView);
            mCircleImageViewsMap.put(position, itemView.findViewById(R.id.circleImageView));
            mLoaderViewsMap.put(position, itemView.findViewById(R.id.loaderView));
            // The thumbnail goes into the same image view that photo pages use, so it shows until
            // the player view becomes visible.
            Picasso.get()
                    .load(profileViewPagerModal.getmThumbnailUrl())
                    .config(Bitmap.Config.RGB_565)
                    .into(matches_page_view_pager_view, new Callback.EmptyCallback() {
                        @Override
                        public void onSuccess() {
                            custom_prog_bar_photo_id.setVisibility(View.GONE);
                            HashMap<String, String> properties = new HashMap<>();
                            // The duration is multiplied by 1000 for milliseconds; for example 15
                            // becomes "15000".
                            properties.put("video_length_ms", String.valueOf(profileViewPagerModal.getmDuration() * 1000));

                            properties.put("photos", String.valueOf(getCount()));
                            properties.put("position", String.valueOf(position));

                            if (Utility.isSet(profileViewPagerModal.getmId()))
                                properties.put("video_id", profileViewPagerModal.getmId());

                            if (!isMyProfile && Utility.isSet(mMatchId)) {
                                properties.put("user_id", String.valueOf(mMatchId));
                            }
                            // Category chain: own profile gives my_profile, otherwise a mutual
                            // match gives profile, otherwise matches.
                            BrivoNexTrackEvent.trackEvent(mContext, isMyProfile ? "my_profile" : isMutualMatch ? "profile" : "matches", "download_video_thumbnail", 0, "success", properties);
                        }

                        @Override
                        public void onError(Exception e) {
                            // Tries the thumbnail URL once more through loadFromUrl, which loads
                            // it without a callback and logs a retry event.
                            loadFromUrl(profileViewPagerModal.getmThumbnailUrl(), matches_page_view_pager_view, custom_prog_bar_photo_id, false);
                            HashMap<String, String> properties = new HashMap<>();
                            properties.put("video_length_ms", String.valueOf(profileViewPagerModal.getmDuration() * 1000));

                            properties.put("photos", String.valueOf(getCount()));
                            properties.put("position", String.valueOf(position));

                            if (Utility.isSet(profileViewPagerModal.getmId()))
                                properties.put("video_id", profileViewPagerModal.getmId());

                            if (!isMyProfile && Utility.isSet(mMatchId)) {
                                properties.put("user_id", String.valueOf(mMatchId));
                            }
                            BrivoNexTrackEvent.trackEvent(mContext, isMyProfile ? "my_profile" : isMutualMatch ? "profile" : "matches", "download_video_thumbnail", 0, "fail", properties);

                        }
                    });

            // No on-screen controls; playback is driven only by this adapter's play, pause and
            // restart calls.
            mExoPlayersMap.get(position).setUseController(false);
            mExoPlayersMap.get(position).setRepeatToggleModes(RepeatModeUtil.REPEAT_TOGGLE_MODE_ALL);

            // The first call creates and attaches a player, because the new view has none. The
            // second call finds it attached, prepares the source again and returns that
            // player.
            initializePlayer(photoUrl, mExoPlayersMap.get(position));
            mExoPlayersMap.get(position).setPlayer(initializePlayer(photoUrl, mExoPlayersMap.get(position)));

            View muteToggle = itemView.findViewById(R.id.muteToggle);
            muteToggle.setTag(position);
            muteToggle.setVisibility(View.VISIBLE);
            muteToggle.setOnClickListener(listener);

            // The volume is 20 only when the modal is not marked muted and the mute map holds an
            // explicit false for this position; otherwise it is 0 and the muted icon shows.
            if (!profileViewPagerModal.isMuted()) {
                if (mVideoMuteMap.containsKey(position) && mVideoMuteMap.get(position) != null && !mVideoMuteMap.get(position)) {
                    mute_iv.setImageResource(R.drawable.ic_unmute);
                    // player here is the one created for this page by the first initializePlayer
                    // call above.
                    player.setVolume(20);
                } else {
                    mute_iv.setImageResource(R.drawable.ic_mute);
                    player.setVolume(0);
                }
            } else {
                player.setVolume(0);
            }

            // The listener captures this page's position and modal, and keeps acting on them for
            // as long as it is attached to a player.
            Player.EventListener playerListener = new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                    TmLogger.d("TM-Dev", "Status " + playbackState);
                    playReady = playWhenReady;
                    switch (playbackState) {

                        // Buffering on the selected page swaps the play button for the loader;
                        // buffering on any other page pauses it so off-screen videos do not start.
                        case Player.STATE_BUFFERING:
                            TmLogger.d("MatchesVPagerAdapter2", position + "::onBuffer : PlayerState " + playbackState);
                            if (mCurrentPosition == position) {
                                togglePlayerPlayButton(position, false);
                                togglePlayerLoader(position, true);
                            } else
                                pause(position);
                            break;
                        case Player.STATE_ENDED:
                            TmLogger.d("MatchesVPagerAdapter2", position + "::onComplete");
                            // On completion the video is marked seen, its play count goes up, and
                            // it is rewound and held paused while its view is hidden behind
                            // the play button.
                            mVideoSeenMap.put(position, true);
                            // A missing count counts as 0, so the first completion stores 1.
                            Integer count = mPlayCountMap.get(position);
                            if (count == null)
                                count = 0;
                            mPlayCountMap.put(position, ++count);
                            togglePlayer(position, false);
                            // Rewinding to 0 with play-when-ready false leaves the video ready to
                            // start again from the play button.
                            restart(position);
                            togglePlayerPlayButton(position, true);
                            HashMap<String, String> properties = new HashMap<>();
                            properties.put("video_length_ms", String.valueOf(profileViewPagerModal.getmDuration() * 1000));

                            properties.put("photos", String.valueOf(getCount()));
                            properties.put("position", String.valueOf(position));

                            if (Utility.isSet(profileViewPagerModal.getmId()))
                                properties.put("video_id", profileViewPagerModal.getmId());

                            if (!isMyProfile && Utility.isSet(mMatchId)) {
                                properties.put("user_id", String.valueOf(mMatchId));
                            }
                            BrivoNexTrackEvent.trackEvent(mContext, isMyProfile ? "my_profile" : isMutualMatch ? "profile" : "matches", "video_completed", 0, "success", properties);

                            break;
                        case Player.STATE_READY:
                            // Only two values of this enum are used, to tell playing from paused.
                            PlayerState state = playWhenReady ? PlayerState.PLAYING : PlayerState.PAUSED;

                            if (state == PlayerState.PLAYING) {
                                TmLogger.d("MatchesVPagerAdapter2", position + "::onPlay : PlayerState " + playbackState);

                                PlayerView mContainerView = mExoPlayersMap.get(position);
                                // Only the selected page's player view becomes visible; a player
                                // that reaches playing on another page is paused below.
                                if (mCurrentPosition == position) {

                                    togglePlayer(position, true);
                                    togglePlayerPlayButton(position, false);
                                    if (mContainerView != null) {
                                        Utility.fireBusEvent(mContext, true, new EventInfoUpdateEvent(1, "true"));
                                    }
                                    togglePlayerLoader(position, false);
                                    // Elapsed whole seconds since play; for example a start of
                                    // 10000 ms and a now of 13500 ms gives 3. Removing the entry
                                    // means a later ready event on the same play reports no time.
                                    Long startTime = mDurationMap.get(position);
                                    int timeTaken = -1;
                                    if (startTime != null) {
                                        timeTaken = (int) ((Calendar.getInstance().getTimeInMillis() - startTime) / 1000);
                                        mDurationMap.remove(position);
                                    }
                                    // A missing or false entry lets the success event go out, and
                                    // the entry is set at once so later ready events on this
                                    // position skip it.
                                    if (mPlaySuccessTrackingSentTracker.get(position) == null || !mPlaySuccessTrackingSentTracker.get(position)) {
                                        mPlaySuccessTrackingSentTracker.put(position, true);
                                        HashMap<String, String> properties1 = new HashMap<>();
                                        properties1.put("video_length_ms", String.valueOf(profileViewPagerModal.getmDuration() * 1000));

                                        properties1.put("photos", String.valueOf(getCount()));
                                        properties1.put("muted", String.valueOf(profileViewPagerModal.isMuted()));
                                        properties1.put("position", String.valueOf(position));
                                        // The time is sent only when positive, so a start under
                                        // one second, or no recorded start, leaves time_taken out.
                                        if (!isMyProfile && timeTaken > 0)
                                            properties1.put("time_taken", String.valueOf(timeTaken));

                                        if (!isMyProfile && Utility.isSet(mMatchId)) {
                                            properties1.put("user_id", String.valueOf(mMatchId));
                                        }
                                        if (Utility.isSet(profileViewPagerModal.getmId()))
                                            properties1.put("video_id", profileViewPagerModal.getmId());

                                        BrivoNexTrackEvent.trackEvent(mContext, isMyProfile ? "my_profile" : isMutualMatch ? "profile" : "matches", "video_previewed", 0, "success", properties1);
                                    }
                                } else {
                                    if (mContainerView != null) {
                                        pause(position);
                                    }
                                }

                            } else {
                                TmLogger.d("MatchesVPagerAdapter2", position + "::onPause : PlayerState " + playbackState);

                                // A paused video on a page other than the selected one also has
                                // its loader hidden.
                                if (position != mCurrentPosition) {
                                    View loaderView = mLoaderViewsMap.get(position);

                                    if (loaderView != null)
                                        loaderView.setVisibility(View.GONE);
                                }


                            }

                            break;
                        default:
                            break;
                    }
                }


                // Reports the failure with the error message, using the start time without
                // removing it, then hides and pauses the video; on the selected page the play
                // button returns so the user can try again.
                @Override
                public void onPlayerError(ExoPlaybackException error) {

                    TmLogger.d("MatchesVPagerAdapter2", position + "::onError : Error " + error.getMessage());
                    Long startTime = mDurationMap.get(position);
                    int timeTaken = -1;
                    if (startTime != null)
                        timeTaken = (int) ((Calendar.getInstance().getTimeInMillis() - startTime) / 1000);

                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("video_length_ms", String.valueOf(profileViewPagerModal.getmDuration() * 1000));

                    properties.put("photos", String.valueOf(getCount()));
                    properties.put("muted", String.valueOf(profileViewPagerModal.isMuted()));
                    properties.put("position", String.valueOf(position));
                    if (!isMyProfile && timeTaken > 0)
                        properties.put("time_taken", String.valueOf(timeTaken));

                    if (!isMyProfile && Utility.isSet(mMatchId)) {
                        properties.put("user_id", String.valueOf(mMatchId));
                    }
                    properties.put("error", error.getMessage());
                    if (Utility.isSet(profileViewPagerModal.getmId()))
                        properties.put("video_id", profileViewPagerModal.getmId());

                    BrivoNexTrackEvent.trackEvent(mContext, isMyProfile ? "my_profile" : isMutualMatch ? "profile" : "matches", "video_previewed", 0, "fail", properties);

                    togglePlayer(position, false);
                    pause(position);
                    if (position == mCurrentPosition) {
                        togglePlayer(mCurrentPosition, false);
                        togglePlayerLoader(position, false);
                        togglePlayerPlayButton(position, true);
                    }

                }

            };
            mPlayerListenersMap.put(position, playerListener);
            mExoPlayersMap.get(position).getPlayer().addListener(playerListener);
            // Only pages whose modal is not marked muted get a mute tap handler.
            if (!profileViewPagerModal.isMuted()) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> properties = new HashMap<>();
                        properties.put("video_length_ms", String.valueOf(profileViewPagerModal.getmDuration() * 1000));

                        properties.put("photos", String.valueOf(getCount()));
                        properties.put("muted", String.valueOf(profileViewPagerModal.isMuted()));
                        properties.put("position", String.valueOf(position));
                        if (Utility.isSet(profileViewPagerModal.getmId()))
                            properties.put("video_id", profileViewPagerModal.getmId());

                        if (!isMyProfile && Utility.isSet(mMatchId)) {
                            properties.put("user_id", String.valueOf(mMatchId));
                        }

                        PlayerView mContainerView = mExoPlayersMap.get(position);
                        // An explicit false in the map means unmuted, so a tap mutes; a missing or
                        // true entry means muted, so the first tap on a page unmutes it.
                        if (mVideoMuteMap.containsKey(position) && mVideoMuteMap.get(position) != null && !mVideoMuteMap.get(position)) {
                            mVideoMuteMap.put(position, true);
                            // The player may be absent after stop or destroy released it, so the
                            // volume is set only when one is attached.
                            if (mContainerView != null && mContainerView.getPlayer() != null)
                                ((SimpleExoPlayer) mContainerView.getPlayer()).setVolume(0);
                            mute_iv.setImageResource(R.drawable.ic_mute);
                            BrivoNexTrackEvent.trackEvent(mContext, isMyProfile ? "my_profile" : isMutualMatch ? "profile" : "matches", "video_mute", 0, "success", properties);
                        } else {
                            mVideoMuteMap.put(position, false);
                            if (mContainerView != null && mContainerView.getPlayer() != null)
                                ((SimpleExoPlayer) mContainerView.getPlayer()).setVolume(20);
                            mute_iv.setImageResource(R.drawable.ic_unmute);
                            BrivoNexTrackEvent.trackEvent(mContext, isMyProfile ? "my_profile" : isMutualMatch ? "profile" : "matches", "video_unmute", 0, "success", properties);
                        }
                    }
                });
            }

            // The play view was put in the map for this position above, so the lookup is not null
            // here.
            mPlayViewMap.get(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TmLogger.d("MatchesVPagerAdapter2", position + "::Play clicked");
                    togglePlayerPlayButton(position, false);
                    play(position);
                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("video_length_ms", String.valueOf(profileViewPagerModal.getmDuration() * 1000));

                    properties.put("photos", String.valueOf(getCount()));
                    properties.put("position", String.valueOf(position));

                    if (Utility.isSet(profileViewPagerModal.getmId()))
                        properties.put("video_id", profileViewPagerModal.getmId());

                    if (!isMyProfile && Utility.isSet(mMatchId)) {
                        properties.put("user_id", String.valueOf(mMatchId));
                    }
                    BrivoNexTrackEvent.trackEvent(mContext, isMyProfile ? "my_profile" : isMutualMatch ? "profile" : "matches", "play_clicked", 0, "success", properties);
                }
            });
        }

        // The page is added to the pager's container and returned as the key object that
        // isViewFromObject compares.
        container.addView(itemView);

        return itemView;
    }

    /**
     * Rewinds to the start and holds playback; it does nothing for a non-video position or one
     * with no player view.
     */
    private void restart(int position) {
        if (isPositionVideo(position)) {
            PlayerView mContainerView = mExoPlayersMap.get(position);
            if (mContainerView != null) {
                // Requires a player to be attached to the view; it is called from the ended state,
                // where one is.
                mContainerView.getPlayer().seekTo(0);
                mContainerView.getPlayer().setPlayWhenReady(false);
            }
        }
    }

    /**
     * Returns a new MediaSource for the given uri.
     */
    private MediaSource buildMediaSource(Uri uri) {

        // Builds a progressive media source fetched over HTTP, with the given string as the user
        // agent.
        return new ExtractorMediaSource.Factory(
                new DefaultHttpDataSourceFactory("exoplayer-codelab")).
                createMediaSource(uri);
    }

    /**
     * Only detaches the page view; the players and view maps are cleared separately by destroy,
     * which onPageSelected and onDestroy call.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the page view from ViewPager
        container.removeView((RelativeLayout) object);
    }

    /**
     * Order matters: the page being left is tracked as closed before mCurrentPosition moves,
     * because trackCloseVideo reads its start time and play count.
     */
    @Override
    public void onPageSelected(int position) {

        if (position != mCurrentPosition) {
            // Either branch tracks the page being left, so every change of page reports its video
            // as closed.
            if (position - mCurrentPosition >= 1) {
                trackCloseVideo(mCurrentPosition);
            } else if (position - mCurrentPosition <= 1) {
                trackCloseVideo(mCurrentPosition);
            }
        }
        mCurrentPosition = position;
        // A video that already played to the end is not restarted; its play button is shown
        // instead.
        if (!isPositionVideoSeen(position)) {
            play(position);
        }
        togglePlayerPlayButton(position, isPositionVideoSeen(position));
        // Neighbours one page away keep their players but are paused; players two pages away are
        // released and removed. Positions outside the array find no map entries and fail the video
        // check, so the calls do nothing there.
        pause(position - 1);
        destroy(position - 2);
        pause(position + 1);
        destroy(position + 2);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Logs a photo retry event, then loads the URL into the view with no callback.
     */
    private void loadFromUrl(String url, ImageView pageViewPagerView, ProgressBar progressBar, boolean circular) {
        BrivoNexTrackEvent.trackEvent(mContext, "photo_fail", "photo_retry", 0, null, null);

        Picasso.get()
                .load(url)
                .config(Bitmap.Config.RGB_565)
                .into(pageViewPagerView);


    }

    /**
     * Bounds-checks the position against the array, so callers can pass positions such as -1 or
     * one past the end.
     */
    private boolean isPositionVideo(int position) {
        return mProfileViewPagerModals != null
                && 0 <= position
                && mProfileViewPagerModals.length > position
                && mProfileViewPagerModals[position].isVideo();
    }

    /**
     * Only true values are ever put in the seen map, so any entry means the video finished; a null
     * value would make checkNotNull throw.
     */
    private boolean isPositionVideoSeen(int position) {

        if (mVideoSeenMap == null)
            return false;

        return mVideoSeenMap.containsKey(position) && Preconditions.checkNotNull(mVideoSeenMap.get(position));

    }

    /**
     * If stop released this page's player, initializePlayer creates a new one, which needs the
     * saved listener and the volume again; the volume is audible only when the modal is not marked
     * muted and the map holds an explicit false. The start time recorded last feeds time_taken.
     */
    public void play(int position) {
        if (isPositionVideo(position)) {
            PlayerView mExoPlayerView = mExoPlayersMap.get(position);
            if (mExoPlayerView != null) {
                boolean hadPlayer = mExoPlayerView.getPlayer() != null;
                initializePlayer(mProfileViewPagerModals[position].getmSource(), mExoPlayerView);
                if (!hadPlayer) {
                    Player.EventListener playerListener = mPlayerListenersMap.get(position);
                    if (playerListener != null)
                        player.addListener(playerListener);
                    player.setVolume(!mProfileViewPagerModals[position].isMuted() && Boolean.FALSE.equals(mVideoMuteMap.get(position)) ? 20 : 0);
                }
                playPlayer(mExoPlayerView);
                mDurationMap.put(position, Calendar.getInstance().getTimeInMillis());
            }
        }
    }

    /**
     * Keeps the player attached but stops it from playing; for video positions it also hides the
     * loader and drops the start time so a later ready event reports no time_taken.
     */
    public void pause(int position) {
        boolean isVideo = isPositionVideo(position);
        PlayerView mExoPlayerView = mExoPlayersMap.get(position);
        if (mExoPlayerView != null) {
            mExoPlayerView.onPause();
            if (mExoPlayerView.getPlayer() != null)
                mExoPlayerView.getPlayer().setPlayWhenReady(false);
        }
        if (isVideo) {
            togglePlayerLoader(position, false);
            mDurationMap.remove(position);
        }
    }

    /**
     * Requires a player attached to the view; play calls initializePlayer first to make sure of
     * that.
     */
    private void playPlayer(PlayerView playerView) {
        playerView.getPlayer().setPlayWhenReady(true);
        playerView.getPlayer().getPlaybackState();
    }

    /**
     * Only forwards the lifecycle resume to the player view; it does not start playback.
     */
    public void resume(int position) {
        PlayerView mExoPlayerView = mExoPlayersMap.get(position);
        if (mExoPlayerView != null) {
            mExoPlayerView.onResume();
        }

    }

    /**
     * Releases the player but keeps the player view and its map entries, so play can later create
     * a new player on the same view at the saved position.
     */
    public void stop(int position) {
        boolean isVideo = isPositionVideo(position);
        PlayerView mExoPlayerView = mExoPlayersMap.get(position);
        if (mExoPlayerView != null) {
            releasePlayer(mExoPlayerView);
            togglePlayer(position, false);
        }
        if (isVideo) {
            togglePlayerLoader(position, false);
        }
        mDurationMap.remove(position);
    }

    /**
     * Releases the player, removes its view from the page container and drops the position's view
     * maps; seen, mute and play-count entries remain.
     */
    public void destroy(int position) {
        boolean isVideo = isPositionVideo(position);
        PlayerView mExoPlayerView = mExoPlayersMap.get(position);
        if (mExoPlayerView != null) {

            releasePlayer(mExoPlayerView);
            togglePlayer(position, false);
            // Throws a NullPointerException if no container is stored for this position.
            Preconditions.checkNotNull(mContainerViewMap.get(position)).removeView(mExoPlayerView);
            mExoPlayersMap.remove(position);
        }
        if (isVideo) {
            togglePlayerLoader(position, false);
            mLoaderViewsMap.remove(position);
            mCircleImageViewsMap.remove(position);
            mDurationMap.remove(position);
            mPlayViewMap.remove(position);
            mContainerViewMap.remove(position);
        }
    }

    public void onStart() {

    }

    /**
     * getCount returns 0 when the array is null, so a position inside the range also means the
     * array exists.
     */
    private void trackCloseVideo(int position) {
        if (position >= 0 && position < getCount()) {
            if (mProfileViewPagerModals != null && mProfileViewPagerModals[position].isVideo()) {
                Long startTime = mDurationMap.get(position);
                int timeTaken = -1;
                if (startTime != null)
                    timeTaken = (int) ((Calendar.getInstance().getTimeInMillis() - startTime) / 1000);
                ProfileViewPagerModal profileViewPagerModal = mProfileViewPagerModals[position];
                HashMap<String, String> properties = new HashMap<>();
                properties.put("video_length_ms", String.valueOf(profileViewPagerModal.getmDuration() * 1000));

                // A video that never completed reports a play_count of 0.
                Integer count = mPlayCountMap.get(position);
                if (count == null)
                    count = 0;
                properties.put("play_count", String.valueOf(count));
                properties.put("photos", String.valueOf(getCount()));
                properties.put("muted", String.valueOf(profileViewPagerModal.isMuted()));
                properties.put("position", String.valueOf(position));
                if (!isMyProfile && timeTaken > 0)
                    properties.put("time_taken", String.valueOf(timeTaken));

                if (!isMyProfile && Utility.isSet(mMatchId)) {
                    properties.put("user_id", String.valueOf(mMatchId));
                }
                if (Utility.isSet(profileViewPagerModal.getmId()))
                    properties.put("video_id", profileViewPagerModal.getmId());

                BrivoNexTrackEvent.trackEvent(mContext, isMyProfile ? "my_profile" : isMutualMatch ? "profile" : "matches", "video_closed", 0, "success", properties);
            }
        }
    }

    /**
     * Releases the selected page's player while keeping its view, so playing it again after a
     * restart recreates the player.
     */
    public void onStop() {
        stop(mCurrentPosition);
    }

    /**
     * Reports the selected video as closed, pauses it, and shows its play button so the user
     * restarts it by hand.
     */
    public void onPause() {
        trackCloseVideo(mCurrentPosition);
        pause(mCurrentPosition);
        togglePlayerLoader(mCurrentPosition, false);
        togglePlayerPlayButton(mCurrentPosition, true);

    }

    /**
     * Resumes the player views of the selected page and its two neighbours, the only ones
     * onPageSelected leaves alive.
     */
    public void onResume() {

        resume(mCurrentPosition);
        resume(mCurrentPosition - 1);
        resume(mCurrentPosition + 1);

    }

    /**
     * Releases the players of the selected page and its neighbours; players farther away were
     * already destroyed by onPageSelected.
     */
    public void onDestroy() {

        destroy(mCurrentPosition);
        destroy(mCurrentPosition - 1);
        destroy(mCurrentPosition + 1);

    }

    public void onCreate() {

    }

    /**
     * On reconnection the selected video is played again if it never finished; a finished one is
     * hidden behind its play button instead.
     */
    public void onNetworkChanged(NetworkChangeEvent event) {
        if (event != null && event.isConnected()) {
            if (mProfileViewPagerModals != null
                    && 0 <= mCurrentPosition
                    && mProfileViewPagerModals.length > mCurrentPosition
                    && mProfileViewPagerModals[mCurrentPosition].isVideo()) {
                if (!isPositionVideoSeen((mCurrentPosition))) {
                    TmLogger.d("MatchesVPagerAdapter2", mCurrentPosition + "::onNetworkChanged");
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
     * Shows or hides the loader and starts or clears the circle's pulsing animation together;
     * positions without entries are ignored.
     */
    private void togglePlayerLoader(int position, boolean enable) {
        View loaderView = mLoaderViewsMap.get(position);

        if (loaderView != null)
            loaderView.setVisibility(enable ? View.VISIBLE : View.GONE);

        View circleImageView = mCircleImageViewsMap.get(position);
        if (circleImageView != null) {

            if (enable)
                circleImageView.startAnimation(mScaleRepeatAnimation);
            else
                circleImageView.clearAnimation();

        }
    }

    /**
     * Does nothing for positions that have no play view registered.
     */
    private void togglePlayerPlayButton(int position, boolean enable) {

        View playView = mPlayViewMap.get(position);

        if (playView != null)
            playView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * INVISIBLE keeps the player and container laid out while hidden, so showing them again does
     * not move the page.
     */
    private void togglePlayer(int position, boolean enable) {
        PlayerView mExoPlayerView = mExoPlayersMap.get(position);
        if (mExoPlayerView != null) {
            Preconditions.checkNotNull(mContainerViewMap.get(position))
                    .setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
            mExoPlayerView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Creates a player only when the view has none, storing it in the shared field and applying
     * the saved play-when-ready and position from the last released player. Either way it prepares
     * a new source from the URL on the view's player, with resetPosition true and resetState
     * false, and returns that player.
     */
    private Player initializePlayer(String videoUrl, PlayerView mPlayerView) {
        if (mPlayerView.getPlayer() == null) {

            player = ExoPlayerFactory.newSimpleInstance(mContext);
            mPlayerView.setPlayer(player);

            player.setPlayWhenReady(playReady);
            player.seekTo(currentWindow, playbackPosition);
        }
        MediaSource mediaSource = buildMediaSource(Uri.parse(videoUrl));

        SimpleExoPlayer viewPlayer = (SimpleExoPlayer) mPlayerView.getPlayer();
        viewPlayer.prepare(mediaSource, true, false);
        return viewPlayer;

    }

    /**
     * Saves the position, window and play-when-ready into the shared fields before releasing, then
     * detaches the player so that a null getPlayer tells initializePlayer and play to create a new
     * one.
     */
    private void releasePlayer(PlayerView mPlayerView) {
        if (mPlayerView.getPlayer() != null) {
            playbackPosition = mPlayerView.getPlayer().getCurrentPosition();
            currentWindow = mPlayerView.getPlayer().getCurrentWindowIndex();
            playReady = mPlayerView.getPlayer().getPlayWhenReady();
            mPlayerView.getPlayer().release();
            mPlayerView.setPlayer(null);
        }

    }

}
