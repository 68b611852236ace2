/*
 * Holds the state of a video call for a screen to observe: Twilio room and participant callbacks,
 * routed through TwilioUtils, become LiveData values for participants, remote video tracks, remote
 * mic and camera status, reconnection and connection failure. Click handlers log an analytics
 * event and set a STATUS LiveData to ON_CLICK so an observer can react. callFromStatus picks the
 * event names and properties each handler sends, so it needs setting before clicks arrive. Most
 * callbacks use postValue, which works from any thread, while the reconnection updates assign
 * value directly and therefore need the main thread.
 */
package com.brivonex.android.v4.tmcafe.db.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.VideoCallSource
import com.brivonex.android.v4.tmcafe.ui.cafe.callhandler.TwilioUtils
import com.twilio.video.LocalParticipant
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.VideoTrack

class TMCafeVideoCallViewModel : ViewModel() {
    val reconnectingProgressBar = MutableLiveData<Boolean>()
    val isUserReportScreenOpen = MutableLiveData(false)
    var thumbnailImageVisibility = MutableLiveData(false)
    var otherPersonProfile: SuggestionProfile? = null
    val localParticipant = MutableLiveData<LocalParticipant?>(null)
    val micToggleStatus = MutableLiveData<Boolean>()
    val videoToggleStatus = MutableLiveData<Boolean>()
    val remoteParticipant = MutableLiveData<RemoteParticipant?>(null)
    val removeParticipant = MutableLiveData<RemoteParticipant?>(null)
    var participantIdentity: String? = null
    var remoteUserVideoTrack = MutableLiveData<VideoTrack?>(null)
    var removeRemoteUserVideoTrack = MutableLiveData<VideoTrack?>(null)
    /**
     * Starts with video off and audio on; each update rebuilds the whole pair, taking the
     * untouched flag from the current value.
     */
    var remoteAudioVideoStatusChanges = MutableLiveData(RemoteUserStatus(false, true))
    val otherPersonMuteVisibleStatus = MutableLiveData<Boolean>()
    /**
     * Each STATUS LiveData is set to ON_CLICK by its click handler and nothing here sets it back
     * to NO_ACTION, so any reset has to come from an observer.
     */
    val audioToggleClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val videoToggleClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val callCutClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val reportUserClickStatus = MutableLiveData(STATUS.NO_ACTION)
    val connectionFailedCallEnd = MutableLiveData<Boolean>()
    /**
     * Compared against VideoCallSource actions; any value other than chat AV, speed date or dating
     * coach falls through to the cafe analytics branch.
     */
    var callFromStatus: String = VideoCallSource.CAFE.action

    enum class STATUS {
        NO_ACTION,
        ON_CLICK
    }

    data class RemoteUserStatus(
        var isRemoteVideoEnabled: Boolean,
        val isRemoteAudioEnabled: Boolean,
    )

    /**
     * The room listener and participant listener passed to TwilioUtils only publish LiveData
     * updates and hold no other state.
     */
    val twilioUtils = TwilioUtils(object :TwilioUtils.RoomListener{
        override fun onConnected(room: Room) {
            localParticipant.postValue(room.localParticipant)
            // Only the first remote participant present at connect time is published; an empty
            // room publishes nothing.
            room.remoteParticipants.firstOrNull()?.let {
                remoteParticipant.postValue(it)
            }
        }

        override fun onReconnectionProgress(room: Room, reconnected: Boolean) {
            // Assigned with value rather than postValue, so this callback must arrive on the main
            // thread; true shows the reconnect indicator, false hides it.
            reconnectingProgressBar.value = !reconnected
        }

        override fun onDisconnected(room: Room, e: TwilioException?) {
            // Publishes null as the local participant and hides the reconnect indicator; the
            // exception is not inspected.
            localParticipant.postValue(null)
            reconnectingProgressBar.value = false
        }

        override fun onConnectionFailure(room: Room, e: TwilioException) {
            // Any connection failure signals the call to end, whatever the exception says.
            connectionFailedCallEnd.postValue(true)
            reconnectingProgressBar.value = false
        }

        override fun addRemoteParticipant(participant: RemoteParticipant) {
            // Posts one status per video track and counts a null videoTrack as video off; with
            // several tracks only the last post reaches observers, and with none the status is
            // left unchanged.
            for (track in participant.videoTracks) {
                remoteAudioVideoStatusChanges.postValue(
                    RemoteUserStatus(
                        if (track.videoTrack != null) track.videoTrack?.isEnabled!! else false,
                        remoteAudioVideoStatusChanges.value?.isRemoteAudioEnabled ?: false,
                    )
                )
            }
            remoteParticipant.postValue(participant)
        }

        override fun removeRemoteParticipant(participant: RemoteParticipant) {
            // Sent on a separate LiveData instead of clearing remoteParticipant, which keeps its
            // last value.
            removeParticipant.postValue(participant)
        }

    }, object: TwilioUtils.RemoteParticipantListener {
        override fun remoteVideoTrackEnabled(enabled: Boolean) {
            remoteAudioVideoStatusChanges.postValue(
                RemoteUserStatus(
                    enabled,
                    remoteAudioVideoStatusChanges.value?.isRemoteAudioEnabled ?: true
                )
            )
        }

        override fun remoteAudioTrackEnabled(enabled: Boolean) {
            remoteAudioVideoStatusChanges.postValue(
                RemoteUserStatus(
                    remoteAudioVideoStatusChanges.value?.isRemoteVideoEnabled ?: false,
                    enabled
                )
            )
        }

        override fun onParticipantVideoTrackSubscribedChanged(
            remoteVideoTrack: RemoteVideoTrack,
            subscribed: Boolean,
        ) {
            // Subscribed tracks go to remoteUserVideoTrack and unsubscribed ones to
            // removeRemoteUserVideoTrack; in both cases the status is refreshed from the track's
            // enabled flag.
            if (subscribed) {
                remoteUserVideoTrack.postValue(remoteVideoTrack)
            }else{
                removeRemoteUserVideoTrack.postValue(remoteVideoTrack)
            }
            remoteAudioVideoStatusChanges.postValue(
                RemoteUserStatus(
                    remoteVideoTrack.isEnabled,
                    remoteAudioVideoStatusChanges.value?.isRemoteAudioEnabled ?: true
                )
            )
        }

        override fun onVideoTrackPublishedChanged(remoteParticipant: RemoteParticipant) {
            for (track in remoteParticipant.videoTracks) {
                remoteAudioVideoStatusChanges.postValue(
                    RemoteUserStatus(
                        if (track.videoTrack != null) track.videoTrack?.isEnabled!! else false,
                        remoteAudioVideoStatusChanges.value?.isRemoteAudioEnabled ?: true,
                    )
                )
            }
        }

    })

