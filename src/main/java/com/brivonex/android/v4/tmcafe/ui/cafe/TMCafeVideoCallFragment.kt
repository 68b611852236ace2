/*
 * Runs a one-to-one video call screen over a Twilio Video room for cafe, speed date, chat and
 * dating coach calls. On the first view creation it reads the navigation arguments, creates local
 * audio and video tracks, connects to the room and starts a timer: chat and coach calls count up,
 * and the other sources count down and end the call when time runs out. Remote participant and
 * track changes arrive as LiveData on TMCafeVideoCallViewModel and are drawn into the primary and
 * thumbnail video sinks. Button clicks arrive as ON_CLICK statuses, and each observer resets its
 * status to NO_ACTION after handling it. Ending a call goes through callEnd, which picks the
 * backend request by source, and navigation follows the responses observed on TmMainViewModel.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe

import android.Manifest
import android.media.AudioManager
import android.os.Bundle
import android.os.CountDownTimer
import android.transition.TransitionInflater
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentVideoBinding
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.ui.bindImageUrlNoThumbnail
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.other.BasicAnimation
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.TMCafeUserStatus
import com.brivonex.android.v4.other.VibrationHelper
import com.brivonex.android.v4.other.VideoCallSource
import com.brivonex.android.v4.other.isPermissionGiven
import com.brivonex.android.v4.other.registerBackPressListenerInFragment
import com.brivonex.android.v4.other.setStatusBarColor
import com.brivonex.android.v4.other.timeInHourMinSec
import com.brivonex.android.v4.tmcafe.db.viewmodel.TMCafeVideoCallViewModel
import com.brivonex.android.v4.tmcafe.model.SpeedDateCallEnd
import com.brivonex.android.v4.tmcafe.model.TMCafeCallAcceptOrEndRequest
import com.brivonex.android.v4.tmcafe.permission.AppPermissionHandler
import com.brivonex.android.v4.tmcafe.ui.cafe.callhandler.CameraCapturerCompat
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.VideoTrack
import com.twilio.video.ktx.createLocalAudioTrack
import com.twilio.video.ktx.createLocalVideoTrack
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tvi.webrtc.VideoSink

class TMCafeVideoCallFragment : Fragment(R.layout.fragment_video) {
    lateinit var binding: FragmentVideoBinding
    /**
     * Permissions checked before capture is restarted in onResume and before the video toggle asks
     * for them again.
     */
    private val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.BLUETOOTH
    )

    /**
     * Set by connectToRoom. A non-null value in a later onViewCreated means only the view was
     * recreated, so setup restarts the timers and does not reconnect.
     */
    private var room: Room? = null
    private var localAudioTrack: LocalAudioTrack? = null
    private var localVideoTrack: LocalVideoTrack? = null
    private var videoCallTimer: CountDownTimer? = null
    /**
     * Elapsed milliseconds for the chat count-up timer. The first tick adds 1000, so the first
     * value shown is computed from 2000 ms.
     */
    private var initialTime = 1000
    /**
     * Assigned in onCreateView to the thumbnail view, which onResume attaches the local track to.
     */
    private lateinit var localVideoView: VideoSink
    /**
     * This scope is not tied to the fragment lifecycle. Its work stops through
     * repeatableJob.cancel() in stopChatCallTimer() or onDestroy().
     */
    private val chatCallScope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Job of the count-up loop. setUpChatTimer checks isActive so that a recreated view does not
     * start a second loop.
     */
    private var repeatableJob: Job? = null

    /**
     * Comes from the arguments when present, otherwise from the shared avCallID, so a recreated
     * screen keeps the same call id.
     */
    private var callId: String? = null
    /**
     * Set after the report navigation has already released the room and tracks, so onDestroy does
     * not release them a second time.
     */
    private var isReportScreenOpen = false

    /**
     * Built during construction only when camera permission is already granted. Otherwise
     * startVideoCapture gets a capturer from twilioUtils once the permission arrives.
     */
    private var cameraCaptureCompat: CameraCapturerCompat? = if (isPermissionGiven(
            arrayOf(
                Manifest.permission.CAMERA
            )
        )
    ) {
        CameraCapturerCompat(
            BrivoNexApplication.getInstance().applicationContext,
            CameraCapturerCompat.Source.FRONT_CAMERA
        )
    } else {
        null
    }


    /**
     * Both view models are activity scoped, so their LiveData values outlive this fragment and can
     * be re-delivered to a new view. That is why the observers reset the values they consume.
     */
    val tmCafeViewModel: TmMainViewModel by activityViewModels()
    val viewModel: TMCafeVideoCallViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The move transition pairs with the transitionName set on ivVideoPauseImge in
        // onViewCreated.
        sharedElementEnterTransition =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Keeps the screen on and routes the volume keys to the voice call stream for the whole
        // call. onDestroyView clears the flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activity?.volumeControlStream = AudioManager.STREAM_VOICE_CALL
        // Sets up the audio switch when the Bluetooth permission is granted. The direct call below
        // covers the case where the permission is already held, and any failure is only printed.
        AppPermissionHandler(
            requireActivity(),
            this,
            requireContext(),
            AppPermissionHandler.PermissionType.BLUETOOTH,
            { viewModel.twilioUtils.setUpAudioSwitch() })
        try {
            viewModel.twilioUtils.setUpAudioSwitch()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        localVideoView = binding.videoContent.thumbnailVideoView
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { it.setStatusBarColor(R.color.black) }
        // The camera permission callback starts capture. The video toggle observer reuses this
        // handler to ask again.
        val handler = AppPermissionHandler(
            requireActivity(),
            this,
            requireContext(),
            AppPermissionHandler.PermissionType.CAMERA, {
            startVideoCapture()
        })


        // Flips the mic track's enabled state and mirrors it in micToggleStatus. If there is no
        // audio track yet, the click is dropped but still reset.
        viewModel.audioToggleClickStatus.observe(viewLifecycleOwner, Observer {
            if (it == TMCafeVideoCallViewModel.STATUS.ON_CLICK) {
                localAudioTrack?.let {
                    val enable = !it.isEnabled
                    it.enable(enable)
                    viewModel.micToggleStatus.value = enable
                }
                viewModel.audioToggleClickStatus.value = TMCafeVideoCallViewModel.STATUS.NO_ACTION
            }
        })

        // With a video track, flips its enabled state and writes the new value into the current
        // status object in place. startVideoCapture reads that field later as the video flag.
        // Without a track, it asks for permissions when any are missing and keeps the placeholder
        // image shown.
        viewModel.videoToggleClickStatus.observe(viewLifecycleOwner, Observer {
            if (it == TMCafeVideoCallViewModel.STATUS.ON_CLICK) {
                localVideoTrack?.let {
                    val enable = !it.isEnabled
                    it.enable(enable)
                    viewModel.remoteAudioVideoStatusChanges.value?.isRemoteVideoEnabled = enable
                    viewModel.thumbnailImageVisibility.value = !enable
                    viewModel.videoToggleStatus.value = enable
                } ?: kotlin.run {
                    if (!isPermissionGiven(REQUIRED_PERMISSIONS)) {
                        handler.handlePermission()
                    }
                    viewModel.thumbnailImageVisibility.value = true
                }
                viewModel.videoToggleClickStatus.value = TMCafeVideoCallViewModel.STATUS.NO_ACTION
            }
        })


        // The user hung up, so this is neither a timeout nor a request to notify the remote user.
        viewModel.callCutClickStatus.observe(viewLifecycleOwner, Observer {
            if (it == TMCafeVideoCallViewModel.STATUS.ON_CLICK) {
                VibrationHelper.vibrate(requireActivity())
                callEnd(false, false)
                viewModel.callCutClickStatus.value = TMCafeVideoCallViewModel.STATUS.NO_ACTION
            }
        })


        // A successful speed date end leads to the confirmation screen and stops the countdown.
        // Clearing the value stops a re-attached observer from navigating again.
        tmCafeViewModel.cutOrStopSpeedDateMLD.observe(viewLifecycleOwner, Observer {
            if (it != null && it.status == Resource.Status.SUCCESS) {
                val resource = it.data
                if (resource != null) {
                    resource.success
                    if (viewModel.otherPersonProfile != null) {
                        navigateSafe(
                            R.id.tmCafeCallConfirmationFragment,
                            bundleOf(
                                "source" to viewModel.callFromStatus,
                                "profileDetail" to viewModel.otherPersonProfile
                            )
                        )
                        videoCallTimer?.cancel()
                    }
                    tmCafeViewModel.cutOrStopSpeedDateMLD.value = null
                }
            }

        })

        // Chat and coach calls hand the report to whichever observer watches reportUserClicked and
        // stay on this screen. Other sources end the call with the notify flag set, open the
        // report screen, release the room and tracks at once, and mark isReportScreenOpen.
        viewModel.reportUserClickStatus.observe(viewLifecycleOwner, Observer {
            if (it == TMCafeVideoCallViewModel.STATUS.ON_CLICK) {
                if (viewModel.isChatAVSource() || viewModel.isDatingCoachSource()) {
                    val map = HashMap<String, String?>()
                    map[Constants.Bundle.USER_ID] = viewModel.otherPersonProfile?.userId
                    map[Constants.Bundle.CALL_ID] = callId
                    map[Constants.Bundle.SOURCE_SM] = viewModel.callFromStatus
                    (tmCafeViewModel.reportUserClicked as MutableLiveData<Map<String, String?>>).postValue(map)

                } else {
                    //close this video screen and move to report screen from here
                    callEnd(false, true)
                    activity?.let { it.setStatusBarColor(R.color.white) }
                    val sourceScreen: String = getSourceScreen()
                    findNavController().navigate(
                        TMCafeVideoCallFragmentDirections.actionVideoCallToReportScreen(
                            viewModel.otherPersonProfile?.userId,
                            null,
                            false,
                            sourceScreen,
                            false
                        )
                    )
                    releaseResources()
                    isReportScreenOpen = true
                }
                viewModel.reportUserClickStatus.value = TMCafeVideoCallViewModel.STATUS.NO_ACTION
            }
        })


        // Full setup runs only when no room exists yet.
        if (room == null) {
            arguments?.let {
                // A missing callFrom argument falls back to the cafe source.
                viewModel.callFromStatus = it.getString(
                    "callFrom",
                    VideoCallSource.CAFE.action
                )!!
                // An id in the arguments is stored in the shared avCallID. Without one, the id
                // saved there by an earlier screen is used.
                callId = it.getString("callId", null)
                if (it.getString("callId", null) != null) {
                    tmCafeViewModel.avCallID = callId
                } else {
                    callId = tmCafeViewModel.avCallID
                }
                // Chat and coach calls log the same event with the match type properties. Speed
                // date calls log their own event, and cafe calls log none.
                if (viewModel.isChatAVSource()) {
                    Analytics.track(
                        "chat_on_call_screen_viewed",
                        viewModel.addEventMatchTypeProperty()
                    )
                }
                if (viewModel.isDatingCoachSource()) {
                    Analytics.track(
                        "chat_on_call_screen_viewed",
                        viewModel.addEventMatchTypeProperty()
                    )
                } else if (viewModel.isSpeedDateSource()) {
                    Analytics.track("speed_date_on_call_screen_viewed")
                }

                // A profileDetail argument is required. Without one, the screen navigates up
                // without connecting or starting a timer.
                it.get("profileDetail")?.let { profile ->
                    viewModel.otherPersonProfile = profile as SuggestionProfile
                    Log.e("inVideoCalledFragm", "profile : " + Gson().toJson(profile))
                    setUpRoomAndTimer(it)
                    binding.videoContent.ivVideoPauseImge.transitionName = "transitionName1"
                    bindImageUrlNoThumbnail(
                        binding.videoContent.ivVideoPauseImge,
                        profile.profilePic
                    )
                } ?: run {
                    findNavController().navigateUp()
                }
            }
        } else {
            // The room is already connected, so only the timer visibility and the guarded timers
            // are set up again.
            arguments?.let {
                setUpChatTimer(it)
            }
        }

        // These observers are registered again on every view creation because they are bound to
        // viewLifecycleOwner.
        addAndRemoveRemoteUserParticipant()
        connectionFailedListener()
        addOrRemoveRemoteVideoTrack()
        changeRemoteUserAudioVideoStatus()

        viewModel.reconnectingProgressBar.observe(viewLifecycleOwner, Observer {
            binding.videoContent.reconnectingProgressBar.isVisible = it
        })

        // When the report screen flag turns true, the call ends with the notify flag and the
        // screen closes. onDestroyView resets the flag to false.
        viewModel.isUserReportScreenOpen.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                callEnd(false, true)
                findNavController().navigateUp()
            }
        })


        // Reacts only to a successful end response for this screen's callId. Responses for other
        // calls are left in place.
        tmCafeViewModel.tmCafeCallEndResponse.observe(viewLifecycleOwner, Observer {
            if (it != null && it.success && it.payload?.let { payload -> payload.call_id == callId } == true) {
                if (viewModel.otherPersonProfile != null) {
                    navigateSafe(
                        R.id.tmCafeCallConfirmationFragment,
                        bundleOf(
                            "source" to viewModel.callFromStatus,
                            "profileDetail" to viewModel.otherPersonProfile
                        )
                    )
                }
                tmCafeViewModel.tmCafeCallEndResponse.value = null
            }
        })

        // A report made from a chat call stops the count-up, releases the room and tracks, and
        // leaves the screen. The flag is then reset to false.
        tmCafeViewModel.reportUserChatCall.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                stopChatCallTimer()
                findNavController().navigateUp()
                tmCafeViewModel.reportUserChatCall.value = false
            }
        })

        initAVObservers()
    }

    /**
     * Speed date and coach calls map to their report source constants. Every other call passes
     * callFromStatus through unchanged.
     */
    private fun getSourceScreen(): String {
        val sourceScreen: String
        if (viewModel.isSpeedDateSource()) {
            sourceScreen =
                Constants.Source.REPORT_SCREEN_FROM_SPEED_DATE_SCREEN_CAFE
        } else if (viewModel.isDatingCoachSource()) {
            sourceScreen =
                Constants.Source.REPORT_SCREEN_FROM_DATING_COACH_SCREEN
        } else {
            sourceScreen = viewModel.callFromStatus
        }
        return sourceScreen
    }

    /**
     * If observerAVCallEnd returns null, no observer is attached. Only a SUCCESS status ends the
     * screen.
     */
    private fun initAVObservers() {
        tmCafeViewModel.observerAVCallEnd()?.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        stopChatCallTimer()
                        findNavController().navigateUp()
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * Loops until cancelled, adding one second per pass and writing the formatted elapsed time to
     * the timer view. For example, after three passes initialTime is 4000. The loop lives on
     * chatCallScope, not the view lifecycle, so it keeps touching binding until cancelled.
     */
    private fun setUpTimeChatCall() {
        repeatableJob = chatCallScope.launch {
            while (isActive) {
                delay(1000)
                initialTime += 1000
                val time = timeInHourMinSec(initialTime.toLong())
                withContext(Dispatchers.Main) {
                    binding.videoContent.callTimer.text = time
                }
            }
        }
    }

    /**
     * Used by the chat flows that close the screen. It stops the count-up and disconnects the room
     * and tracks.
     */
    private fun stopChatCallTimer() {
        repeatableJob?.cancel()
        releaseResources()
    }


    /**
     * Reads the shared avCallID, not the local field. With no id stored, no end request is sent.
     */
    private fun endAvCall() {
        callId = tmCafeViewModel.avCallID
        callId?.let {
            tmCafeViewModel.endAVCall(it)
        }
    }

    /**
     * A failed connection ends the call as if the user hung up, leaves the screen, and resets the
     * flag.
     */
    private fun connectionFailedListener() {
        viewModel.connectionFailedCallEnd.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                callEnd(false, false)
                findNavController().navigateUp()
                viewModel.connectionFailedCallEnd.value = false
            }
        })
    }


    /**
     * Joins and leaves reported by the view model are routed to the rendering methods. Null values
     * are ignored.
     */
    private fun addAndRemoveRemoteUserParticipant() {
        viewModel.remoteParticipant.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                addRemoteParticipants(it)
            }
        })

        viewModel.removeParticipant.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                removeRemoteParticipants(it)
            }
        })
    }

    /**
     * Remote video tracks that are subscribed or unsubscribed after joining arrive here,
     * separately from those present at join time.
     */
    private fun addOrRemoveRemoteVideoTrack() {
        viewModel.remoteUserVideoTrack.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                addRemoteParticipantVideo(it)
            }
        })

        viewModel.removeRemoteUserVideoTrack.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                removeParticipantVideo(it)
            }
        })
    }


    /**
     * Every new status object redraws the remote user's camera and mic indicators.
     */
    private fun changeRemoteUserAudioVideoStatus() {
        viewModel.remoteAudioVideoStatusChanges.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                remoteUserAudioVideoEnable(
                    it.isRemoteAudioEnabled,
                    it.isRemoteVideoEnabled
                )

            }
        })

    }


    /**
     * Missing arguments default to an empty room name and token, video off and mic on.
     */
    private fun setUpRoomAndTimer(it: Bundle) {
        val roomName = it.getString("roomName", "")
        val token = it.getString("token", "")
        val isVideoEnabled = it.getBoolean("isVideoEnabled", false)
        val isMicEnabled = it.getBoolean("isMicEnabled", true)
        connectToRoom(roomName, token, isVideoEnabled, isMicEnabled)
        setUpChatTimer(it)
    }

    /**
     * Chat and coach calls count up, and only when no loop is active. Other sources count down
     * from the "timer" argument in whole seconds. The countdown is created only once, and with an
     * empty or missing value the timer view is shown but no countdown runs.
     */
    private fun setUpChatTimer(it: Bundle) {
        binding.isAvCallChat = viewModel.callFromStatus
        if (viewModel.isChatAVSource() || viewModel.isDatingCoachSource()) {
            binding.videoContent.callTimer.visibility = View.VISIBLE
            if (repeatableJob?.isActive != true) setUpTimeChatCall()
        } else {
            binding.videoContent.callTimer.visibility = View.VISIBLE
            val timerToEndCallString = it.getString("timer", "")
            if (videoCallTimer == null && timerToEndCallString != null && timerToEndCallString.isSet()) {
                val timerToEndCall = timerToEndCallString.toLong()
                videoCallTimer = timerToEndCall(timerToEndCall)
                videoCallTimer?.start()
            }
        }
    }


    /**
     * Chooses the end request by source. Chat and coach calls end through the shared AV call id.
     * Speed date calls need a non-null callId. Cafe calls send both flags with the local callId.
     */
    private fun callEnd(timeOut: Boolean, doNotifyRemoteUser: Boolean) {
        if (viewModel.isChatAVSource() || viewModel.isDatingCoachSource()) {
            endAvCall()
        } else if (viewModel.isSpeedDateSource()) {
            tmCafeViewModel.postEndSpeedDate(SpeedDateCallEnd(callId!!, timeOut))
        } else {
            tmCafeViewModel.callEnd(
                TMCafeCallAcceptOrEndRequest(
                    callId,
                    timeOut,
                    doNotifyRemoteUser
                )
            )
        }
    }

    /**
     * Starts capture if permissions exist but no capturer does, then attaches the local track to
     * the thumbnail and republishes it. That reverses onPause. The back press handler does
     * nothing, so back is blocked during the call.
     */
    override fun onResume() {
        super.onResume()
        if (isPermissionGiven(REQUIRED_PERMISSIONS) && cameraCaptureCompat == null) {
            startVideoCapture()
        }
        localVideoTrack?.addSink(localVideoView)
        localVideoTrack?.let {
            viewModel.localParticipant.value?.publishTrack(it)
        }
        viewModel.localParticipant.value?.let { viewModel.twilioUtils.setEncodingParams(it) }

        registerBackPressListenerInFragment {
            //Don't Call Super No back Allowed During Call
        }

    }

    /**
     * Unpublishes the local video while paused. onResume publishes it again.
     */
    override fun onPause() {
        localVideoTrack?.let { viewModel.localParticipant.value?.unpublishTrack(it) }
        super.onPause()
    }


    /**
     * Does nothing while the fragment has no context. The audio track is created only once, but a
     * new video track replaces the field on every call when a capturer exists. Afterwards the
     * toggle and placeholder states are set to match the requested flags.
     */
    private fun createAudioAndVideoTracks(isVideoEnabled: Boolean, isMicEnabled: Boolean) {
        val context = context
        if (context != null) {
            if (localAudioTrack == null) {
                localAudioTrack = createLocalAudioTrack(context, isMicEnabled)

            }
            cameraCaptureCompat?.let {
                localVideoTrack = createLocalVideoTrack(context, isVideoEnabled, it)
            }

            viewModel.remoteAudioVideoStatusChanges.postValue(
                TMCafeVideoCallViewModel.RemoteUserStatus(
                    isVideoEnabled,
                    isMicEnabled
                )
            )
            viewModel.micToggleStatus.value = isMicEnabled
            viewModel.videoToggleStatus.value = isVideoEnabled
            viewModel.thumbnailImageVisibility.value = !isVideoEnabled
        }
    }

    /**
     * Tracks are created before connecting so they can be passed to onConnect. A track that could
     * not be created is passed as null.
     */
    private fun connectToRoom(
        roomName: String,
        token: String,
        isVideoEnabled: Boolean,
        isMicEnabled: Boolean
    ) {
        createAudioAndVideoTracks(isVideoEnabled, isMicEnabled)
        room = viewModel.twilioUtils.onConnect(
            requireContext(),
            token,
            roomName,
            localAudioTrack,
            localVideoTrack
        )
    }


    /**
     * Stores the identity that removeRemoteParticipants matches against. Only the first video
     * publication is drawn, and only if it is already subscribed. The listener reports later track
     * changes.
     */
    private fun addRemoteParticipants(remoteParticipant: RemoteParticipant) {
        viewModel.participantIdentity = remoteParticipant.identity
        val remoteParticipantVideoTrackPublication: RemoteVideoTrackPublication? =
            remoteParticipant.remoteVideoTracks.firstOrNull()
        if (remoteParticipantVideoTrackPublication != null && remoteParticipantVideoTrackPublication.isTrackSubscribed) {
            val remoteVideoTrack = remoteParticipantVideoTrackPublication.remoteVideoTrack
            if (remoteVideoTrack != null) {
                addRemoteParticipantVideo(remoteVideoTrack)
            }
        }

        remoteParticipant.setListener(viewModel.twilioUtils.remoteParticipantListener)
    }

    /**
     * The remote video takes the primary view unmirrored, and the local video moves to the
     * thumbnail.
     */
    private fun addRemoteParticipantVideo(track: VideoTrack) {
        moveLocalVideoToThumbnailView()
        binding.videoContent.primaryVideoView.setMirror(false)
        track.addSink(binding.videoContent.primaryVideoView)
    }

    /**
     * The thumbnail is mirrored because the capturer is created with the front camera.
     */
    private fun moveLocalVideoToThumbnailView() {
        localVideoTrack?.removeSink(binding.videoContent.primaryVideoView)
        localVideoTrack?.addSink(binding.videoContent.thumbnailVideoView)
        binding.videoContent.thumbnailVideoView.setMirror(true)
    }

    /**
     * Events for any identity other than the stored participant are ignored.
     */
    private fun removeRemoteParticipants(remoteParticipant: RemoteParticipant) {
        if (remoteParticipant.identity != viewModel.participantIdentity) {
            return
        }

        val remoteParticipantVideoTrackPublication: RemoteVideoTrackPublication? =
            remoteParticipant.remoteVideoTracks.firstOrNull()
        if (remoteParticipantVideoTrackPublication != null && remoteParticipantVideoTrackPublication.isTrackSubscribed) {
            val remoteVideoTrack = remoteParticipantVideoTrackPublication.remoteVideoTrack
            if (remoteVideoTrack != null) {
                removeParticipantVideo(remoteVideoTrack)
            }
        }
    }

    private fun removeParticipantVideo(track: VideoTrack) {
        track.removeSink(binding.videoContent.primaryVideoView)
    }


    /**
     * The second argument is the remote video enabled flag, so true means the video is playing.
     * With video off, the pause layout shows the camera-off text, or the camera-and-mic text when
     * audio is also off. With video on and audio off, the mute indicator and muted text show.
     * Nothing changes while detached or unless the report flag is exactly false.
     */
    private fun remoteUserAudioVideoEnable(
        isRemoteUserAudioEnable: Boolean,
        isRemoteUserVideoPause: Boolean
    ) {

        if (!isDetached && (viewModel.isUserReportScreenOpen.value == false)) {
            binding.videoContent.showVideoPauseLayout = !isRemoteUserVideoPause
            viewModel.otherPersonMuteVisibleStatus.value =
                !isRemoteUserAudioEnable && isRemoteUserVideoPause
            if (!isRemoteUserVideoPause) {
                binding.videoContent.otherPersonText =
                    if (isRemoteUserAudioEnable) getString(
                        R.string.string_section_video_call_screen_camera_off,
                        viewModel.otherPersonProfile?.fname
                    ) else getString(
                        R.string.string_section_video_call_screen_user_camera_microphone_walk,
                        viewModel.otherPersonProfile?.fname
                    )
            } else if (!isRemoteUserAudioEnable) {
                binding.videoContent.otherPersonMuteText =
                    getString(
                        R.string.string_section_video_call_screen_user_muted_call,
                        viewModel.otherPersonProfile?.fname
                    )
            }
        }
    }


    /**
     * Counts down timerSec seconds in one-second ticks. For example, a timer argument of 60 gives
     * 60000 ms, shown as 01:00 and downward. The view bounces on every tick at or below 15000 ms.
     * When time runs out, the call ends with the timeout flag set.
     */
    private fun timerToEndCall(timerSec: Long): CountDownTimer {
        return object : CountDownTimer(timerSec * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished <= 15000) {
                    with(BasicAnimation) { binding.videoContent.callTimer.bounceAnimation() }
                }
                val minSec = convertMillisecondsToMinutesAndSeconds(millisUntilFinished)
                binding.videoContent.callTimer.text = minSec
            }

            override fun onFinish() {
                callEnd(true, false)
            }
        }
    }

    /**
     * Reuses the flags last stored in the status object, defaulting to video off and audio on when
     * none exist.
     */
    private fun startVideoCapture() {
        if (cameraCaptureCompat == null)
            cameraCaptureCompat = viewModel.twilioUtils.getCameraCompat(requireContext())

        val isVideoEnable: Boolean =
            viewModel.remoteAudioVideoStatusChanges.value?.isRemoteVideoEnabled ?: false
        val isAudioEnable: Boolean =
            viewModel.remoteAudioVideoStatusChanges.value?.isRemoteAudioEnabled ?: true
        createAudioAndVideoTracks(isVideoEnable, isAudioEnable)

    }

    /**
     * Resets the shared report flag so the next call screen starts with it false, and lets the
     * screen sleep again.
     */
    override fun onDestroyView() {
        viewModel.isUserReportScreenOpen.value = false
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    /**
     * Stops both timers and the audio switch, and sets the other user's status to ONLINE by their
     * numeric id. The room and tracks are released unless the report path already did so.
     */
    override fun onDestroy() {
        repeatableJob?.cancel()
        videoCallTimer?.cancel()
        viewModel.twilioUtils.audioSwitch.stop()
        viewModel.otherPersonProfile?.userId?.let {
            tmCafeViewModel.updateUserStatus(
                Integer.parseInt(it),
                TMCafeUserStatus.ONLINE.status
            )
        }
        if (isReportScreenOpen == false)
            releaseResources()
        super.onDestroy()

    }

    /**
     * The track fields are nulled so later onResume and toggle calls skip released tracks.
     */
    private fun releaseResources() {
        room?.disconnect()
        localAudioTrack?.release()
        localVideoTrack?.release()
        localVideoTrack = null
        localAudioTrack = null
    }

    /**
     * Formats milliseconds as zero-padded minutes and seconds. For example, 75000 gives 1 minute
     * and 15 seconds, shown as "01:15".
     */
    fun convertMillisecondsToMinutesAndSeconds(milliseconds: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

}
