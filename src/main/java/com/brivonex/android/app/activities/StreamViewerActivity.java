/*
 * Plays one broadcaster's stream, either live or recorded (VOD), in a player view and layers on
 * live comments, heart counts, viewer counts, a broadcaster profile overlay and report, message
 * and rate screens. The stream comes either as a parcelable item in the launch intent or from a
 * status fetch by id; once it is known, toggleView calls loadStream, which builds the playlist,
 * sets up the player and fills the views. Live streams also join a socket room: server events come
 * back through onStreamEventReceived, and comments come through an RxJava bus into accept.
 * Recorded streams fetch their comments over HTTP, and onTime releases each one as playback
 * reaches its timestamp. Lifecycle callbacks attach and detach the player listeners, the socket
 * room and both event buses in matching pairs.
 */
package com.brivonex.android.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.meta.Metadata;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.ProfileNew;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.CommentsRecyclerViewAdapter;
import com.brivonex.android.app.bus.BusProvider;
import com.brivonex.android.app.bus.TriggerConnectingEvent;
import com.brivonex.android.app.custom.HeartsView;
import com.brivonex.android.app.fragments.SimpleFullScreenFragment;
import com.brivonex.android.app.json.ConstantsSocket;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.AlertDialogInterface;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.modal.CommentModal;
import com.brivonex.android.app.rxjava.CommentReceivedEvent;
import com.brivonex.android.app.rxjava.RxJavaBus2;
import com.brivonex.android.app.sqlite.StreamsDbHandler;
import com.brivonex.android.app.stream.HandlerJWPlayer;
import com.brivonex.android.app.stream.StreamEvent;
import com.brivonex.android.app.stream.StreamItem;
import com.brivonex.android.app.stream.StreamsHandler;
import com.brivonex.android.app.stream.StreamsSocketHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.BadWordsHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.ServerCodes;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered for JW Player display, first-frame, buffer, idle, meta, pause, play and time
 * callbacks, for the full-screen fragment's close callback, for the player wrapper's end callback
 * and for RxJava bus delivery. Much state here, such as mStreamItem, mStreamStatus and the comment
 * lists, is shared across these callbacks, and all of them touch views on the main thread.
 */
