/*
 * Runs the outgoing call screen while the other side is ringing, for either a cafe call or an
 * audio/video chat call, chosen by the "isAvChatCall" argument. onViewCreated binds the layout,
 * reads the arguments into fields and starts a countdown that rejects the call and leaves when it
 * runs out. Observers on the activity-scoped TmMainViewModel react to accept responses by
 * navigating to the video call destination, carrying the current mic and camera choices. Reject
 * responses and the cut button pop back instead. Analytics events use a chat or cafe event name by
 * call type, and chat events add a match type.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentTMCafeVideoCallBinding
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.util.navigateSafe
import com.brivonex.android.v4.other.CallerTuneType
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.ExoplayerCallerTuneListener
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.VibrationHelper
import com.brivonex.android.v4.other.VideoCallSource
import com.brivonex.android.v4.other.isPermissionGiven
import com.brivonex.android.v4.other.registerBackPressListenerInFragment
import com.brivonex.android.v4.other.setStatusBarColor
import com.brivonex.android.v4.tmcafe.permission.AppPermissionHandler
import com.brivonex.android.v4.tmcafe.permission.AppPermissionHandler.PermissionType

class TMCafeCallingFragment : Fragment(R.layout.fragment_t_m_cafe_video_call) {
    /**
     * Assigned in onViewCreated and rewritten by every toggle and by getDataFromIntent, so it must
     * not be read before the view exists.
     */
    lateinit var binding: FragmentTMCafeVideoCallBinding

    /**
     * Scoped to the host activity, so its LiveData values outlive this fragment; observers below
     * reset handled values to null so a later observer does not handle them again.
     */
    private val tmCafeViewModel by activityViewModels<TmMainViewModel>()
    /**
     * Created at most once per view by getDataFromIntent, replaced by the accept observer, and
     * cancelled and nulled in onDestroyView.
     */
    private var callEndTimer: CountDownTimer? = null
    /**
     * Mic starts on and video off; both values are passed on to the video call screen.
     */
    private var myMicEnabled = true
    private var myVideoEnabled = false

    /**
     * Set from the "profileDetail" argument; if arguments are null it stays uninitialized and any
     * later read throws.
     */
    private lateinit var otherPersonProfileDetail: SuggestionProfile
    private var callId: String = ""
    private var isAvChatCall: Boolean = false
    private var source = ""

    private var exoplayerListener: ExoplayerCallerTuneListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the listener the cast throws, the exception is
            // swallowed and exoplayerListener stays null, so no tune is started here or released
            // in onStop.
            exoplayerListener = context as ExoplayerCallerTuneListener
            exoplayerListener?.initializePlayer(CallerTuneType.CALLING)
        } catch (castException: ClassCastException) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setStatusBarColor(R.color.tm_gray_black)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Binding must exist before getDataFromIntent writes title, name and photo into it, and
        // getDataFromIntent must run before the listeners so callId and isAvChatCall are set.
        binding = FragmentTMCafeVideoCallBinding.bind(view)

        // Built up front so the video toggle can ask for camera permission; the lambda it is given
        // calls toggleCamera.
        val appPermissionHandler = AppPermissionHandler(requireActivity(), this, requireContext(), PermissionType.CAMERA, {
            toggleCamera()
        })

        binding.setMicEnabled = myMicEnabled
        binding.setVideoEnabled = myVideoEnabled

        getDataFromIntent()

        binding.ivMicToggle.setOnClickListener {
            myMicEnabled = !myMicEnabled
            binding.setMicEnabled = myMicEnabled
            val micState = if (myMicEnabled) "on" else "off"
            if (isAvChatCall) {
                Analytics.track("chat_calling_screen_action_clicked", mapOf("mic" to micState) +
                        addEventMatchTypeProperty())
            } else {
                Analytics.track("cafe_calling_screen_action_clicked", mapOf("mic" to micState))
            }
        }

        binding.ivVideoToggle.setOnClickListener {
            // Without CAMERA permission the click goes to the permission handler instead of
            // switching the camera directly.
            if (!isPermissionGiven(arrayOf(Manifest.permission.CAMERA)))
                appPermissionHandler.handlePermission()
            else
                toggleCamera()
        }

        tmCafeViewModel.cafeCallRejectReceiverResponse.observe(viewLifecycleOwner) {
            it?.let {
                // Rejects for other calls are ignored; the value is cleared after a match so the
                // shared LiveData does not trigger navigation again.
                if (callId == it.payload?.call_id) {
                    findNavController().navigateUp()
                    tmCafeViewModel.cafeCallRejectReceiverResponse.value = null
                    Analytics.track("cafe_calling_screen_action_clicked", mapOf("call_end" to "call_end"))
                }
            }
        }

        tmCafeViewModel.tmCafeCallAcceptResponse.observe(viewLifecycleOwner) {
            Log.e("TMCafeCallingFragment", "in observer")
            it?.let {
                if (it.success) {
                    // Restart the end timer with the duration sent by the server
                    if (callEndTimer != null) {
                        it.payload?.let { payload ->
                            callEndTimer?.cancel()
                            callEndTimer = timerToEndCall(payload.timer)
                            callEndTimer?.start()
                        }
                    }
                    // A successful response must carry a payload, since the !! throws otherwise.
                    val bundle = bundleOf(
                        "token" to it.payload?.token.toString(),
                        "roomName" to it.payload!!.meeting_room_id,
                        "callId" to it.payload.callId,
                        "timer" to it.payload.timer.toString(),
                        "profileDetail" to otherPersonProfileDetail,
                        "source" to otherPersonProfileDetail,
                        "isMicEnabled" to myMicEnabled,
                        "isVideoEnabled" to myVideoEnabled,
                        "isAvChatCall" to isAvChatCall
                    )

                    navigateSafe(
                        R.id.action_profile_video_call_VideoCallFragment, bundle
                    )
                    // Cleared so the same accept is not handled again by this or a later observer.
                    tmCafeViewModel.tmCafeCallAcceptResponse.postValue(null)
                }
            }
        }

        binding.ivCallCut.setOnClickListener {
            VibrationHelper.vibrate(requireActivity())
            // Chat and cafe calls use different reject calls; navigation happens at once without
            // waiting for the reject result.
            if (isAvChatCall) {
                tmCafeViewModel.rejectAVCall(callId)
                Analytics.track(
                    "chat_calling_screen_action_clicked",
                    mapOf("call_end" to "call_end") + addEventMatchTypeProperty()
                )
            } else {
                tmCafeViewModel.callReject(callId, false)
                Analytics.track("cafe_calling_screen_action_clicked", mapOf("call_end" to "call_end"))
            }
            findNavController().navigateUp()
        }

        // If observerAVCallAccept returns null no observer is attached; statuses other than
        // SUCCESS and ERROR are ignored, and "timer" is sent empty for chat calls.
        tmCafeViewModel.observerAVCallAccept()?.observe(viewLifecycleOwner) {
            it?.let {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        val callFrom =
                            if (isDatingCoach()) VideoCallSource.DATING_COACH.action else VideoCallSource.CHAT_AV.action
                        it.data?.payload?.let { acceptCallPayload ->
                            val bundle = bundleOf(
                                "token" to acceptCallPayload.token.toString(),
                                "roomName" to acceptCallPayload.meeting_room_id,
                                "callId" to acceptCallPayload.call_id,
                                "timer" to "",
                                "profileDetail" to otherPersonProfileDetail,
                                "isMicEnabled" to myMicEnabled,
                                "isVideoEnabled" to myVideoEnabled,
                                "isAvChatCall" to isAvChatCall,
                                "callFrom" to callFrom
                            )

                            navigateSafe(
                                R.id.action_profile_video_call_VideoCallFragment, bundle
                            )
                        }
                    }
                    Resource.Status.ERROR -> {
                        ToastUtil.error(requireContext(), it.message)
                    }
                    else -> {
                    }
                }
            }
        }

        tmCafeViewModel.observerAVCallReject()?.observe(viewLifecycleOwner) {
            it?.let {
                // Only SUCCESS navigates back, but the call_end event is tracked for any non-null
                // status.
                if (it.status == Resource.Status.SUCCESS)
                    findNavController().navigateUp()
                Analytics.track("chat_calling_screen_action_clicked",
                    mapOf("call_end" to "call_end") +
                            addEventMatchTypeProperty())
            }
        }
    }

    private fun toggleCamera() {
        myVideoEnabled = !myVideoEnabled
        binding.setVideoEnabled = myVideoEnabled
        val videoState = if (myVideoEnabled) "on" else "off"
        if (isAvChatCall) {
            Analytics.track("chat_calling_screen_action_clicked", mapOf("camera" to videoState) +
                    addEventMatchTypeProperty())
        } else {
            Analytics.track("cafe_calling_screen_action_clicked", mapOf("camera" to videoState))
        }
    }

    /**
     * time is in seconds and ticks every second with no tick work, e.g. 30 gives 30000 ms; on
     * finish it acts only while visible, rejecting with an extra true argument that the cut button
     * does not pass.
     */
    private fun timerToEndCall(time: Long): CountDownTimer {
        return object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(p0: Long) {
            }

            override fun onFinish() {
                if (isVisible) {
                    if (isAvChatCall) {
                        tmCafeViewModel.rejectAVCall(callId, true)
                    } else {
                        tmCafeViewModel.callReject(callId, false, true)
                    }
                    findNavController().navigateUp()
                    if (isAvChatCall) {
                        Analytics.track("chat_calling_screen_action_clicked",
                            mapOf("call_end" to "call_end") +
                                    addEventMatchTypeProperty())
                    } else {
                        Analytics.track("cafe_calling_screen_action_clicked", mapOf("call_end" to "call_end"))
                    }
                }
            }
        }
    }

    private fun getDataFromIntent() {
        arguments?.let {
            // callingTimer must be a numeric string; the empty default makes toLong below throw
            // NumberFormatException.
            val callingTimer = it.getString("callingTimer", "")
            callId = it.getString("callId", "")
            val userName = it.getString("username", "")
            val userProfilePic = it.getString("userProfilePic", "")
            otherPersonProfileDetail = it.get("profileDetail") as SuggestionProfile
            isAvChatCall = it.getBoolean("isAvChatCall", false)
            source = it.getString("callFrom", "")
            binding.userPhoto = userProfilePic
            // Dating coach takes priority over the chat check, so a dating coach chat call shows
            // the coach texts.
            if (isDatingCoach()) {
                binding.title = getString(R.string.calling_dating_coach)
                binding.subTitle = getString(R.string.calling_dating_connecting)
            } else if (isAvChatCall) {
                binding.title = (getString(R.string.requesting_call))
                binding.subTitle = (getString(R.string.call_ringing))
            } else {
                binding.title = (getString(R.string.string_section_tm_cafe_calling_user_name))
                binding.subTitle = (getString(R.string.string_section_calling_screen_waiting_text))
            }
            binding.userName = userName
            binding.isAvChatCall = isAvChatCall
            // Guards against starting a second countdown if the view is rebuilt while a timer
            // still exists.
            if (callEndTimer == null) {
                callEndTimer = timerToEndCall(callingTimer.toLong())
                callEndTimer?.start()
            }
            if (isAvChatCall) {
                Analytics.track("chat_calling_screen_viewed", addEventMatchTypeProperty())
            } else {
                Analytics.track("cafe_calling_screen_viewed")
            }
        }
    }

    /**
     * Case-insensitive, so "dating_coach" also matches.
     */
    private fun isDatingCoach() = source.equals("DATING_COACH", true)

    /**
     * Cancelling here stops onFinish from rejecting and navigating after the view is gone, and
     * removes the keep-screen-on flag set in onViewCreated.
     */
    override fun onDestroyView() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        callEndTimer?.cancel()
        callEndTimer = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Pairs with initializePlayer in onAttach; the tune stops whenever the screen is no longer
        // visible.
        exoplayerListener?.releasePlayer()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Back press is ignored on the calling screen
        registerBackPressListenerInFragment {
        }
    }

    /**
     * Merged with + into chat event maps, giving match_type of Constants.Source.DATING_COACH for
     * coach calls and "user" otherwise.
     */
    fun addEventMatchTypeProperty(): Map<String, String> = if (isDatingCoach())
        mapOf("match_type" to Constants.Source.DATING_COACH)
    else
        mapOf("match_type" to "user")
}
