package com.brivonex.android.app.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.common.base.Preconditions;
import com.squareup.otto.Subscribe;
import com.brivonex.android.Exception.TmBroadcastException;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.CommentsRecyclerViewAdapter;
import com.brivonex.android.app.bus.BusProvider;
import com.brivonex.android.app.bus.TriggerConnectingEvent;
import com.brivonex.android.app.custom.HeartsView;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.ConfirmDialogInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.modal.BroadcastVideoProfileLevel;
import com.brivonex.android.app.modal.CommentModal;
import com.brivonex.android.app.rxjava.CommentReceivedEvent;
import com.brivonex.android.app.rxjava.RxJavaBus2;
import com.brivonex.android.app.rxjava.WzStatusUpdateEvent;
import com.brivonex.android.app.stream.StreamEvent;
import com.brivonex.android.app.stream.StreamsHandler;
import com.brivonex.android.app.stream.StreamsSocketHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.app.views.gocoder.AutoFocusListener;
import com.brivonex.android.app.views.gocoder.MultiStateButton;
import com.brivonex.android.app.views.gocoder.TimerView;
import com.wowza.gocoder.sdk.api.WowzaGoCoder;
import com.wowza.gocoder.sdk.api.android.graphics.WZTextManager;
import com.wowza.gocoder.sdk.api.broadcast.WZBroadcastConfig;
import com.wowza.gocoder.sdk.api.broadcast.WZBroadcastStat;
import com.wowza.gocoder.sdk.api.configuration.WZMediaConfig;
import com.wowza.gocoder.sdk.api.data.WZDataEvent;
import com.wowza.gocoder.sdk.api.data.WZDataItem;
import com.wowza.gocoder.sdk.api.data.WZDataMap;
import com.wowza.gocoder.sdk.api.devices.WZAudioDevice;
import com.wowza.gocoder.sdk.api.devices.WZCamera;
import com.wowza.gocoder.sdk.api.devices.WZCameraView;
import com.wowza.gocoder.sdk.api.encoder.WZEncoderAPI;
import com.wowza.gocoder.sdk.api.errors.WZError;
import com.wowza.gocoder.sdk.api.errors.WZStreamingError;
import com.wowza.gocoder.sdk.api.geometry.WZSize;
import com.wowza.gocoder.sdk.api.graphics.WZColor;
import com.wowza.gocoder.sdk.api.h264.WZProfileLevel;
import com.wowza.gocoder.sdk.api.status.WZState;
import com.wowza.gocoder.sdk.api.status.WZStatus;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * Implements the timer tick callback, the camera preview listener, and Consumer<Object> so the
 * RxJava bus can deliver status and comment events to accept.
 */