public class StreamViewerActivity extends AppCompatActivity implements View.OnClickListener
        , PopupMenu.OnMenuItemClickListener, VideoPlayerEvents.OnBufferListener
        , VideoPlayerEvents.OnDisplayClickListener, VideoPlayerEvents.OnFirstFrameListener
        , VideoPlayerEvents.OnIdleListener, VideoPlayerEvents.OnMetaListener, VideoPlayerEvents.OnPauseListener
        , VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnTimeListener
        , SimpleFullScreenFragment.EventsListener, HandlerJWPlayer.JWPlayerEventsListener
        , Consumer<Object> {

    private static final String TAG = "StreamViewerActivity";

    @BindView(R.id.jwplayer)
    HandlerJWPlayer mJWPlayerView;
    @BindView(R.id.loader_iv_container)
    View mLoaderView;
    @BindView(R.id.video_loader)
    ProgressBar mLoader;
    @BindView(R.id.loader_iv)
    ImageView mLoaderIV;
    @BindView(R.id.play_button)
    View mPlayButton;
    @BindView(R.id.metadata)
    TextView mMetadata;
    @BindView(R.id.player_state)
    TextView mPlayerStateTV;
    @BindView(R.id.debug_container)
    View mDebugInfoContainer;
    @BindView(R.id.profile_details_container)
    View mProfileDetailsContainer;
    @BindView(R.id.loader_container)
    View mLoaderContainer;
    @BindView(R.id.error_container)
    View mErrorContainer;
    @BindView(R.id.stream_ui_container)
    View mStreamUIContainer;
    @BindView(R.id.profile_iv)
    ImageView mProfileIV;
    @BindView(R.id.stream_info)
    TextView mStreamInfo;
    @BindView(R.id.live_now_tv)
    TextView mLiveNowTV;
    @BindView(R.id.vod_timer_tv)
    TextView mVodTimerTV;
    @BindView(R.id.vod_progress_bar)
    ProgressBar mVodProgressBar;
    @BindView(R.id.city_tv)
    TextView mCityTV;
    @BindView(R.id.name_age_tv)
    TextView mNameAgeTV;
    @BindView(R.id.timer_tv)
    TextView mTimerTV;
    @BindView(R.id.hearts_view)
    HeartsView mHeartsView;
    @BindView(R.id.hearts_count_tv)
    TextView mHeartsCountTV;
    @BindView(R.id.viewers_count_tv)
    TextView mViewersCountTV;
    @BindView(R.id.menu)
    View mMenu;
    @BindView(R.id.send_comment_container)
    View sendCommentContainer;
    @BindView(R.id.send_comment_edittext )
    EditText sendCommentEditText;
    @BindView(R.id.comments_recycler_view )
    RecyclerView commentsContainerRecyclerView;
    @BindView(R.id.comment_divider)
    View commentDivider;
    @BindView(R.id.stream_view_profile_overlay_stub)
    ViewStub stream_view_profile_overlay_stub;

    /**
     * Built on the first tap on the menu button and reused for every later tap.
     */
    private PopupMenu popupMenu;

    private ArrayList<PlaylistItem> mPlaylistItems;
    /**
     * Loaded on the first send attempt, not at creation, and reused for every later comment check.
     */
    private ArrayList<String> mBadWordList;
    /**
     * receivedCommentsList holds comments already on screen and backs the adapter.
     * hiddenReceivedCommentsList holds VOD comments fetched for a viewer that are still waiting
     * for playback to reach their timestamp.
     */
    private ArrayList<CommentModal> receivedCommentsList,hiddenReceivedCommentsList;
    private CommentsRecyclerViewAdapter commentsRecyclerViewAdapter;
    private StreamsSocketHandler mStreamsSocketHandler;
    /**
     * isLoading and isError pick which of the three screens toggleView shows, and isLoading takes
     * priority. isMyStream comes from the intent and hides the viewer-only controls.
     */
    private boolean isLoading, isError, isMyStream;
    private StreamsHandler.Viewer mViewerHandler;
    /**
     * isFragmentVisible is true only while mFragment is attached. isStreamingStarted turns true on
     * the first frame and gates live comments and live hearts.
     */
    private boolean isFragmentVisible,isStreamingStarted;
    private SimpleFullScreenFragment mFragment;
    private String mStreamId;
    private StreamItem mStreamItem;
    private boolean isPaused;
    private boolean areViewsInitialized;
    /**
     * isStreamTerminated makes sure the end-of-stream dialog is shown only once, whether the end
     * comes from the player or from a socket event.
     */
    private boolean isResumed, isStreamTerminated;
    /**
     * Mirrors the last play, pause, idle or buffer callback. onDisplayClick reads it so that VOD
     * hearts are posted only while playing.
     */
    private PlayerState currentPlayerState = PlayerState.IDLE;
    /**
     * Last status received from the socket, or set to active on the first frame.
     * onStreamEventReceived compares each new status with it to find transitions.
     */
    StreamsHandler.STREAM_STATUS mStreamStatus;
    private Handler mHandler;
    /**
     * Base analytics parameters, built once on first use. getEventInfo hands out copies of it.
     */
    private Map<String, String> mEventInfo;
    private boolean isAlreadyLiked;
    /**
     * Whole seconds of playback reached so far. It starts at -1 so that the first onTime tick,
     * even at second 0, counts as a change. It also stamps the viewer's own comments.
     */
    private int streamElapsedDuration = -1;
    private boolean isProfileDialogVisible;
    private View stream_view_profile_overlay, mProfileDirectMessage;
    /**
     * Makes sure the VOD view event goes to the socket only once per activity instance, even if
     * the first-frame callback fires again.
     */
    private boolean isVODViewFired;
    private TextView mProfileNameAge;
    private TextView mProfileCity;
    private ImageView mProfileImage;

    /**
     * ButterKnife.bind must run before any bound field is used. callingIntent must run before the
     * menu visibility line, because that line reads isMyStream.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stream_viewer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);

        callingIntent(getIntent());

        Utility.disableScreenShot(StreamViewerActivity.this);
        mHandler = new Handler();

        // Playback and state debug info is shown only in non-live builds.
        mDebugInfoContainer.setVisibility(Utility.isLiveRelease() ? View.GONE : View.VISIBLE);
        mMenu.setVisibility(isMyStream ? View.GONE : View.VISIBLE);

        // The listener handles both a hardware Enter key and the keyboard's Send action. Returning
        // false leaves the editor's default handling in place as well.
        sendCommentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_SEND)) {
                    sendComment();
                }

                return false;
            }
        });

        // With no parcelled item, the loader shows while the status fetch runs; its callback then
        // clears isLoading and calls toggleView again. With an item, toggleView goes straight to
        // the content branch, which calls loadStream.
        if (mStreamItem == null) {
            isLoading = true;
            isError = false;
            toggleView(null);
            getmViewerHandler().fetchStreamStatus(mStreamId);
        } else {
            isLoading = false;
            isError = false;
            toggleView(null);
        }
    }

    /**
     * Runs each time toggleView reaches its content branch, so it needs a non-null mStreamItem.
     * Only live streams join the socket room here. onResume rejoins only after a pause, so the
     * first launch does not join twice.
     */
    private void loadStream() {
        if (StreamItem.isLive(mStreamItem)) {
            getmStreamsSocketHandler().joinRoom();
        }

        mStreamInfo.setText("StreamId : " + mStreamItem.getmStreamId());
        // A missing like URL is read as the stream having already been liked.
        isAlreadyLiked = !Utility.isSet(mStreamItem.getmUser().getmLikeUrl());

        boolean isAlreadyLiked = this.isAlreadyLiked;

        // A live stream becomes one playlist entry from its stream URL. A VOD becomes one entry
        // per recorded URL in list order. A VOD with a null URL list gives an empty playlist.
        mPlaylistItems = new ArrayList<>();
        if (StreamItem.isLive(mStreamItem)) {
            PlaylistItem item = new PlaylistItem.Builder()
                    .file(mStreamItem.getmStreamUrl())
                    .build();
            mPlaylistItems.add(item);
        } else if (mStreamItem.getmVodUrls() != null) {
            for (String url : mStreamItem.getmVodUrls()) {
                PlaylistItem item = new PlaylistItem.Builder()
                        .file(url)
                        .build();
                mPlaylistItems.add(item);
            }
        }

        Picasso.get().load(R.drawable.loader).into(mLoaderIV);
        mJWPlayerView.setLive(StreamItem.isLive(mStreamItem));
        mJWPlayerView.setmLoaderView(mLoaderView);
        // Only VOD gets the play button. A live stream has no pause-and-resume button for the
        // wrapper to show.
        if (!StreamItem.isLive(mStreamItem)) {
            mJWPlayerView.setmPlayButton(mPlayButton);
        }
        // The player's own controls and full-screen handling are turned off. Taps reach this
        // activity only through the display click listener, which sends hearts.
        mJWPlayerView.setFullscreenHandler(null);
        mJWPlayerView.setControls(false);
        mJWPlayerView.addOnDisplayClickListener(this);
        mJWPlayerView.addOnFirstFrameListener(this);
        mJWPlayerView.setTrackingParameters("play_stream",mStreamItem.getmStreamId(),TimeUtils.getFormattedTime());

        loadPlayList();
        populateViews();
    }

    /**
     * Picks one of three states: loading shows the spinner, error shows the retry container, and
     * otherwise the stream UI is shown and the stream is loaded. The msg argument does not change
     * what is shown.
     */
    private void toggleView(String msg) {
        if (isLoading) {
            mStreamUIContainer.setVisibility(View.GONE);
            mLoaderContainer.setVisibility(View.VISIBLE);
            mLoader.setVisibility(View.VISIBLE);
            mErrorContainer.setVisibility(View.GONE);
        } else if (isError) {
            mStreamUIContainer.setVisibility(View.GONE);
            mLoaderContainer.setVisibility(View.VISIBLE);
            mLoader.setVisibility(View.GONE);
            mErrorContainer.setVisibility(View.VISIBLE);
        } else {
            mStreamUIContainer.setVisibility(View.VISIBLE);
            mLoaderContainer.setVisibility(View.GONE);
            loadStream();
        }
    }

    /**
     * A null intent or null extras leave every field at its default, so mStreamItem and mStreamId
     * stay null. An explicit stream_id extra wins; the item's own id is used only when stream_id
     * is unset.
     */
    private void callingIntent(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();

            if (bundle != null) {
                mStreamItem = bundle.getParcelable("stream_item");
                mStreamId = bundle.getString("stream_id");
                if (!Utility.isSet(mStreamId) && mStreamItem != null) {
                    mStreamId = mStreamItem.getmStreamId();
                }
                isMyStream = bundle.getBoolean("is_my_stream", false);
            }
        }
    }

    /**
     * ButterKnife wires only the four ids in the annotation. The direct-message, profile-button
     * and overlay-close ids reach this same method through setOnClickListener calls in
     * toggleProfileDialog once the overlay is inflated.
     */
    @OnClick({R.id.profile_details_container, R.id.try_again_button, R.id.send_button_container, R.id.menu})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profile_details_container:
                BrivoNexTrackEvent.trackEvent(this, "play_stream", "vod_view_profile", 0, "view", getEventInfo());
                toggleProfileDialog(true);
                break;
            case R.id.direct_message_container:
                toggleProfileDialog(false);
                BrivoNexTrackEvent.trackEvent(this, "play_stream", "vod_view_profile", 0, "message", getEventInfo());
                toggleFragment(true, SimpleFullScreenFragment.MODE.message);
                break;
            case R.id.profile_container_overlay:
                BrivoNexTrackEvent.trackEvent(this, "play_stream", "vod_view_profile", 0, "close", getEventInfo());
                toggleProfileDialog(false);
                break;
            case R.id.profile_overlay_button:
                toggleProfileDialog(false);
                BrivoNexTrackEvent.trackEvent(this, "play_stream", "vod_view_profile", 0, "profile", getEventInfo());
                ProfileNew.startProfileActivity(this
                        , mStreamItem.getmProfileUrl(), false, false, false);
                break;
            // Retry puts the screen back in the loading state and repeats the status fetch. A
            // successful answer goes on to load the stream through the viewer handler's callback.
            case R.id.try_again_button:
                isLoading = true;
                isError = false;
                toggleView(null);
                getmViewerHandler().fetchStreamStatus(mStreamId);
                break;
            // The popup is inflated once and anchored to the menu view. onMenuItemClick handles
            // its items.
            case R.id.menu:
                if (popupMenu == null) {
                    popupMenu = new PopupMenu(this, mMenu);
                    MenuInflater inflater = popupMenu.getMenuInflater();
                    inflater.inflate(R.menu.menu_streaming, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(this);
                }
                popupMenu.show();
                break;
            case R.id.send_button_container:
                sendComment();
        }
    }

    /**
     * Called by the RxJava bus subscription made in onResume and removed in onPause. Only
     * CommentReceivedEvent objects are acted on, and each one is marked as not sent by this user.
     */
    @Override
    public void accept(Object object) throws Exception {
        if(object instanceof CommentReceivedEvent){
            TmLogger.d(TAG, "recived comment ");
            onCommentReceived(((CommentReceivedEvent) object).getCommentModal() ,false);
        }
    }

    /**
     * Comments can be sent only on a live stream after its first frame and only when the trimmed
     * text is non-blank. In every rejected case the box is cleared. When a blocked word is found,
     * the text is kept so the user can edit it.
     */
    private void sendComment() {
        if (mBadWordList == null) {
            mBadWordList = BadWordsHandler.getBadWordList(this);
        }
        String commentText = sendCommentEditText.getText().toString().trim() ;

        if (!StreamItem.isLive(mStreamItem)
                || !isStreamingStarted
                || !Utility.isSet(commentText)){
            sendCommentEditText.setText("");
            return;
        }

        if(BadWordsHandler.hasBadWord(this,commentText,mBadWordList)){
            UiUtils.hideKeyBoard(StreamViewerActivity.this);
            AlertsHandler.showMessage(this, getResources().getString(R.string.only_one_word_bad_word));
            return;
        }

        BrivoNexTrackEvent.trackEvent(this, "play_stream", "click", 0, "send_comment", getEventInfo());

        //  send text message to socket

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("text",commentText);
            jsonObject.put("stream_id",mStreamId);
            jsonObject.put("sender_id",Utility.getMyId(this));
            jsonObject.put("sender_name",SPHandler.getString(this,"USER_NAME"));
            jsonObject.put("sender_thumbnail_url",SPHandler.getString(this,"USER_PROFILE_THUMB"));
            getmStreamsSocketHandler().sendEvent(new StreamEvent(ConstantsSocket.EMITS_SOCKET.comment_sent, jsonObject));
            sendCommentEditText.setText("");
            UiUtils.hideKeyBoard(StreamViewerActivity.this);

            //self parse comment
            CommentModal commentModal = new CommentModal(commentText,SPHandler.getString(this,"USER_PROFILE_THUMB")
                    ,Utility.getMyId(this),mStreamId,streamElapsedDuration);
            //set to adapter without checking if already exists or not.
            onCommentReceived(commentModal,true);

            BrivoNexTrackEvent.trackEvent(StreamViewerActivity.this, "play_stream", "sent_comment", 0, null, null);
        } catch (JSONException e) {
            //  json parse exception
        }
    }

    /**
     * The first check is skipped for the local echo, because that copy carries this user's id on
     * purpose. Comments for a stream other than mStreamId are dropped.
     */
    private void onCommentReceived(CommentModal commentModal ,boolean isSentByMe) {
        if(!isSentByMe && Utility.stringCompare(commentModal.getCommenterUserId() , Utility.getMyId(this))){
            //return if my comment
            return;
        }
        //check for correct stream but always should be true
        if(!Utility.stringCompare(commentModal.getCommentStreamId() ,mStreamId)){
            return;
        }
        TmLogger.d(TAG, commentModal.getCommentText());
        if(receivedCommentsList == null){
            receivedCommentsList = new ArrayList<>();
        }
        receivedCommentsList.add(commentModal);
        // The viewer's own comment goes into the list at once, but the refresh of the list on
        // screen waits 500 ms on mHandler. Other comments are shown at once.
        if(isSentByMe){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showReceivedComments();
                }
            } , 500);
        }else {
            showReceivedComments();
        }
    }

    /**
     * With no comments the list is hidden. On first use the adapter is built around
     * receivedCommentsList with stack-from-end layout, so the newest comment sits at the bottom.
     * Later calls pass the current list to changeData, which matters when getVodComments has
     * replaced the list object.
     */
    private void showReceivedComments(){
        if(receivedCommentsList == null
                ||receivedCommentsList.size()==0){
            commentsContainerRecyclerView.setVisibility(View.GONE);
            return;
        }
        commentsContainerRecyclerView.setVisibility(View.VISIBLE);
        if(commentsRecyclerViewAdapter == null ){
            TmLogger.d(TAG ,"creating comment list first time " +receivedCommentsList.size());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            layoutManager.setStackFromEnd(true);
            commentsContainerRecyclerView.setLayoutManager(layoutManager);
            commentsRecyclerViewAdapter = new CommentsRecyclerViewAdapter(this,receivedCommentsList, StreamItem.isLive(mStreamItem),isMyStream,getEventInfo());
            commentsContainerRecyclerView.setAdapter(commentsRecyclerViewAdapter);
            // For viewers, lifting a finger on the comment list counts as a tap on the video, so
            // hearts can still be sent through it. Returning false lets the list keep handling
            // scrolling.
            if(!isMyStream) {
                commentsContainerRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            onDisplayClick();
                        }
                        return false;
                    }
                });
            }
        }else{
            TmLogger.d(TAG ,"updating comment list " + receivedCommentsList.size());
            commentsRecyclerViewAdapter.changeData(receivedCommentsList);
        }
        // Jumps to the newest entry. With 5 comments it scrolls to position 4.
        commentsContainerRecyclerView.scrollToPosition(receivedCommentsList.size()-1);
    }

    /**
     * The ViewStub can be inflated only once, so the overlay and its child views are kept in
     * fields and reused. Its content is refilled from mStreamItem on every show, and the
     * direct-message button appears only when the stream allows messages.
     */
    private void toggleProfileDialog(boolean show) {
        if (show) {
            if (stream_view_profile_overlay == null) {
                stream_view_profile_overlay = stream_view_profile_overlay_stub.inflate();

                mProfileImage = stream_view_profile_overlay.findViewById(R.id.profile_image);
                mProfileNameAge = stream_view_profile_overlay.findViewById(R.id.profile_name_age);
                mProfileCity = stream_view_profile_overlay.findViewById(R.id.profile_city);
                mProfileDirectMessage = stream_view_profile_overlay.findViewById(R.id.direct_message_container);

                stream_view_profile_overlay.setOnClickListener(this);
                mProfileDirectMessage.setOnClickListener(this);
                stream_view_profile_overlay.findViewById(R.id.profile_overlay_button).setOnClickListener(this);
                stream_view_profile_overlay.findViewById(R.id.profile_container_overlay).setOnClickListener(this);
            }

            Picasso.get().load(mStreamItem.getmUser().getmImageUrl()).placeholder(R.drawable.no_default)
                    .transform(new CircleTransformation()).into(mProfileImage);
            // The age is added only when set; for example, a name and an age give "Name, 29", and
            // a name alone gives "Name".
            mProfileNameAge.setText(mStreamItem.getmUser().getmName() + (Utility.isSet(mStreamItem.getmUser().getmAge())
                    ? ", " + mStreamItem.getmUser().getmAge() : ""));
            mProfileCity.setText(mStreamItem.getmUser().getmCity());
            mProfileDirectMessage.setVisibility(mStreamItem.isMessageAllowed() ? View.VISIBLE : View.GONE);
            stream_view_profile_overlay.setVisibility(View.VISIBLE);

            isProfileDialogVisible = true;
        } else {
            stream_view_profile_overlay.setVisibility(View.GONE);
            isProfileDialogVisible = false;
        }
    }

    /**
     * The first call needs a non-null mStreamItem, and it freezes stream id, live flag, ownership
     * and broadcaster id into the cache. Each call returns a new copy, so callers such as
     * onStreamEventReceived can add keys without changing the cached base.
     */
    private HashMap<String, String> getEventInfo() {
        if (mEventInfo == null) {
            mEventInfo = new HashMap<>();
            mEventInfo.put("stream_id", mStreamId);
            mEventInfo.put("live", String.valueOf(StreamItem.isLive(mStreamItem)));
            mEventInfo.put("my_broadcast", String.valueOf(isMyStream));
            if (mStreamItem.getmUser() != null) {
                mEventInfo.put("broadcaster_id", mStreamItem.getmUser().getmUserId());
            }
        }
        HashMap<String, String> eventInfo = new HashMap<>();
        eventInfo.putAll(mEventInfo);
        return eventInfo;
    }

    private void toggleReportView() {
        BrivoNexTrackEvent.trackEvent(this, "play_stream", "report_stream", 0, null, getEventInfo());
        toggleFragment(true, SimpleFullScreenFragment.MODE.report);
    }

    /**
     * Showing builds a new fragment for the given mode in fragment_container. Hiding removes the
     * one held in mFragment, so a hide needs an earlier show; the mode argument is then ignored.
     */
    private void toggleFragment(boolean isVisible, SimpleFullScreenFragment.MODE mode) {
        this.isFragmentVisible = isVisible;
        if (isVisible) {
            mFragment = SimpleFullScreenFragment.newInstance(mode, mStreamItem);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().remove(mFragment).commit();
            mFragment = null;
        }
    }

    /**
     * Called from every onTime tick, but the flag lets it run once, on the first tick. The live or
     * VOD chrome appears only after playback has actually produced time.
     */
    private void initializeViews() {
        if (!areViewsInitialized) {
            areViewsInitialized = true;
            if (!StreamItem.isLive(mStreamItem)) {
                mVodTimerTV.setVisibility(View.VISIBLE);
                mVodProgressBar.setVisibility(View.VISIBLE);
                sendCommentContainer.setVisibility(View.GONE);
                commentDivider.setVisibility(View.GONE);
            } else {
                sendCommentContainer.setVisibility(View.VISIBLE);
                commentDivider.setVisibility(View.VISIBLE);
                mLiveNowTV.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Loads the playlist and starts it at once. The loader view is shown until the player wrapper
     * hides it.
     */
    private void loadPlayList() {
        mJWPlayerView.load(mPlaylistItems);
        mJWPlayerView.play();
        mLoaderView.setVisibility(View.VISIBLE);
    }

    /**
     * The socket room is left before the superclass pause for a live stream. The player listener
     * is detached and the RxJava subscription dropped, so no comment or end callback reaches this
     * activity while paused.
     */
    @Override
    protected void onPause() {
        if (mStreamItem != null && StreamItem.isLive(mStreamItem)) {
            getmStreamsSocketHandler().leaveRoom();
        }
        super.onPause();
        isResumed = false;
        isPaused = true;
        mJWPlayerView.setmJWPlayerEventsListener(null);
        mJWPlayerView.onPause();
        RxJavaBus2.getInstance().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isPaused is true only after an onPause, so the room is rejoined only on a return from
        // the background, and not on the first resume after loadStream has joined.
        if (isPaused && mStreamItem != null && StreamItem.isLive(mStreamItem)) {
            getmStreamsSocketHandler().joinRoom();
        }
        isPaused = false;
        isResumed = true;
        mJWPlayerView.setmJWPlayerEventsListener(StreamViewerActivity.this);
        mJWPlayerView.onResume();
        RxJavaBus2.getInstance().register(this);
        RxJavaBus2.getInstance().subscribe(this,CommentReceivedEvent.class,this,true);
    }

    /**
     * The socket handler is started only when the stream item is already known, because building
     * it reads the item's id. The player listeners added here are removed one by one in onStop.
     */
    @Override
    protected void onStart() {
        if (mStreamItem != null) {
            getmStreamsSocketHandler().onStart();
        }
        BusProvider.getInstance().register(StreamViewerActivity.this);

        mJWPlayerView.onStart();
        mJWPlayerView.addOnTimeListener(this);
        if (!Utility.isLiveRelease()) {
            mMetadata.setVisibility(View.VISIBLE);
        }
        mJWPlayerView.addOnMetaListener(this);
        mJWPlayerView.addOnPlayListener(this);
        mJWPlayerView.addOnPauseListener(this);
        mJWPlayerView.addOnIdleListener(this);
        mJWPlayerView.addOnBufferListener(this);
        super.onStart();
    }

    /**
     * Undoes onStart in the same order: socket stop for a live stream, the Otto bus, the six
     * player listeners, then the player itself.
     */
    @Override
    protected void onStop() {
        if (mStreamItem != null && StreamItem.isLive(mStreamItem)) {
            getmStreamsSocketHandler().onStop();
        }
        BusProvider.getInstance().unregister(StreamViewerActivity.this);
        mJWPlayerView.removeOnTimeListener(this);
        mJWPlayerView.removeOnMetaListener(this);
        mJWPlayerView.removeOnPlayListener(this);
        mJWPlayerView.removeOnPauseListener(this);
        mJWPlayerView.removeOnIdleListener(this);
        mJWPlayerView.removeOnBufferListener(this);

        mJWPlayerView.onStop();
        super.onStop();
    }

    /**
     * Delivered by the Otto bus registered in onStart. Socket connection changes are passed on to
     * the socket handler only for live streams.
     */
    @Subscribe
    public void onSocketConnectionEvent(TriggerConnectingEvent event) {
        if (StreamItem.isLive(mStreamItem)) {
            getmStreamsSocketHandler().onSocketStatusUpdate(event.getSocketState(), StreamItem.isLive(mStreamItem));
        }
    }

    /**
     * previousStatus is captured before the switch, so the code below can react to transitions and
     * not only to the current status. Status-carrying events replace mStreamStatus. comment_sent
     * leaves it as it is. view_vod returns early and skips all status handling.
     */
    @Subscribe
    public void onStreamEventReceived(StreamEvent event) {
        StreamsHandler.STREAM_STATUS previousStatus = mStreamStatus;
        switch (event.getmEvent()) {
            case stream_status:
                mStreamStatus = StreamsHandler.STREAM_STATUS.getStatusFromString(event.getmJSONObject().optString("stream_status"));
                Log.d(TAG, "status : " + (mStreamStatus != null ? mStreamStatus.name() : null));
                break;
            case get_viewer_data:
            case viewer_data:
            case join_stream:
            case pump_hearts:
                mStreamStatus = StreamsHandler.STREAM_STATUS.getStatusFromString(event.getmJSONObject().optString("stream_status"));
                // Missing hearts or viewers fields read as 0, so an event without them resets both
                // counters to 0.
                int hearts = event.getmJSONObject().optInt("hearts", 0);
                int viewers = event.getmJSONObject().optInt("viewers", 0);
                mStreamItem.setmViewers(viewers);
                mViewersCountTV.setText(String.valueOf(mStreamItem.getmViewers()));
                Log.d(TAG, "{\nstatus : " + (mStreamStatus != null ? mStreamStatus.name() : null) + "\nhearts : " + hearts + "\nviewers : " + viewers + "}");
                updateHearts(hearts);
                break;
            case view_vod:
                return;
            case comment_sent:
                Log.d(TAG, "comment_sent_response_received");
                break;
        }

        // An unknown or missing status leaves mStreamStatus null and skips everything below. A
        // tracking event goes out only when the status differs from the previous one; for example,
        // active followed by active sends nothing.
        if (mStreamStatus != null) {
            if (previousStatus != mStreamStatus) {
                HashMap<String, String> eventInfo = getEventInfo();
                eventInfo.put("event_name", event.getmEvent().name());
                eventInfo.put("stream_status_previous", previousStatus != null ? previousStatus.name() : "none");
                eventInfo.put("stream_status", mStreamStatus.name());
                BrivoNexTrackEvent.trackEvent(this, "play_stream", "socket", 0, "stream_event_received", eventInfo);
            }
            switch (mStreamStatus) {
                case active:
                    // The player resumes only when a stream comes back from disconnected. The
                    // disconnect notice shows once per drop, not on each repeated disconnected
                    // event.
                    if (previousStatus == StreamsHandler.STREAM_STATUS.disconnected) {
                        mJWPlayerView.onResume();
                    }
                    break;
                case disconnected:
                    if (previousStatus != StreamsHandler.STREAM_STATUS.disconnected) {
                        mJWPlayerView.onStreamDisconnected();
                        AlertsHandler.showMessage(this, R.string.stream_disconnected, false);
                    }
                    break;
                // terminated ends the player each time it arrives. onEnded's guard still shows the
                // closing dialog only once.
                case terminated:
                    mJWPlayerView.onStreamTerminated();
                    onEnded();
                    break;
            }
        }
    }

    /**
     * Animates only when the count rises; for example, a stored 12 and a new 15 animate and show
     * 15, while a new 10 just shows 10. The count on screen is always the new value.
     */
    private void updateHearts(int hearts) {
        if (mStreamItem.getmHeartsCount() < hearts) {
            mHeartsView.startAnimation();
        }
        mStreamItem.setmHeartsCount(hearts);
        mHeartsCountTV.setText(String.valueOf(mStreamItem.getmHeartsCount()));
    }

    /**
     * The keep-screen-on flag added in onCreate is cleared here before the player is destroyed.
     */
    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
        mJWPlayerView.onDestroy();
    }

    /**
     * Back closes things in priority order: first the profile overlay, then an open fragment, then
     * the stream itself. A fragment that does not use back itself is removed, except a rate
     * fragment, which stays until it closes itself through onCloseClicked.
     */
    @Override
    public void onBackPressed() {
        if (isProfileDialogVisible) {
            toggleProfileDialog(false);
        } else if (isFragmentVisible) {
            if (!mFragment.onBackPressed()) {
                if (mFragment.getmMode() != SimpleFullScreenFragment.MODE.rate) {
                    toggleFragment(false, null);
                }
            }
        } else {
            // Leaving a live stream needs confirmation. Confirming goes through rateAndClose, so
            // an unrated live stream asks for a rating first. A VOD leaves at once.
            if (StreamItem.isLive(mStreamItem)) {
                AlertsHandler.showConfirmDialog(StreamViewerActivity.this, R.string.leave_stream_dialog_title, R.string.leave_stream_dialog_message
                        , R.string.leave_stream_dialog_negative_text, new ConfirmDialogInterface() {
                            @Override
                            public void onPositiveButtonSelected() {
                                BrivoNexTrackEvent.trackEvent(StreamViewerActivity.this, "play_stream", "click", 0, "stop_confirmed", getEventInfo());
                                rateAndClose();
                            }

                            @Override
                            public void onNegativeButtonSelected() {
                                BrivoNexTrackEvent.trackEvent(StreamViewerActivity.this, "play_stream", "click", 0, "stop_cancelled", getEventInfo());
                            }
                        });
            } else {
                doBackPressForce();
            }
        }
    }

    /**
     * When this activity is the task's root, the stream list is started before finishing, so
     * leaving lands on the list instead of closing the task. It calls the superclass back handling
     * directly, which skips this class's overlay and confirm checks.
     */
    private void doBackPressForce() {
        if (Utility.isRootActivity(this)) {
            ActivityHandler.startStreamListsActivity(this);
        }
        super.onBackPressed();
    }

    /**
     * Heart and viewer counters exist only for live streams. A VOD also hides the live label.
     * Broadcaster details are shown only to viewers, not on the user's own stream.
     */
    private void populateViews() {
        if (StreamItem.isLive(mStreamItem)) {
            mHeartsCountTV.setText(String.valueOf(mStreamItem.getmHeartsCount()));
            mViewersCountTV.setText(String.valueOf(mStreamItem.getmViewers()));
            mHeartsCountTV.setVisibility(View.VISIBLE);
            mViewersCountTV.setVisibility(View.VISIBLE);
        } else {
            mHeartsCountTV.setVisibility(View.GONE);
            mViewersCountTV.setVisibility(View.GONE);
            mLiveNowTV.setVisibility(View.GONE);
        }
        if (!isMyStream) {
            mProfileDetailsContainer.setVisibility(View.VISIBLE);
            mNameAgeTV.setText(mStreamItem.getmUser().getmName() + (Utility.isSet(mStreamItem.getmUser().getmAge())
                    ? ", " + mStreamItem.getmUser().getmAge() : ""));
            mCityTV.setText(mStreamItem.getmUser().getmCity());
            Picasso.get().load(mStreamItem.getmUser().getmImageUrl()).placeholder(R.drawable.no_default).transform(new CircleTransformation()).into(mProfileIV);
        } else {
            mProfileDetailsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The code treats l as a position in milliseconds and uses l1 as the total for the progress
     * bar. Ticks inside the same second return early, so the work below runs about once per second
     * of playback.
     */
    @Override
    public void onTime(long l, long l1) {
        int elapsed = (int)(l/1000);
        if(streamElapsedDuration == elapsed ){
            return;
        }
        Log.d(TAG , "streamElapsedDuration"+" : "+streamElapsedDuration);
        streamElapsedDuration = elapsed;
        mTimerTV.setText(TimeUtils.getTimeSeconds());
        // The debug text from onMeta is overwritten here each second with video quality alone,
        // whenever a quality level is available.
        if (mJWPlayerView.getVisualQuality() != null && mJWPlayerView.getVisualQuality().getQualityLevel() != null) {
            mMetadata.setText("Video\n=========\nBitRate : " + mJWPlayerView.getVisualQuality().getQualityLevel().getBitrate()
                    + "\nWidth : " + mJWPlayerView.getVisualQuality().getQualityLevel().getWidth()
                    + "\nHeight : " + mJWPlayerView.getVisualQuality().getQualityLevel().getHeight());
        }
        initializeViews();
        if (StreamItem.isLive(mStreamItem)) {
            mLiveNowTV.setText(String.format(getString(R.string.live_now), TimeUtils.getFormattedTimeGMTDiff(mStreamItem.getmStartedAt(), elapsed)));
        } else {
            // Example: l = 65400 and l1 = 200000 give a progress of 32 and an elapsed value of 65
            // seconds.
            mVodProgressBar.setProgress((int) ((float) (l * 100) / l1));
            mVodTimerTV.setText(TimeUtils.getFormattedLeftTime(elapsed));
        }

        //checking for received comments
        if(hiddenReceivedCommentsList == null
                || hiddenReceivedCommentsList.size()<=0
                || hiddenReceivedCommentsList.get(0).getmTimeFromStart() >streamElapsedDuration){
            return;
        }
        if(receivedCommentsList == null){
            receivedCommentsList = new ArrayList<>();
        }
        receivedCommentsList.add(hiddenReceivedCommentsList.get(0));
        hiddenReceivedCommentsList.remove(0);
        showReceivedComments();
    }

    /**
     * Called by the full-screen fragment. A forced close leaves at once; otherwise it goes through
     * the normal back priority.
     */
    @Override
    public void onCloseClicked(boolean forceClose) {
        if (forceClose) {
            doBackPressForce();
        } else {
            onBackPressed();
        }
    }

    /**
     * Created once and reused. A successful status fetch stores the returned item and a failure
     * switches to the error screen. Both outcomes call toggleView, and on success that loads the
     * stream.
     */
    public StreamsHandler.Viewer getmViewerHandler() {
        if (mViewerHandler == null) {
            mViewerHandler = new StreamsHandler.Viewer(this, new StreamsHandler.Viewer.StreamViewerEventsListener() {
                @Override
                public void onStreamStatusReceived(boolean success, String message, StreamItem streamItem) {
                    if (success) {
                        mStreamItem = streamItem;
                        isLoading = false;
                        isError = false;
                    } else {
                        isLoading = false;
                        isError = true;
                    }
                    toggleView(message);
                }

                @Override
                public void onSparkSent(boolean success, ServerCodes code, long totalSparks) {
                }
            });
        }
        return mViewerHandler;
    }

    /**
     * Built lazily around the stream id of mStreamItem at creation time, so it needs a non-null
     * item before the first call. Socket replies are moved onto the main thread before they touch
     * views, and failed replies are dropped.
     */
    public StreamsSocketHandler getmStreamsSocketHandler() {
        if (mStreamsSocketHandler == null) {
            mStreamsSocketHandler = new StreamsSocketHandler(this, new StreamsSocketHandler.StreamSocketEventListener() {
                @Override
                public void onResponse(final boolean success, final StreamEvent streamEvent) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (success) {
                                onStreamEventReceived(streamEvent);
                            }
                        }
                    });
                }
            }, mStreamItem.getmStreamId(), false);
        }
        return mStreamsSocketHandler;
    }

    /**
     * Fills the debug panel with the full video and audio metadata. onTime later replaces this
     * with the shorter quality summary.
     */
    @Override
    public void onMeta(Metadata metadata) {
        mMetadata.setText("Video\n=========\nBitRate : " + metadata.getVideoBitrate()
                + "\nDroppedFrames : " + metadata.getDroppedFrames()
                + "\nMimeType : " + metadata.getVideoMimeType()
                + "\nFrameRate : " + metadata.getFramerate()
                + "\nWidth : " + metadata.getWidth()
                + "\nHeight : " + metadata.getHeight()
                + "\nAudio\n=========\nChannels-Count : " + metadata.getAudioChannels()
                + "\nBitRate : " + metadata.getAudioBitrate()
                + "\nSamplingRate : " + metadata.getAudioSamplingRate());
    }

    /**
     * Each of these four state callbacks stores a fixed state constant and shows its name. The
     * state passed in is not read.
     */
    @Override
    public void onPlay(PlayerState playerState) {
        currentPlayerState = PlayerState.PLAYING;
        mPlayerStateTV.setText("PlayerState : " + PlayerState.PLAYING.name());
    }

    @Override
    public void onPause(PlayerState playerState) {
        currentPlayerState = PlayerState.PAUSED;
        mPlayerStateTV.setText("PlayerState : " + PlayerState.PAUSED.name());
    }

    @Override
    public void onIdle(PlayerState playerState) {
        currentPlayerState = PlayerState.IDLE;
        mPlayerStateTV.setText("PlayerState : " + PlayerState.IDLE.name());
    }

    @Override
    public void onBuffer(PlayerState playerState) {
        currentPlayerState = PlayerState.BUFFERING;
        mPlayerStateTV.setText("PlayerState : " + PlayerState.BUFFERING.name());
    }

    /**
     * On a live stream after the first frame, a tap sends a pump_hearts socket event, and the new
     * total comes back through onStreamEventReceived. On a VOD, a viewer who taps while it plays
     * posts a heart over HTTP, and success raises the local count by one.
     */
    @Override
    public void onDisplayClick() {
        if (StreamItem.isLive(mStreamItem) && isStreamingStarted) {
            getmStreamsSocketHandler().sendEvent(new StreamEvent(ConstantsSocket.EMITS_SOCKET.pump_hearts, null));
        } else if (!StreamItem.isLive(mStreamItem) && currentPlayerState == PlayerState.PLAYING && !isMyStream) {
            Map<String, String> params = new HashMap<>();
            {
                params.put("action", "post_hearts");
                params.put("stream_id", mStreamId);
            }
            CustomOkHttpResponseHandler responseHandler = new CustomOkHttpResponseHandler(this, "play_stream", "vod_heart", getEventInfo()) {
                @Override
                public void onRequestSuccess(JSONObject result) {
                    updateHearts(mStreamItem.getmHeartsCount() + 1);
                }

                @Override
                public void onRequestFailure(Exception exception) {

                }
            };
            OkHttpHandler.httpPost(this, ConstantsUrls.getStreamApiUrl(), params, responseHandler);
        }
    }

    /**
     * Sets the status to active and marks streaming as started, which unlocks comments and live
     * hearts. A VOD also reports its view once and fetches its comments.
     */
    @Override
    public void onFirstFrame(int loadTime) {
        if (!isVODViewFired && !StreamItem.isLive(mStreamItem)) {
            isVODViewFired = true;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("viewer_id", Utility.getMyId(this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getmStreamsSocketHandler().sendEvent(new StreamEvent(ConstantsSocket.EMITS_SOCKET.view_vod, jsonObject));
        }
        mStreamStatus = StreamsHandler.STREAM_STATUS.active;
        isStreamingStarted = true;
        if (StreamItem.isLive(mStreamItem)
                && StreamsHandler.isTapToSendHeartsHeartsTBShown(this)) {
            AlertsHandler.showMessage(this, R.string.tap_to_send_love, false);
        }
        if (!StreamItem.isLive(mStreamItem)) {
            getVodComments();
        }
    }

    /**
     * Only a response code of 200 in the body is used. The broadcaster gets every comment shown at
     * once. A viewer's comments go to the hidden list, which onTime releases as playback reaches
     * each timestamp.
     */
    private void getVodComments() {
        Map<String, String> params = new HashMap<>();
        {
            params.put("action", "get_comments");
            params.put("stream_id", mStreamId);
        }
        CustomOkHttpResponseHandler responseHandler = new CustomOkHttpResponseHandler(this, "play_stream", "vod_comments_network_call", getEventInfo()) {
            @Override
            public void onRequestSuccess(JSONObject result) {
                if(result.optInt("responseCode") == 200){
                    if(isMyStream) {
                        receivedCommentsList = CommentModal.parseVodComments(result.optJSONObject("data"));
                    }else{
                        hiddenReceivedCommentsList = CommentModal.parseVodComments(result.optJSONObject("data"));
                    }
                    showReceivedComments();
                }
            }

            @Override
            public void onRequestFailure(Exception exception) {

            }
        };
        OkHttpHandler.httpPost(this, ConstantsUrls.getStreamApiUrl(), params, responseHandler);
    }

    /**
     * A rating saved in the local database marks the stream as rated, so the user is not asked
     * twice. An unrated live stream opens the rate fragment, and a rated one leaves. A VOD takes
     * neither branch.
     */
    private void rateAndClose() {
        if (StreamItem.isLive(mStreamItem)) {
            if (!mStreamItem.isRated()) {
                if (StreamsDbHandler.getRating(this, Utility.getMyId(this), mStreamItem.getmStreamId()) != null) {
                    mStreamItem.setRated(true);
                }
            }
            if (!mStreamItem.isRated()) {
                toggleFragment(true, SimpleFullScreenFragment.MODE.rate);
            } else {
                doBackPressForce();
            }
        }
    }

    /**
     * Reached both from the player wrapper and from a terminated socket event. The flag makes sure
     * the dialog appears once, and its button leads to rateAndClose.
     */
    @Override
    public void onEnded() {
        if (!isStreamTerminated) {
            isStreamTerminated = true;
            AlertsHandler.showAlertDialog(this, String.format(getString(R.string.stream_terminated), mStreamItem.getmUser().getmName()), new AlertDialogInterface() {
                @Override
                public void onButtonSelected() {
                    rateAndClose();
                }
            });
        }
    }

    /**
     * Only the report item is handled. It opens the report fragment and returns true; any other
     * item returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.streaming_menu_item:
                toggleReportView();
                return true;
        }
        return false;
    }
}