    /**
     * Marks the click first, then logs the mic state read from the remote audio flag, reported as
     * off when no status exists; speed-date and dating-coach calls share the speed_date event, and
     * only chat AV adds match_type.
     */
    fun onAudioToggleClicked(source: String) {
        audioToggleClickStatus.value = STATUS.ON_CLICK
        val actionStatus =
            if (!(remoteAudioVideoStatusChanges.value?.isRemoteAudioEnabled ?: false)) "off" else "on"
        if (isChatAVSource()) {
            Analytics.track("chat_on_call_screen_action_clicked", mapOf("mic" to actionStatus).plus(addEventMatchTypeProperty()))
        } else if(isSpeedDateSource()) {
            Analytics.track("speed_date_on_call_screen_action_clicked", mapOf("mic" to actionStatus))
        } else if (isDatingCoachSource()) {
            Analytics.track("speed_date_on_call_screen_action_clicked", mapOf("mic" to actionStatus))
        } else {
            Analytics.track(
                "cafe_video_call_screen_action_clicked",
                mapOf("mic" to actionStatus)
            )
        }
    }

    /**
     * Unlike the mic handler, every non-cafe source logs the chat event with match_type, and the
     * camera state comes from the remote video flag.
     */
    fun onVideoToggleClicked(source: String) {
        videoToggleClickStatus.value = STATUS.ON_CLICK
        val actionStatus =
            if (!(remoteAudioVideoStatusChanges.value?.isRemoteVideoEnabled
                    ?: false)
            ) "off" else "on"
        if (isChatAVSource()) {
            Analytics.track("chat_on_call_screen_action_clicked", mapOf("camera" to actionStatus).plus(addEventMatchTypeProperty()))
        } else if(isSpeedDateSource()) {
            Analytics.track("chat_on_call_screen_action_clicked", mapOf("camera" to actionStatus).plus(addEventMatchTypeProperty()))
        } else if (isDatingCoachSource()) {
            Analytics.track("chat_on_call_screen_action_clicked", mapOf("camera" to actionStatus).plus(addEventMatchTypeProperty()))
        } else {
            Analytics.track("cafe_video_call_screen_action_clicked", mapOf("camera" to actionStatus))
        }
    }

    /**
     * Logs before setting callCutClickStatus, because setValue notifies active observers at once
     * and one that ends the screen would otherwise run before the event is recorded.
     */
    fun onCallCutClicked(source: String) {
        if (isChatAVSource()) {
            Analytics.track("chat_on_call_screen_action_clicked", mapOf("call_end" to "call_end").plus(addEventMatchTypeProperty()))
        } else if(isSpeedDateSource()) {
            Analytics.track("speed_date_on_call_screen_action_clicked", mapOf("call_end" to "call_end"))
        } else if (isDatingCoachSource()) {
            Analytics.track("speed_date_on_call_screen_action_clicked", mapOf("call_end" to "call_end"))
        } else {
            Analytics.track("cafe_video_call_screen_action_clicked", mapOf("call_end" to "call_end"))
        }
        callCutClickStatus.value = STATUS.ON_CLICK
    }

    /**
     * Dating-coach reports reuse the chat report event with match_type, while speed date sends its
     * own event with a fixed report property.
     */
    fun onReportUserClicked(source: String) {
        if (isChatAVSource() || isDatingCoachSource()) {
            Analytics.track("chat_call_report_screen_viewed", mapOf("source" to "video_call_screen").plus(addEventMatchTypeProperty()))
        } else if(isSpeedDateSource()) {
            Analytics.track("speed_date_report_screen_viewed", mapOf("report" to "report"))
        } else {
            Analytics.track("cafe_report_screen_viewed", mapOf("source" to "video_call_screen"))
        }
        reportUserClickStatus.value = STATUS.ON_CLICK
    }

    fun isChatAVSource() = callFromStatus == VideoCallSource.CHAT_AV.action

    fun isSpeedDateSource() = callFromStatus == VideoCallSource.SPEED_DATE.action

    /**
     * Only this check ignores case; the chat AV and speed-date checks need an exact match.
     */
    fun isDatingCoachSource() = callFromStatus.equals(VideoCallSource.DATING_COACH.action, ignoreCase = true)

    /**
     * Returns a one-entry map to merge into event properties, for example match_type=user for a
     * chat AV call and the DATING_COACH constant for a dating-coach call.
     */
    fun addEventMatchTypeProperty() =
        if(isDatingCoachSource()) mapOf("match_type" to Constants.Source.DATING_COACH)
        else mapOf("match_type" to "user")
}