public class StreamBroadcastActivity extends GoCoderSDKActivityBase implements TimerView.OnTimerViewUpdatedInterface, WZCameraView.PreviewStatusListener,
        Consumer<Object> {
    private static final String TAG = "StreamBroadcastActivity";
    /**
     * Comments from other users for the current stream. Created on the first accepted comment and
     * only appended to afterwards; the adapter is given this same list.
     */
    private ArrayList<CommentModal> receivedCommentsList;
    /**
     * Created lazily by the first showReceivedComments call that has at least one comment; later
     * calls reuse it through changeData.
     */
    private CommentsRecyclerViewAdapter commentsRecyclerViewAdapter;

    /**
     * Thread type used for the end-broadcast thread; endBroadcastNow overrides run with an
     * anonymous subclass.
     */
    private static class MyThread extends Thread {
        @Override
        public void run() {
            super.run();
        }
    }


    /**
     * Fallback text for a 403 config response that carries no error string.
     */
    @BindString(R.string.went_wrong)
    String defaultErrorMessage;
    /**
     * Multi-line debug readout filled by showBroadCastStatus, hidden in live releases.
     */
    @BindView(R.id.broadcast_status_debug_tv)
    TextView broadcastStatusDebugTv;
    /**
     * Stays GONE until showReceivedComments has at least one comment to show.
     */
    @BindView(R.id.comments_container_rv)
    RecyclerView commentsContainerRecyclerView;
    /**
     * Header text for non-running states; hidden while RUNNING and on each timer tick.
     */
    @BindView(R.id.header_broadcast_status_tv)
    TextView mBroadcastStatusTV;
    /**
     * Debug text written by the three preview callbacks.
     */
    @BindView(R.id.wz_camera_preview_status)
    TextView wzCameraPreviewStatusTv;
    @BindView(R.id.timer_view) TimerView mTimerView;
    @BindView(R.id.stream_viewers_container) View mBroadcastViewerInfoContainer;
    @BindView(R.id.stream_viewers_count) TextView mBroadcastViewersCountTv;
    @BindView(R.id.stream_hearts_count) TextView mBroadcastHeartsCountTv;
    @BindView(R.id.wz_camera_preview) WZCameraView mWZCameraView;
    @BindView(R.id.btn_toggle_broadcast) MultiStateButton mBtnBroadcast;
    @BindView(R.id.btn_settings) MultiStateButton mBtnSettings;
    @BindView(R.id.btn_torch) MultiStateButton mBtnTorch;
    @BindView(R.id.btn_switch_camera) MultiStateButton mBtnSwitchCamera;
    @BindView(R.id.controls_container1) View mCameraControlsContainer1;
    @BindView(R.id.controls_container2) View mCameraControlsContainer2;
    /**
     * Visibility decided once in onCreate from the live-release check.
     */
    @BindView(R.id.debug_info_container) View mDebugInfoContainer;
    /**
     * Animated only when updateHeartsCount sees a higher count than before.
     */
    @BindView(R.id.hearts_container) HeartsView mHeartsView;


    /**
     * Created in initGoCoderDevices and registered as the config's audio broadcaster.
     */
    protected WZAudioDevice mWZAudioDevice = null;
    /**
     * Built once in onResume around mAutoFocusListener; onTouchEvent feeds it every touch.
     */
    protected GestureDetectorCompat mAutoFocusDetector = null;
    /**
     * Set only after the SDK and permissions are both present, so onResume keeps retrying
     * initGoCoderDevices until then.
     */
    private boolean mDevicesInitialized = false;
    private boolean mUIInitialized = false;
    /**
     * Last state applied by updateBroadCastStatus. It lets that method skip repeated states and
     * tell a first entry into RUNNING, or a departure from it, apart from a repeat.
     */
    private WZStatus mBroadcastStatus;
    /**
     * Formatted time of the first RUNNING transition; cleared by IDLE, STARTING, READY and
     * STOPPING and sent as ts_started in analytics.
     */
    private String mTimestampStarted;
    /**
     * True from the config request until its success or failure callback; while true
     * syncUIControlState disables the broadcast and settings buttons.
     */
    private boolean isFetchingBroadcastConfig;
    /**
     * True between onStop and onStart; a config response arriving in that window does not start a
     * broadcast.
     */
    private boolean mIsStopped;
    /**
     * Lets dialog, network and socket callbacks check whether the activity is still reachable
     * before using it.
     */
    private WeakReference<Activity> mActivityWeakReference;
    /**
     * Stream name taken from the server config (or a random fallback). Used to filter comments, to
     * name the stream, to create the socket handler and in every analytics map.
     */
    private String mBroadcastStreamId;
    /**
     * Zero disables the limit check in checkIfBroadcastLimitReached; parseBroadcastConfig sets it,
     * defaulting to 300 seconds.
     */
    private int mMaxBroadcastLimitSeconds = 0;
    /**
     * Latches once the limit fires and is never reset here, so the limit handling runs at most
     * once per activity instance.
     */
    private boolean isMaxTimeLimitReached = false;
    /**
     * Current end-broadcast thread; clearEndbroadcastThread interrupts it if alive and drops it.
     */
    private MyThread mEndBroadcastThread;
    /**
     * Watchdog posted 10000 ms after an end-broadcast thread starts; removed by
     * clearEndbroadcastThread.
     */
    private Runnable endBroadcastThreadInterruptRunnable;
    /**
     * The watchdog reads the thread through this reference, so it always checks the latest thread
     * started by endBroadcastNow.
     */
    private WeakReference<MyThread> mEndBroadcastThreadWeakReference;
    /**
     * Created lazily by getmStreamsSocketHandler.
     */
    private StreamsSocketHandler mStreamsSocketHandler;
    /**
     * Single main-looper handler; it must stay the same instance so removeCallbacks finds the
     * runnable that postDelayed added.
     */
    private Handler aHandler;
    /**
     * Last known hearts count, compared against new values to decide whether to animate.
     */
    private int mHeartsCount;
    private int mLiveViewerCount;
    private AutoFocusListener mAutoFocusListener;
    /**
     * Last measured send rate in kbps; zero until the first positive sample, and only added to
     * analytics when above zero.
     */
    private int runningBitrate = 0;
    /**
     * Cached GL ES version string; empty until showBroadCastStatus first reads the device
     * configuration.
     */
    private String glsVersion;
    private int reqGlsVersion;


    /**
     * Maps the resize-to-aspect preference to a scale mode value: 1 when it is true, 2 when it is
     * false or absent.
     */
    static public int getScaleMode(final SharedPreferences prefs) {
        return prefs.getBoolean("wz_video_resize_to_aspect", false) ? 1 : 2;
    }

    /**
     * Binds views, blocks screenshots and declares camera and microphone as the permissions the
     * base activity must obtain.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wz_encoder_v2);

        // Must run before any @BindView field is read, including mDebugInfoContainer at the end of
        // this method.
        ButterKnife.bind(this);
        Utility.disableScreenShot(this);


        // Weak self-reference read by callbacks that may outlive the activity.
        mActivityWeakReference = new WeakReference<>(this);

        // Initialize the array of required permissions
        mRequiredPermissions = new String[]{
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO
        };
        // Debug panel shows only outside live releases.
        mDebugInfoContainer.setVisibility(Utility.isLiveRelease() ? View.GONE : View.VISIBLE);
    }


    /**
     * RxJava bus entry point, subscribed in onResume and unregistered in onPause, so events only
     * arrive while resumed. Unknown event types are ignored.
     */
    @Override
    public void accept(Object object) throws Exception {
        if (object instanceof WzStatusUpdateEvent) {
            // Status events carry an error flag; onWzStatusUpdate handles both kinds.
            onWzStatusUpdate((WzStatusUpdateEvent) object);
        } else if (object instanceof CommentReceivedEvent) {
            TmLogger.d(TAG, "recived comment ");
            onCommentReceived(((CommentReceivedEvent) object).getCommentModal());
        }

    }

    /**
     * Accepts only comments from other users that belong to the stream being broadcast, then
     * appends and redraws the list.
     */
    private void onCommentReceived(CommentModal commentModal) {
        // Own comments are dropped first.
        if (Utility.stringCompare(commentModal.getCommenterUserId(), Utility.getMyId(this))) {
            return;
        }
        // Comments for any other stream id are dropped.
        if (!Utility.stringCompare(commentModal.getCommentStreamId(), mBroadcastStreamId)) {
            return;
        }
        TmLogger.d(TAG, commentModal.getCommentText());
        if (receivedCommentsList == null) {
            receivedCommentsList = new ArrayList<>();
        }
        receivedCommentsList.add(commentModal);
        showReceivedComments();
    }

    /**
     * Shows or hides the comment list and keeps it scrolled to the newest entry.
     */
    private void showReceivedComments() {
        // An absent or empty list hides the view and builds nothing.
        if (receivedCommentsList == null || receivedCommentsList.size() == 0) {
            commentsContainerRecyclerView.setVisibility(View.GONE);
            return;
        }
        commentsContainerRecyclerView.setVisibility(View.VISIBLE);
        if (commentsRecyclerViewAdapter == null) {
            TmLogger.d(TAG, "creating comment list first time " + receivedCommentsList.size());
            // Vertical list stacked from the end, so new comments appear at the bottom.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            layoutManager.setStackFromEnd(true);
            commentsContainerRecyclerView.setLayoutManager(layoutManager);
            commentsRecyclerViewAdapter = new CommentsRecyclerViewAdapter(this, receivedCommentsList, true, true, getEventInfo("showReceivedComments"));
            commentsContainerRecyclerView.setAdapter(commentsRecyclerViewAdapter);
        } else {
            TmLogger.d(TAG, "updating comment list " + receivedCommentsList.size());
            // Later calls pass the same list object to the existing adapter instead of creating a
            // new one.
            commentsRecyclerViewAdapter.changeData(receivedCommentsList);
        }
        // Scrolls to the last index; with 3 comments that is position 2.
        commentsContainerRecyclerView.scrollToPosition(receivedCommentsList.size() - 1);
    }

    /**
     * Subscribes to the bus, retries UI and device setup, then configures and starts or resumes
     * the preview only when the SDK exists and permissions are granted.
     */
    protected void onResume() {
        super.onResume();

        // Registration and both subscriptions are undone by unregister in onPause.
        RxJavaBus2.getInstance().register(this);
        RxJavaBus2.getInstance().subscribe(this, WzStatusUpdateEvent.class, this, true);
        RxJavaBus2.getInstance().subscribe(this, CommentReceivedEvent.class, this, true);

        // UI setup must precede device setup so the preview listener is attached before the camera
        // view is used.
        if (!mUIInitialized)
            initUIControls();
        if (!mDevicesInitialized)
            initGoCoderDevices();

        if (sGoCoderSDK != null && mPermissionsGranted) {
            // Get the current
            // shared preferences
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

            // The camera view takes the same config object that parseBroadcastConfig later fills
            // in.
            mWZCameraView.setCameraConfig(mWZBroadcastConfig);
            // Set the preview scale mode
            mWZCameraView.setScaleMode(getScaleMode(sharedPrefs));
            mWZCameraView.setVideoBackgroundColor(WZColor.DARKGREY);
            // Start the camera preview display
            if (mWZBroadcastConfig.isVideoEnabled()) {
                // A preview paused in onPause is resumed rather than started again.
                if (mWZCameraView.isPreviewPaused())
                    mWZCameraView.onResume();
                else
                    mWZCameraView.startPreview();
                // Reattaches the camera view that onPause detached from the autofocus listener.
                if (mAutoFocusListener != null) {
                    mAutoFocusListener.setCameraView(mWZCameraView);
                }
            }

            // show the broadcastConfig info
            showBroadCastStatus();
        }
        // Brings buttons and header to the idle layout; updateBroadCastStatus ignores it when IDLE
        // is already the recorded state.
        syncUIControlState(new WZStatus(WZState.IDLE));
        // The gesture detector and listener are built once and kept across resumes.
        if (sGoCoderSDK != null && mWZCameraView != null) {
            // Create a gesture detector to handle onTouch messages
            if (mAutoFocusDetector == null) {
                if (mAutoFocusListener == null)
                    mAutoFocusListener = new AutoFocusListener(this, mWZCameraView);
                mAutoFocusDetector = new GestureDetectorCompat(this, mAutoFocusListener);
            }
            // Set the camera focus mode
            WZCamera activeCamera = mWZCameraView.getCamera();
            if (activeCamera != null && activeCamera.hasCapability(3)) {
                activeCamera.setFocusMode(3);
            }
        }
    }


    /**
     * Unregisters bus events before pausing, detaches the camera from autofocus, clears SDK text
     * overlays and pauses the preview for onResume to pick up.
     */
    protected void onPause() {
        RxJavaBus2.getInstance().unregister(this);
        super.onPause();

        // Remove camera event listeners
        if (mAutoFocusListener != null)
            mAutoFocusListener.setCameraView(null);

        // Stop any active preview
        if (mWZCameraView != null) {
            // Stop the preview if it's started
            WZTextManager.getInstance().clear();
            mWZCameraView.onPause();
        }
    }

    @Override
    protected void onStop() {
        mIsStopped = true;
        // Leaving the foreground ends a live or connecting broadcast without asking.
        if (isBroadcastRunning() || isBroadcastConnecting()) {
            // Status events are not received after onPause, so the STOPPING transition is applied here.
            updateBroadCastStatus(new WZStatus(WZState.STOPPING), false);
            endBroadcastNow(false);
        }
        stopRunnables();
        // Pairs with the register call in onStart.
        BusProvider.getInstance().unregister(this);
        super.onStop();
    }

    /**
     * Registers the Otto bus for socket and stream events and clears the stopped flag before the
     * base class starts.
     */
    @Override
    protected void onStart() {
        BusProvider.getInstance().register(this);
        mIsStopped = false;
        super.onStart();
    }


    /**
     * Logs the back press; a running broadcast needs confirmation, while any other state,
     * including connecting, leaves at once.
     */
    public void onBackPressed() {
        HashMap<String, String> eventInfo = getEventInfo("onBackPressed");
        eventInfo.put("isBroadcastRunning", String.valueOf(isBroadcastRunning()));
        BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0, "back_pressed", eventInfo);
        if (isBroadcastRunning()) {
            endBroadcastPrepare(true);
        } else
            doBackPressForce();

    }

    /**
     * False when no broadcast object exists.
     */
    private boolean isBroadcastRunning() {
        return mWZBroadcast != null && mWZBroadcast.getStatus().isRunning();
    }

    /**
     * STARTING or READY count as connecting; onStop ends these as well as running broadcasts.
     */
    private boolean isBroadcastConnecting() {
        return mWZBroadcast != null && (mWZBroadcast.getStatus().getState() == WZState.STARTING
                || mWZBroadcast.getStatus().getState() == WZState.READY);
    }

    /**
     * When Utility.isRootActivity reports true, the broadcasts list is started before the normal
     * back handling finishes this screen.
     */
    private void doBackPressForce() {
        if (Utility.isRootActivity(this))
            ActivityHandler.startMyBroadcastsActivity(this);
        super.onBackPressed();
    }

    private void stopRunnables() {
        clearEndbroadcastThread();
    }

    /**
     * Removes the pending watchdog from the main handler, interrupts a live end thread and forgets
     * both. updateBroadCastStatus calls it on IDLE, STARTING, READY and RUNNING, which cancels the
     * watchdog once the SDK reports a new state.
     */
    private void clearEndbroadcastThread() {
        if (endBroadcastThreadInterruptRunnable != null)
            getMainHandler().removeCallbacks(endBroadcastThreadInterruptRunnable);
        endBroadcastThreadInterruptRunnable = null;
        if (mEndBroadcastThread != null && mEndBroadcastThread.isAlive())
            mEndBroadcastThread.interrupt();
        mEndBroadcastThread = null;
    }

    @Subscribe
    public void onSocketConnectionEvent(TriggerConnectingEvent triggerConnectingEvent) {
        // No handler is created before a stream id is known.
        if (mStreamsSocketHandler == null && !Utility.isSet(mBroadcastStreamId))
            return;
        // Creates the socket handler on first use with the current stream id, then passes the
        // socket state and whether a broadcast is running.
        getmStreamsSocketHandler().onSocketStatusUpdate(triggerConnectingEvent.getSocketState(), isBroadcastRunning());
    }

    /**
     * Switches to the next camera. The torch button is reset off and disabled first, and
     * re-enabled with the new camera's real torch state only if it passes the same capability
     * check syncUIControlState uses for the torch.
     */
    @OnClick(R.id.btn_switch_camera)
    public void onSwitchCamera(View v) {
        if (mWZCameraView == null)
            return;
        mBtnTorch.setState(false);
        mBtnTorch.setEnabled(false);
        // Switch to the next available camera
        WZCamera newCamera = mWZCameraView.switchCamera();
        if (newCamera != null) {
            // Set the camera focus mode
            if (newCamera.hasCapability(3)) {
                newCamera.setFocusMode(3);
            }
            if (newCamera.hasCapability(1)) {
                mBtnTorch.setState(newCamera.isTorchOn());
                mBtnTorch.setEnabled(true);
            }
            // Analytics fire only when a camera was actually returned by the switch.
            BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "click", 0, "camera",
                    getEventInfo("onSwitchCamera"));
        }
    }

    /**
     * The button's toggled state is the value written to the camera, so button and torch stay in
     * step.
     */
    @OnClick(R.id.btn_torch)
    public void onToggleTorch(View v) {
        if (mWZCameraView == null)
            return;
        // Toggle the state of the torch
        mWZCameraView.getCamera().setTorchOn(mBtnTorch.toggleState());
        HashMap<String, String> eventInfo = getEventInfo("onToggleTorch");
        eventInfo.put("torch_on", String.valueOf(mBtnTorch.isOn()));
        BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "click", 0, "torch",
                eventInfo);
    }

    /**
     * Every touch goes to the autofocus gesture detector first; the return value still comes from
     * the default handling.
     */
    public boolean onTouchEvent(MotionEvent event) {

        if (mAutoFocusDetector != null) {
            mAutoFocusDetector.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }


    /**
     * Attaches the preview listener and marks the UI as initialized even without an SDK; in that
     * case the SDK's last error is sent to Crashlytics.
     */
    protected void initUIControls() {

        // Register for UI events

        mWZCameraView.setPreviewReadyListener(this);

        // Set our ready flag
        mUIInitialized = true;

        if (sGoCoderSDK == null) {
            WZError configError = WowzaGoCoder.getLastError();
            Crashlytics.logException(new TmBroadcastException(configError.getErrorDescription()));
        }
    }

    /**
     * Same as the two-argument form with finishOnIdle false, so an IDLE status here never closes
     * the screen.
     */
    @SuppressWarnings("unQualifiedStaticUsage")
    private boolean syncUIControlState(WZStatus wzStatus) {
        return syncUIControlState(wzStatus, false);
    }

    /**
     * Enables or disables the broadcast, settings, camera and torch buttons, starts, stops or
     * hides the timer, and then applies wzStatus to the header. Returns true when controls were
     * disabled.
     */
    @SuppressWarnings("deprecation")
    private boolean syncUIControlState(WZStatus wzStatus, boolean finishOnIdle) {
        // Disabled while a config request is in flight, when no broadcast exists, or when the
        // broadcast is neither idle nor running (for example STARTING, READY or STOPPING).
        boolean disableControls =
                isFetchingBroadcastConfig
                        || mWZBroadcast == null
                        || (!mWZBroadcast.getStatus().isIdle() && !mWZBroadcast.getStatus().isRunning());

        // Enable/Disable the broadcast button based on the broadcaster state
        if (disableControls) {
            if (mBtnBroadcast != null) {
                mBtnBroadcast.setEnabled(false);
            }
            if (mBtnSettings != null) {
                mBtnSettings.setEnabled(false);
            }
        } else {
            if (mBtnBroadcast != null) {
                // The button shows the stop state exactly when running, and settings are locked
                // during a broadcast.
                mBtnBroadcast.setState(isBroadcastRunning());
                mBtnBroadcast.setEnabled(true);
            }
            if (mBtnSettings != null) {
                mBtnSettings.setEnabled(!isBroadcastRunning());
            }
        }

        if (disableControls) {
            mBtnSwitchCamera.setEnabled(false);
            mBtnTorch.setEnabled(false);
        } else {
            boolean wasRunning = isBroadcastRunning();
            // Camera buttons need video enabled and at least one camera; initGoCoderDevices
            // disables video when none is found.
            boolean enableCameraButtons = (mWZBroadcastConfig.isVideoEnabled() && mWZCameraView.getCameras().length > 0);
            // only enable torch when there is an active camera
            if (enableCameraButtons) {
                WZCamera activeCamera = mWZCameraView.getCamera();
                boolean enableTorchButton = (activeCamera != null && activeCamera.hasCapability(1));
                mBtnTorch.setEnabled(enableTorchButton);
                if (enableTorchButton) {
                    mBtnTorch.setState(activeCamera.isTorchOn());
                }

                // only enable camera switching button if there is at least one camera
                mBtnSwitchCamera.setEnabled(mWZCameraView.getCameras().length > 0);
            } else {
                mBtnSwitchCamera.setEnabled(false);
                mBtnTorch.setEnabled(false);
            }

            // Starts the timer on the first sync that sees a running broadcast, stops it once the
            // broadcast is idle, and otherwise hides it when not running. A running broadcast with
            // a running timer matches no branch and is left alone.
            if (wasRunning && !mTimerView.isRunning()) {
                mTimerView.setOnTimerViewUpdatedInterface(this);
                mTimerView.startTimer();
            } else if (mWZBroadcast.getStatus().isIdle() && mTimerView.isRunning()) {
                mTimerView.setOnTimerViewUpdatedInterface(null);
                mTimerView.stopTimer();
            } else if (!isBroadcastRunning()) {
                mTimerView.setOnTimerViewUpdatedInterface(null);
                mTimerView.setVisibility(View.GONE);
            }

        }
        // Runs even when controls are disabled, with the status passed in rather than the SDK's.
        // fetchBroadcastConfig passes STARTING while the SDK is still idle, so the header shows
        // Connecting... during the request.
        updateBroadCastStatus(wzStatus, finishOnIdle);

        return disableControls;
    }


    /**
     * Idle starts the config fetch, after a network-class check; any other state asks to stop. The
     * button is disabled outside idle and running, so the stop path is reached while running.
     */
    @OnClick(R.id.btn_toggle_broadcast)
    public void onToggleBroadcast() {
        if (mWZBroadcast == null)
            return;

        // Start streaming
        if (mWZBroadcast.getStatus().isIdle()) {
            BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "click", 0, "start",
                    getEventInfo("onToggleBroadcast"));

            if (Utility.isNetworkClassReadyforStream(this))
                fetchBroadcastConfig();
            else {
                BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0,
                        "error", getEventInfo("onToggleBroadcast",
                                "no_enough_bandwidth"));
                AlertsHandler.showMessage(this, R.string.no_enough_bandwidth);
            }

        }
        // Stop streaming
        else {
            BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "click", 0, "stop",
                    getEventInfo("onToggleBroadcast"));
            endBroadcastPrepare(false);
        }
    }


    /**
     * Shows a stop confirmation; confirming ends the broadcast via endBroadcastNow, and cancelling
     * only records analytics.
     */
    private void endBroadcastPrepare(boolean isOnBackPressed) {
        mEndBroadcastThread = null;
        AlertsHandler.showConfirmDialog(this, R.string.broadcast, R.string.stop_broadcast_warning, R.string.end, new ConfirmDialogInterface() {
            @Override
            public void onPositiveButtonSelected() {
                HashMap<String, String> eventInfo = getEventInfo("endBroadcastPrepare");
                eventInfo.put("isOnBackPressed", String.valueOf(isOnBackPressed));
                if (mActivityWeakReference.get() != null)
                    BrivoNexTrackEvent.trackEvent(mActivityWeakReference.get(), "broadcast_stream", "broadcast", 0,
                            "stop_confirmed", eventInfo);
                endBroadcastNow(isOnBackPressed);
            }

            @Override
            public void onNegativeButtonSelected() {
                HashMap<String, String> eventInfo = getEventInfo("endBroadcastPrepare");
                eventInfo.put("isOnBackPressed", String.valueOf(isOnBackPressed));
                if (mActivityWeakReference.get() != null)
                    BrivoNexTrackEvent.trackEvent(mActivityWeakReference.get(), "broadcast_stream", "broadcast", 0,
                            "stop_cancelled", eventInfo);
            }
        });
    }

    /**
     * Runs the inherited endBroadcast on a minimum-priority background thread so the main thread
     * does not wait on it, and arms a 10000 ms watchdog. Back-press callers leave the screen right
     * away without waiting for the SDK.
     */
    private void endBroadcastNow(boolean isOnBackPressed) {
        mEndBroadcastThread = new MyThread() {
            @Override
            public void run() {
                setPriority(MIN_PRIORITY);
                TmLogger.e(TAG, "Starting end broadcast in thread " + getId());
                endBroadcast();
            }
        };
        mEndBroadcastThread.setPriority(Thread.MIN_PRIORITY);
        mEndBroadcastThread.start();
        // Refreshed on each call so an earlier watchdog runnable, which is reused below, checks
        // the newest thread.
        mEndBroadcastThreadWeakReference = new WeakReference<>(mEndBroadcastThread);
        // Interrupts the end broadcast thread and finishes the activity if it is still alive after the delay
        if (endBroadcastThreadInterruptRunnable == null) {
            endBroadcastThreadInterruptRunnable = new Runnable() {
                @Override
                public void run() {
                    TmLogger.e(TAG, "checking end broadcast");
                    MyThread myThread = mEndBroadcastThreadWeakReference.get();
                    if (myThread != null && myThread.isAlive()) {
                        Activity activity = mActivityWeakReference.get();
                        if (activity != null)
                            BrivoNexTrackEvent.trackEvent(activity, "broadcast_stream", "broadcast", 0,
                                    "error", getEventInfo("endBroadcastThreadInterruptRunnable",
                                            "end broadcast still active after 10000ms"));
                        TmLogger.e(TAG, "end broadcast still active. interrupting thread " + myThread.getId());
                        myThread.interrupt();
                        if (activity != null)
                            activity.finish();
                    }
                }
            };
        }
        // If the SDK reports a new state within 10 s, clearEndbroadcastThread removes this
        // callback. Otherwise a still-alive thread is interrupted and the activity finishes.
        getMainHandler().postDelayed(endBroadcastThreadInterruptRunnable, 10000L);
        if (isOnBackPressed)
            doBackPressForce();
    }

    /**
     * Requests stream settings with action=initiate. The flag is set before the request and
     * cleared in both callbacks, and the STARTING sync after the call disables the controls while
     * the request is pending.
     */
    @SuppressWarnings("unQualifiedStaticUsage")
    private void fetchBroadcastConfig() {
        Map<String, String> requestDataMap = new HashMap<>();
        requestDataMap.put("action", "initiate");
        isFetchingBroadcastConfig = true;
        OkHttpHandler.httpGet(this, ConstantsUrls.getStreamApiUrl(), requestDataMap,
                new CustomOkHttpResponseHandler(this, "broadcast_stream", "broadcast", "page_load_initiate", getEventInfo("fetchBroadcastConfig")) {

                    @Override
                    public void onRequestSuccess(JSONObject response) {
                        isFetchingBroadcastConfig = false;
                        // The outcome comes from the responseCode field in the JSON body; a
                        // missing field reads as 0 and lands in the default branch.
                        int responseCode = response.optInt("responseCode");

                        switch (responseCode) {
                            case 200:
                                TmLogger.d(TAG, "fetchBroadcastConfig : Success");
                                // A false result means the config was incomplete or startBroadcast
                                // was rejected, so the UI returns to IDLE. On success, the state
                                // is left to SDK callbacks. A config arriving after onStop starts
                                // nothing.
                                if (mIsStopped || !parseBroadcastConfig(response))
                                    syncUIControlState(new WZStatus(WZState.IDLE));

                                break;
                            // Shows the server's error text, or the bound fallback when it is
                            // empty, then returns the UI to idle.
                            case 403:
                                String errorMsg = response.optString("error");
                                errorMsg = Utility.isSet(errorMsg) ? errorMsg : defaultErrorMessage;
                                if (mActivityWeakReference.get() != null) {
                                    AlertsHandler.showMessage(mActivityWeakReference.get(), errorMsg);
                                    BrivoNexTrackEvent.trackEvent(mActivityWeakReference.get(), "broadcast_stream", "broadcast", 0,
                                            "error", getEventInfo("parseBroadcastConfig",
                                                    403 + ":" + errorMsg, false));
                                }
                                syncUIControlState(new WZStatus(WZState.IDLE));
                                break;

                            // Any other code, such as 500 or a missing 0, shows the generic
                            // message and is tracked with that code as the error.
                            default:
                                if (mActivityWeakReference.get() != null) {
                                    AlertsHandler.showMessage(mActivityWeakReference.get(), R.string.went_wrong);
                                    BrivoNexTrackEvent.trackEvent(mActivityWeakReference.get(), "broadcast_stream", "broadcast", 0,
                                            "error", getEventInfo("parseBroadcastConfig",
                                                    String.valueOf(response.optInt("responseCode", 0)), false));
                                }
                                syncUIControlState(new WZStatus(WZState.IDLE));
                        }
                    }

                    // Network or parse failure: logs to Crashlytics and returns the UI to idle
                    // without showing a message.
                    @Override
                    public void onRequestFailure(Exception exception) {
                        isFetchingBroadcastConfig = false;
                        TmLogger.e(TAG, "fetchBroadcastConfig : FAILURE");
                        TmLogger.e(TAG, exception.toString());
                        Crashlytics.logException(exception);

                        syncUIControlState(new WZStatus(WZState.IDLE));
                    }
                });
        syncUIControlState(new WZStatus(WZState.STARTING));
    }

    /**
     * Copies the server response into the shared broadcast config and starts the broadcast.
     * Sections are applied in order and the method returns false at the first missing one, so
     * earlier sections stay written; for example, stream settings are already set when
     * media_config is absent.
     */
    private boolean parseBroadcastConfig(JSONObject response) {
        if (response == null) {
            AlertsHandler.showMessage(this, R.string.went_wrong);
            return false;
        }
        TmLogger.d(TAG, response.toString());
        // Alias of the inherited config, so every setter below changes the object the camera view
        // and SDK use.
        WZBroadcastConfig wzBroadcastConfig = mWZBroadcastConfig;

        JSONObject streamConfigJson = response.optJSONObject("stream_config");
        if (streamConfigJson == null) {
            AlertsHandler.showMessage(this, R.string.went_wrong);
            BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0,
                    "error", getEventInfo("parseBroadcastConfig",
                            "streamConfigJson is null", false));
            return false;
        }

        // Each stream value falls back to a built-in default when its key is absent.
        wzBroadcastConfig.setApplicationName(streamConfigJson.optString("app_name", "DemoLive"));
        wzBroadcastConfig.setPortNumber(streamConfigJson.optInt("port", 1935));
        wzBroadcastConfig.setHostAddress(streamConfigJson.optString("host", "stream1.example"));
        // Without a stream_id the stream name is a random number from 0 to 99999 as text, and
        // comment filtering and the socket use that same value.
        mBroadcastStreamId = streamConfigJson.optString("stream_id", String.valueOf(new Random().nextInt(100000)));
        wzBroadcastConfig.setStreamName(mBroadcastStreamId);
        // Defaults to 300 seconds; a value of 0 from the server turns off the limit check.
        mMaxBroadcastLimitSeconds = streamConfigJson.optInt("max_broadcast_limit_seconds", 300);


        JSONObject mediaConfigJson = response.optJSONObject("media_config");
        if (mediaConfigJson == null) {
            AlertsHandler.showMessage(this, R.string.went_wrong);
            BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0,
                    "error", getEventInfo("parseBroadcastConfig",
                            "mediaConfigJson is null", false));
            return false;
        }

        wzBroadcastConfig.setVideoEnabled(true);
        // Only 720 selects 1280x720; any other value, including the default 480 or 1080, keeps
        // 640x480.
        int allowedResolution = mediaConfigJson.optInt("allowed_resolutions", 480);
        WZMediaConfig allowedWZMediaConfig = WZMediaConfig.FRAME_SIZE_640x480;
        if (allowedResolution == 720) {
            allowedWZMediaConfig = WZMediaConfig.FRAME_SIZE_1280x720;
        }
        wzBroadcastConfig.setVideoFrameWidth(allowedWZMediaConfig.getVideoFrameWidth());
        wzBroadcastConfig.setVideoFrameHeight(allowedWZMediaConfig.getVideoFrameHeight());
        // Key frame interval, frame rate and bitrate default to the chosen preset's values.
        wzBroadcastConfig.setVideoKeyFrameInterval(mediaConfigJson.optInt("key_frame_interval", allowedWZMediaConfig.getVideoKeyFrameInterval()));
        wzBroadcastConfig.setVideoFramerate(mediaConfigJson.optInt("frame_rate", allowedWZMediaConfig.getVideoFramerate()));
        wzBroadcastConfig.setVideoBitRate(mediaConfigJson.optInt("video_bitrate_kbps", allowedWZMediaConfig.getVideoBitRate()));
        // An absent allow_abr reads as false, leaving adaptive bitrate off.
        wzBroadcastConfig.setABREnabled(mediaConfigJson.optBoolean("allow_abr"));
        // The profile_level string is mapped through BroadcastVideoProfileLevel to the numeric
        // level the SDK takes.
        int videoProfileLevelValue = BroadcastVideoProfileLevel.getBroadcastVideoProfileLevelFromString(mediaConfigJson.optString("profile_level")).value();
        wzBroadcastConfig.setVideoProfileLevel(new WZProfileLevel(videoProfileLevelValue));
        wzBroadcastConfig.setFrameRateLowBandwidthSkipCount(mediaConfigJson.optInt("frame_rate_skip_count", 8));
        // The percentage becomes a fraction; the default 50 gives 0.5f, and dividing by 100.0f
        // keeps the fraction from truncating to zero.
        wzBroadcastConfig.setLowBandwidthScalingFactor(mediaConfigJson.optInt("low_bandwidth_scaling_factor_percent", 50) / 100.0f);
        wzBroadcastConfig.setFrameBufferSizeMultiplier(mediaConfigJson.optInt("frame_buffer_size_multipler", 2));

        // A socket_config section must be present even though the stream has already been
        // configured above.
        JSONObject socketConfigJson = response.optJSONObject("socket_config");
        if (socketConfigJson == null) {
            AlertsHandler.showMessage(this, R.string.went_wrong);
            return false;
        }
        String socketConnectionRoomId = socketConfigJson.optString("socket_room_id");
        // The return value reports whether startBroadcast accepted the config.
        return prepareBroadcast();
    }


    /**
     * Adds fixed audio settings and optional session credentials to the config, refreshes the
     * debug readout, and starts the broadcast. A non-null validation error from startBroadcast is
     * logged and turns into false.
     */
    public boolean prepareBroadcast() {
        WZBroadcastConfig broadcastConfig = this.mWZBroadcastConfig;
        // Set the video orientation
        broadcastConfig.setOrientationBehavior(2);

        // Enable audio broadcast
        broadcastConfig.setAudioEnabled(true);

        // Set the audio sample rate
        broadcastConfig.setAudioSampleRate(44100);

        // Make the broadcast mono
        broadcastConfig.setAudioChannels(1);

        // Set the audio bit rate
        broadcastConfig.setAudioBitRate(64000);


        // Web authorization information if required

        // Create a data map that will be used to pass authorization information
        WZDataMap connectionParameters = new WZDataMap();

        // The session id and user id are attached together and only when a session id is stored;
        // otherwise setConnectionParameters is not called.
        String phpSessionId = SPHandler.getString(this, "PHPSESSID");
        String myId = Utility.getMyId(this);
        if (Utility.isSet(phpSessionId)) {
            connectionParameters.put("PHPSESSID", new WZDataItem(phpSessionId));
            connectionParameters.put("USERID", new WZDataItem(myId));
            broadcastConfig.setConnectionParameters(connectionParameters);
        }

        // Refreshes the debug panel so it shows the config just applied.
        showBroadCastStatus();


        BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0,
                "prepare_complete", getEventInfo("prepareBroadcast"));
        WZStreamingError configValidationError = startBroadcast();
        if (configValidationError != null) {
            Crashlytics.logException(new TmBroadcastException(configValidationError.getErrorDescription()));
            return false;
        }

        return true;
    }

    @SuppressWarnings("unQualifiedStaticUsage")
    private HashMap<String, String> getEventInfo(String from) {
        return getEventInfo(from, null, true);
    }

    @SuppressWarnings("unQualifiedStaticUsage")
    private HashMap<String, String> getEventInfo(String from, String error) {
        return getEventInfo(from, error, true);
    }

    /**
     * Builds the analytics map shared by every event. Stream id, start time and error are added
     * only when set, and broadcast details only when isShowBroadCastInfo is true; a 640x480 config
     * gives dimension "640X480".
     */
    @SuppressWarnings("unQualifiedStaticUsage")
    private HashMap<String, String> getEventInfo(String from, String error, boolean isShowBroadCastInfo) {
        HashMap<String, String> eventInfo = new HashMap<>();
        if (Utility.isSet(mBroadcastStreamId))
            eventInfo.put("stream_id", mBroadcastStreamId);
        if (Utility.isSet(mTimestampStarted))
            eventInfo.put("ts_started", mTimestampStarted);
        eventInfo.put("ts_current", TimeUtils.getFormattedTime());
        if (Utility.isSet(error))
            eventInfo.put("error", error);
        eventInfo.put("from", from);
        if (isShowBroadCastInfo) {
            if (mWZBroadcastConfig != null) {
                eventInfo.put("bitrate", String.valueOf(mWZBroadcastConfig.getVideoBitRate()));
                eventInfo.put("dimension", mWZBroadcastConfig.getVideoFrameWidth() + "X" + mWZBroadcastConfig.getVideoFrameHeight());
                eventInfo.put("framerate", String.valueOf(mWZBroadcastConfig.getVideoFramerate()));
            }
            // Running bitrate is left out until updateRunningBitrate has stored a positive sample.
            if (runningBitrate > 0)
                eventInfo.put("bitrate_running", String.valueOf(runningBitrate));
            // Camera facing and id come from the live camera; the preview callbacks pass false and
            // supply their own camera fields instead.
            if (mWZCameraView != null && mWZCameraView.getCamera() != null) {
                eventInfo.put("camera", mWZCameraView.getCamera().isFront() ? "front" : "back");
                eventInfo.put("camera_id", String.valueOf(mWZCameraView.getCamera().getCameraId()));
            }
        }
        eventInfo.put("device_name", Utility.getDeviceName());
        return eventInfo;
    }


    public void onSettings(View v) {
        // Ensure the GoCoder SDK is activated
        if (sGoCoderSDK == null)
            return;

        if (mWZCameraView != null)
            getVideoConfigs(mWZCameraView);

        WZProfileLevel[] profileLevels = WZEncoderAPI.getProfileLevels();
        if (profileLevels.length > 1)
            Arrays.sort(profileLevels);

    }


    ////////////// Devices //////////////


    protected void initGoCoderDevices() {
        // Make sure all permissions have been authorized
        if (sGoCoderSDK != null && mPermissionsGranted) {
            // create video source
            if (mWZCameraView != null) {
                // With no cameras, video is disabled, so onResume skips the preview and
                // syncUIControlState keeps the camera buttons off; audio is still attached.
                int availableCameras = mWZCameraView.getCameras().length;

                if (availableCameras > 0) {
                    // Set the video broadcaster in the broadcast config
                    mWZBroadcastConfig.setVideoBroadcaster(mWZCameraView);
                } else {
                    Crashlytics.logException(new TmBroadcastException("Could not detect or gain access to any cameras on this device"));
                    BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0,
                            "devices_initialization_error", getEventInfo("initGoCoderDevices",
                                    "availableCameras is 0"));
                    mWZBroadcastConfig.setVideoEnabled(false);
                }
            } else {
                BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0,
                        "devices_initialization_error", getEventInfo("initGoCoderDevices",
                                "mWZCameraView is null"));
                // A missing camera view also disables video rather than failing.
                mWZBroadcastConfig.setVideoEnabled(false);
            }

            // create audio source
            mWZAudioDevice = new WZAudioDevice();
            // Set the audio broadcaster in the broadcast config
            mWZBroadcastConfig.setAudioBroadcaster(mWZAudioDevice);

            // Initialization of the devices is complete.  Set the associated flag
            mDevicesInitialized = true;
            // Only this success path sets mDevicesInitialized, so the error paths below are
            // retried on the next onResume.
            BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0,
                    "devices_initialized", getEventInfo("initGoCoderDevices"));
        } else if (sGoCoderSDK == null) {
            // Without the SDK nothing is created; the failure is only tracked.
            BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0,
                    "devices_initialization_error", getEventInfo("initGoCoderDevices",
                            "sGoCoderSDK is null"));
        } else if (!mPermissionsGranted) {
            // Without permissions the screen cannot broadcast, so it shows a toast and finishes.
            BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0,
                    "devices_initialization_error", getEventInfo("initGoCoderDevices",
                            "mPermissionsGranted is false"));
            AlertsHandler.showToast(this, R.string.permissions_not_granted);
            finish();
        }
    }


    ////////////// StatusCallback //////////////

    public void onWZStatus(final WZStatus goCoderStatus) {
        // A successful status transition has been reported by the GoCoder SDK
        Log.d(TAG, "onWZStatus : " + WZState.toLabel(goCoderStatus.getState()));
        // The status is not handled here; it is posted to the RxJava bus, where accept picks it up
        // and onWzStatusUpdate applies it.
        Utility.fireRxJavaEvent(new WzStatusUpdateEvent(goCoderStatus, false));
    }

    public void onWZError(final WZStatus goCoderStatus) {
        TmLogger.d(TAG, "onWZError : " + goCoderStatus.toString());
        // Same route as onWZStatus, flagged as an error so onWzStatusUpdate tracks and reports it.
        Utility.fireRxJavaEvent(new WzStatusUpdateEvent(goCoderStatus, true));
    }


    ////////////// MainThread Handlers //////////////

    private void updateBroadCastStatus(WZStatus goCoderStatus, boolean finishOnIdle) {
        // The first call creates the holder for the last applied state.
        if (mBroadcastStatus == null)
            mBroadcastStatus = new WZStatus();

        // A null status or the same state as last time does nothing, so each state's analytics
        // event fires once per transition; RUNNING followed by RUNNING is a no-op.
        if (goCoderStatus == null || goCoderStatus.getState() == mBroadcastStatus.getState())
            return;

        HashMap<String, String> eventInfo = getEventInfo("updateBroadCastStatus");

        Log.d(TAG, "updateBroadCastStatus : " + goCoderStatus.getState() + ":" + WZState.toLabel(goCoderStatus.getState()));
        // States not listed here only re-show the control containers and are recorded below.
        switch (goCoderStatus.getState()) {
            case WZState.IDLE:
                mTimestampStarted = null;
                clearEndbroadcastThread();
                mTimerView.setVisibility(View.GONE);
                mBroadcastViewerInfoContainer.setVisibility(View.GONE);
                mBroadcastStatusTV.setVisibility(View.VISIBLE);
                mBroadcastStatusTV.setText("Ready to Stream");
                BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0,
                        "broadcast_status_idle", eventInfo);
                // finishOnIdle is true only for SDK status events from onWzStatusUpdate, so an
                // SDK-reported end closes the screen, while IDLE after a failed config fetch keeps
                // it open.
                if (finishOnIdle) doBackPressForce();
                break;
            case WZState.STARTING:
                mTimestampStarted = null;
                clearEndbroadcastThread();
                mTimerView.setVisibility(View.GONE);
                mBroadcastViewerInfoContainer.setVisibility(View.GONE);
                mBroadcastStatusTV.setVisibility(View.VISIBLE);
                mBroadcastStatusTV.setText("Connecting...");
                BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0,
                        "broadcast_status_starting", eventInfo);
                break;
            case WZState.READY:
                mTimestampStarted = null;
                clearEndbroadcastThread();
                mTimerView.setVisibility(View.GONE);
                mBroadcastViewerInfoContainer.setVisibility(View.GONE);
                mBroadcastStatusTV.setVisibility(View.VISIBLE);
                mBroadcastStatusTV.setText("Connected");
                BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0,
                        "broadcast_status_ready", eventInfo);
                break;
            case WZState.RUNNING:
                // Reaching RUNNING cancels any pending end-broadcast watchdog.
                clearEndbroadcastThread();
                mBroadcastStatusTV.setVisibility(View.GONE);
                mTimerView.setVisibility(View.VISIBLE);
                mBroadcastViewerInfoContainer.setVisibility(View.VISIBLE);

                // Only on entering RUNNING from another state: reset counters, join the socket
                // room, and stamp the start time once.
                if (mBroadcastStatus.getState() != WZState.RUNNING) {
                    updateLiveViewerCount(0);
                    updateHeartsCount(0);
                    getmStreamsSocketHandler().joinRoom();
                    mTimestampStarted = TimeUtils.getFormattedTime();
                }
                if (mWZBroadcast != null) {
                    WZBroadcastStat broadcastStatistics = mWZBroadcast.getBroadcastStatistics();
                    if (broadcastStatistics != null) {
                        eventInfo.put("bytes_buffered", String.valueOf(broadcastStatistics.videoBytesBuffered));
                        eventInfo.put("frames_buffered", String.valueOf(broadcastStatistics.videoFramesBuffered));
                    }
                }
                BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0,
                        "broadcast_status_running", eventInfo);
                break;
            // STOPPING leaves the room only when coming from RUNNING; onStop applies STOPPING
            // itself before ending the broadcast.
            case WZState.STOPPING:
                mTimestampStarted = null;
                mTimerView.setVisibility(View.GONE);
                mBroadcastViewerInfoContainer.setVisibility(View.GONE);
                mBroadcastStatusTV.setVisibility(View.VISIBLE);
                mBroadcastStatusTV.setText("Disconnecting...");
                if (mBroadcastStatus.getState() == WZState.RUNNING)
                    getmStreamsSocketHandler().leaveRoom();
                if (mWZBroadcast != null) {
                    WZBroadcastStat broadcastStatistics = mWZBroadcast.getBroadcastStatistics();
                    if (broadcastStatistics != null) {
                        eventInfo.put("bytes_buffered", String.valueOf(broadcastStatistics.videoBytesBuffered));
                        eventInfo.put("frames_buffered", String.valueOf(broadcastStatistics.videoFramesBuffered));
                    }
                }
                BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0,
                        "broadcast_status_stopping", eventInfo);
                break;
        }
        // Camera controls are shown after every applied state change.
        mCameraControlsContainer1.setVisibility(View.VISIBLE);
        mCameraControlsContainer2.setVisibility(View.VISIBLE);


        // Recorded after the switch, so the RUNNING and STOPPING branches compare against the
        // previous state.
        mBroadcastStatus.setState(goCoderStatus.getState());
    }


    /**
     * Animates and tracks only on an increase, for example 5 to 7; an equal or lower count,
     * including a reset to 0, just updates the text.
     */
    private void updateHeartsCount(int heartsCount) {
        if (heartsCount > mHeartsCount) {
            mHeartsView.startAnimation();
            HashMap<String, String> eventInfo = getEventInfo("updateHeartsCount");
            eventInfo.put("hearts_count", String.valueOf(heartsCount));
            BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "socket", 0, "update_hearts", eventInfo);
        }
        mHeartsCount = heartsCount;
        mBroadcastHeartsCountTv.setText("" + mHeartsCount);
    }

    /**
     * Every viewer update is tracked, even when the count is unchanged.
     */
    private void updateLiveViewerCount(int viewerCount) {
        HashMap<String, String> eventInfo = getEventInfo("updateLiveViewerCount");
        eventInfo.put("viewers_count", String.valueOf(viewerCount));
        BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "socket", 0, "update_viewers", eventInfo);
        mLiveViewerCount = viewerCount;
        mBroadcastViewersCountTv.setText("" + mLiveViewerCount);
    }

    ////////////// Video Encoder PreviewStatusListener methods //////////////
    @Override
    public void onWZCameraPreviewStarted(final WZCamera camera, final WZSize frameSize, final int videoFrameRate) {
        // Broadcast details are excluded here because this callback supplies its own frame size,
        // frame rate and camera fields.
        HashMap<String, String> eventInfo = getEventInfo("onWZCameraPreviewStarted", null, false);
        eventInfo.put("dimension", frameSize.getWidth() + "X" + frameSize.getHeight());
        eventInfo.put("framerate", String.valueOf(videoFrameRate));
        eventInfo.put("camera", camera.isFront() ? "front" : "back");
        eventInfo.put("camera_id", String.valueOf(camera.getCameraId()));
        BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0, "preview_started", eventInfo);
        wzCameraPreviewStatusTv.setText("Camera Started: " + camera.getCameraId() + "\n" +
                "Frame size: " + frameSize.getHeight() + "x" + frameSize.getWidth() + "\n" +
                "Frame rate: " + videoFrameRate
        );
    }

    @Override
    public void onWZCameraPreviewStopped(final int cameraId) {
        HashMap<String, String> eventInfo = getEventInfo("onWZCameraPreviewStopped", null, false);
        eventInfo.put("camera_id", String.valueOf(cameraId));
        BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0, "preview_stopped", eventInfo);
        wzCameraPreviewStatusTv.setText("Camera Stopped: " + cameraId);
    }

    /**
     * Tracks and shows the preview error, then forwards its underlying exception to Crashlytics.
     */
    @Override
    public void onWZCameraPreviewError(final WZCamera camera, final WZError error) {
        HashMap<String, String> eventInfo = getEventInfo("onWZCameraPreviewError", error.getErrorDescription() + "::" + error.toString(), false);
        eventInfo.put("camera", camera.isFront() ? "front" : "back");
        eventInfo.put("camera_id", String.valueOf(camera.getCameraId()));
        BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0, "preview_error", eventInfo);
        wzCameraPreviewStatusTv.setText("Camera Error: " + camera.getCameraId() + "\n" +
                "error: " + error.toString()
        );
        Crashlytics.logException(error.getException());
    }


    ////////////// TimeViewRefreshedListener callback //////////////

    public void onTimeViewRefreshed(int seconds) {
        // Each timer tick forces the running layout, checks the time limit, refreshes the debug
        // panel and samples the bitrate.
        mTimerView.setVisibility(View.VISIBLE);
        mBroadcastViewerInfoContainer.setVisibility(View.VISIBLE);
        mBroadcastStatusTV.setVisibility(View.GONE);
        checkIfBroadcastLimitReached(seconds);
        showBroadCastStatus();
        updateRunningBitrate();
    }

    /**
     * Converts the latest bps to kbps, stores it and tracks a change of at least 20 percent
     * relative to the new value. From 1000 to 790: 210*100/790 = 26, tracked; from 1000 to 900:
     * 100*100/900 = 11, stored silently. A first sample of 800 against 0 gives 100 and is tracked.
     * Values under 1000 bps give 0 kbps and leave the stored value as it was.
     */
    private int updateRunningBitrate() {
        if (mWZBroadcast == null || mWZBroadcast.getBroadcastStatistics() == null)
            return runningBitrate;
        final int bps = mWZBroadcast.getBroadcastStatistics().bps;
        if (bps <= 0)
            return runningBitrate;
        final int kbps = bps / 1000;
        Log.d(TAG, "Running bitrate : " + kbps);
        if (kbps > 0 && runningBitrate != kbps) {
            if ((Math.abs(kbps - runningBitrate) * 100 / kbps) >= 20) {
                // Stored before getEventInfo runs so the event carries the new value as
                // bitrate_running.
                runningBitrate = kbps;
                BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0,
                        "bitrate_changed", getEventInfo("updateRunningBitrate"));
            } else
                runningBitrate = kbps;
        }
        return runningBitrate;

    }

    /**
     * Fires once when the elapsed seconds reach the limit; with a 300 s limit the tick reporting
     * 300 triggers it. It stops the timer, tracks, shows a toast and ends the broadcast without
     * asking for confirmation.
     */
    private void checkIfBroadcastLimitReached(int seconds) {
        if (!isMaxTimeLimitReached && mMaxBroadcastLimitSeconds > 0 && seconds >= mMaxBroadcastLimitSeconds) {
            isMaxTimeLimitReached = true;
            if (mTimerView != null) {
                mTimerView.setOnTimerViewUpdatedInterface(null);
                mTimerView.stopTimer();
            }
            BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0,
                    "max_limit_reached", getEventInfo("checkIfBroadcastLimitReached"));

            AlertsHandler.showToast(this, R.string.max_limit_reached, false);
            endBroadcastNow(false);
        }
    }


    ////////////// Broadcast status notifications //////////////
    private void showBroadCastStatus() {
        // mWZBroadcastConfig and, below, mWZBroadcast are dereferenced directly, so this must run
        // only once both exist.
        String version = mWZBroadcastConfig.getLabel(true, true, true, true);

        // GL ES details are read from the device once and reused afterwards.
        if (!Utility.isSet(glsVersion)) {
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            final ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
            glsVersion = configurationInfo.getGlEsVersion();
            reqGlsVersion = configurationInfo.reqGlEsVersion;
            int reqGlsVersion = configurationInfo.reqGlEsVersion;
        }
        version += ("\ngls version: " + glsVersion);
        version += ("\nreq gls version: " + reqGlsVersion);
        final WZBroadcastStat status = mWZBroadcast.getBroadcastStatistics();
        version += ("\nstream name: " + mBroadcastStreamId);
        if (status != null) {
            version += ("\navg chuck size: " + status.avgChunkSize);
            version += ("\nvideo bytes buffered: " + status.videoBytesBuffered);
            version += ("\nvideo frames buffered: " + status.videoFramesBuffered);
            version += ("\navg. frame latency: " + status.avgVideoFrameLatency);

            version += ("\navg. frame size: " + status.avgEncodedVideoFrameSize);

            version += ("\nframes dropped: " + status.videoFramesDropped);
            Log.d(TAG, "frame rate          : " + mWZBroadcastConfig.getVideoFramerate());
            version += ("\nframe rate: " + mWZBroadcastConfig.getVideoFramerate());
            Log.d(TAG, "key frame rate          : " + mWZBroadcastConfig.getVideoKeyFrameInterval());
            version += ("\nkey frame rate : " + mWZBroadcastConfig.getVideoKeyFrameInterval());
            Log.d(TAG, "bandwidth          : " + Utility.formatBandwidth(status.bps));
            version += ("\nbandwidth: " + Utility.formatBandwidth(status.bps));
            version += ("\nlow B/w Multiplier: " + mWZBroadcastConfig.getLowBandwidthScalingFactor());
        }

        WZStatus goCoderStatus = mWZBroadcast.getStatus();
        if (goCoderStatus != null)
            version += ("\nState: " + WZState.toLabel(goCoderStatus.getState()));
        // The text is always built, but it is only displayed outside live releases.
        if (Utility.isLiveRelease())
            broadcastStatusDebugTv.setVisibility(View.GONE);
        else {
            broadcastStatusDebugTv.setVisibility(View.VISIBLE);
            broadcastStatusDebugTv.setText(version);
        }
    }


    /**
     * Applies an SDK status on the main thread. The screen is kept on while running and released
     * when idle, other states leave the flag unchanged, and errors are tracked, toasted and
     * logged.
     */
    private void onWzStatusUpdate(WzStatusUpdateEvent statusUpdateEvent) {
        WZStatus wzStatus = statusUpdateEvent.getGoCoderStatus();
        if (!statusUpdateEvent.isOnError()) {
            Log.d(TAG, "onWZStatus : MainThread : " + WZState.toLabel(wzStatus.getState()));
            if (wzStatus.isRunning())
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            else if (wzStatus.isIdle())
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            TmBroadcastException tmBroadcastException = new TmBroadcastException(wzStatus);
            BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "broadcast", 0,
                    "error", getEventInfo("onWzStatusUpdate", tmBroadcastException.getMessage()));
            AlertsHandler.showToast(this, R.string.broadcast_error);
            TmLogger.e(TAG, statusUpdateEvent.toString());
            Crashlytics.logException(tmBroadcastException);
        }

        // Passes finishOnIdle true, so an SDK-reported IDLE leaves the screen through
        // doBackPressForce.
        boolean isStateOtherThanRunningAndIdle = syncUIControlState(wzStatus, true);
    }


    /**
     * Creates the socket handler once, using the stream id current at that moment. Its listener
     * moves results to the UI thread: successes go to onStreamEventReceived, and failures are only
     * tracked.
     */
    @SuppressWarnings("unQualifiedStaticUsage")
    public StreamsSocketHandler getmStreamsSocketHandler() {
        if (mStreamsSocketHandler == null)
            mStreamsSocketHandler = new StreamsSocketHandler(this, new StreamsSocketHandler.StreamSocketEventListener() {
                @Override
                public void onResponse(final boolean status, final StreamEvent event) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (status) {
                                onStreamEventReceived(event);
                            } else {
                                if (mActivityWeakReference.get() != null) {
                                    HashMap<String, String> eventInfo = getEventInfo("getmStreamsSocketHandler");
                                    BrivoNexTrackEvent.trackEvent(mActivityWeakReference.get(), "broadcast_stream", "socket", 0,
                                            "error", eventInfo);
                                }
                            }
                        }
                    });
                }
            }, mBroadcastStreamId, true);
        return mStreamsSocketHandler;
    }

    /**
     * Reached both through Otto and through the socket listener. stream_status and pump_hearts are
     * only tracked; viewer_data and join_stream update hearts and viewers, and other events are
     * ignored.
     */
    @Subscribe
    @SuppressWarnings("unQualifiedStaticUsage")
    public void onStreamEventReceived(final StreamEvent event) {
        HashMap<String, String> eventInfo = getEventInfo("onStreamEventReceived");
        eventInfo.put("event_name", event.getmEvent().name());
        TmLogger.d(TAG, "New Event : " + event.getmEvent().name());
        switch (event.getmEvent()) {
            case stream_status:
            case pump_hearts:
                BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "socket", 0,
                        "stream_event_received", eventInfo);
                break;
            case viewer_data:
            case join_stream:
                StreamsHandler.STREAM_STATUS mStreamStatus = StreamsHandler.STREAM_STATUS.getStatusFromString(event.getmJSONObject().optString("stream_status"));
                if (mStreamStatus != null) {
                    TmLogger.d(TAG, "mStreamStatus : " + Preconditions.checkNotNull(mStreamStatus).name());
                    eventInfo.put("stream_status", mStreamStatus.name());
                }
                // Missing fields read as 0, so such an event resets the shown counts to 0 without
                // animating hearts.
                int tmpHearts = event.getmJSONObject().optInt("hearts", 0);
                int liveViewerCount = event.getmJSONObject().optInt("viewers", 0);
                TmLogger.d(TAG, "hearts : " + tmpHearts);
                TmLogger.d(TAG, "viewers : " + liveViewerCount);
                BrivoNexTrackEvent.trackEvent(this, "broadcast_stream", "socket", 0,
                        "stream_event_received", eventInfo);
                updateHeartsCount(tmpHearts);
                updateLiveViewerCount(liveViewerCount);
                break;

        }
    }

    @Override
    public void onWZDataEvent(WZDataEvent wzDataEvent) {

    }

    /**
     * Creates the main-looper handler on first use; endBroadcastNow and clearEndbroadcastThread
     * must share this instance for removeCallbacks to cancel the watchdog.
     */
    public Handler getMainHandler() {
        if (aHandler == null)
            aHandler = new Handler(Looper.getMainLooper());
        return aHandler;
    }

}
