package com.brivonex.android.v4.tmcafe.ui.cafe.callhandler

import android.content.Context
import com.brivonex.android.app.BrivoNexApplication
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.video.AudioCodec
import com.twilio.video.EncodingParameters
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrack
import com.twilio.video.OpusCodec
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.VideoCodec
import com.twilio.video.Vp8Codec
import com.twilio.video.ktx.Video

/**
 * Wraps Twilio Video room setup for a call. Room events go to roomConnectedListener and remote
 * track events go to participantListener.
 */
class TwilioUtils constructor(
    val roomConnectedListener: RoomListener,
    participantListener: RemoteParticipantListener
) {

    /**
     * Receives room state changes, plus remote participants joining or leaving the room.
     */
    interface RoomListener {
        fun onConnected(room: Room)
        fun onReconnectionProgress(room: Room, reconnected: Boolean)
        fun onConnectionFailure(room: Room, e: TwilioException)
        fun onDisconnected(room: Room, e: TwilioException?)

        fun addRemoteParticipant(participant: RemoteParticipant)
        fun removeRemoteParticipant(participant: RemoteParticipant)
    }

    /**
     * Receives remote video subscription and publication changes, and the enabled state of remote
     * audio and video tracks.
     */
    interface RemoteParticipantListener {
        fun onParticipantVideoTrackSubscribedChanged(
            videoTrack: RemoteVideoTrack,
            subscribed: Boolean
        )

        fun onVideoTrackPublishedChanged(participant: RemoteParticipant)

        fun remoteVideoTrackEnabled(enabled: Boolean)

        fun remoteAudioTrackEnabled(enabled: Boolean)
    }

    private val videoCodec: VideoCodec = Vp8Codec()

    private val enableAutomaticSubscription = true

    private val audioCodec: AudioCodec = OpusCodec()

    /**
     * Forwards room events to roomConnectedListener. Recording events are ignored.
     */
    private val roomListener = object : Room.Listener {
        override fun onConnected(room: Room) {
            roomConnectedListener.onConnected(room)
        }

        // Reconnection reports true here and false in onReconnecting, so the listener can tell a
        // completed reconnect from one still in progress.
        override fun onReconnected(room: Room) {
            roomConnectedListener.onReconnectionProgress(room, true)
        }

        override fun onReconnecting(room: Room, twilioException: TwilioException) {
            roomConnectedListener.onReconnectionProgress(room, false)
        }

        override fun onConnectFailure(room: Room, e: TwilioException) {
            roomConnectedListener.onConnectionFailure(room, e)
            // Audio routing is released on a failed connect as well as on disconnect, so it is not
            // left active after the call ends either way.
            audioSwitch.deactivate()
        }

        override fun onDisconnected(room: Room, e: TwilioException?) {
            roomConnectedListener.onDisconnected(room, e)
            audioSwitch.deactivate()
        }

        override fun onParticipantConnected(room: Room, participant: RemoteParticipant) {
            roomConnectedListener.addRemoteParticipant(participant)
        }

        override fun onParticipantDisconnected(room: Room, participant: RemoteParticipant) {
            roomConnectedListener.removeRemoteParticipant(participant)
        }

        override fun onRecordingStarted(room: Room) {
            /*
             * Indicates when media shared to a Room is being recorded.
             */
        }

        override fun onRecordingStopped(room: Room) {
            /*
             * Indicates when media shared to a Room is no longer being recorded.
             */
        }
    }

    /**
     * Events arrive only for remote participants this listener has been set on.
     */
    val remoteParticipantListener = object : RemoteParticipant.Listener {
        override fun onAudioTrackPublished(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) { /*
                 * A remote participant has enabled their microphone
                 */
        }

        override fun onAudioTrackUnpublished(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) { /*
                 * A remote participant has disabled their microphone
                 */
        }

        override fun onAudioTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            remoteAudioTrack: RemoteAudioTrack
        ) { /*
                 * We are subscribed to the remote Participant's audio Track. We will start receiving the
                 * remote Participant's audio if they are not muted.
                 */
        }

        override fun onAudioTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            twilioException: TwilioException
        ) { /*
                 * We were unable to subscribe to the remote Participant's audio
                 */
        }

        override fun onAudioTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            remoteAudioTrack: RemoteAudioTrack
        ) { /*
                 * We are unsubscribed from the remote Participant's audio Track. We will no longer receive the
                 * remote Participant's audio.
                 */
        }

        // Publish and unpublish both call the same handler with only the participant, so the
        // handler has to read the participant's current video publications itself.
        override fun onVideoTrackPublished(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) { /*
                 * A remote participant has enabled their camera
                 */
            participantListener.onVideoTrackPublishedChanged(remoteParticipant)
        }

        override fun onVideoTrackUnpublished(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) { /*
                 * A remote participant has disabled their camera
                 */
            participantListener.onVideoTrackPublishedChanged(remoteParticipant)
        }

        // Subscribe passes true and unsubscribe passes false, for the same RemoteVideoTrack
        // instance.
        override fun onVideoTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack
        ) { /*
                 * We are subscribed to the remote Participant's video Track. We will start receiving the
                 * remote Participant's video if they are not muted.
                 */
            participantListener.onParticipantVideoTrackSubscribedChanged(remoteVideoTrack, true)
        }

        override fun onVideoTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            twilioException: TwilioException
        ) { /*
                 * We were unable to subscribe to the remote Participant's video
                 */
        }

        override fun onVideoTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack
        ) { /*
                 * We are unsubscribed from the remote Participant's video Track. We will no longer receive the
                 * remote Participant's video.
                 */
            participantListener.onParticipantVideoTrackSubscribedChanged(remoteVideoTrack, false)
        }

        override fun onAudioTrackEnabled(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {
            // This passes the publication's current enabled flag rather than a constant, so the
            // enabled and disabled callbacks share one path.
            participantListener.remoteAudioTrackEnabled(remoteAudioTrackPublication.isTrackEnabled)
        }

        override fun onAudioTrackDisabled(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {
            participantListener.remoteAudioTrackEnabled(remoteAudioTrackPublication.isTrackEnabled)

        }

        override fun onVideoTrackEnabled(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {
            participantListener.remoteVideoTrackEnabled(remoteVideoTrackPublication.isTrackEnabled)
        }

        override fun onVideoTrackDisabled(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {
            participantListener.remoteVideoTrackEnabled(remoteVideoTrackPublication.isTrackEnabled)
        }

        override fun onDataTrackPublished(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication
        ) { /*
                 * A remote participant has published a data track
                 */
        }
        override fun onDataTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            remoteDataTrack: RemoteDataTrack
        ) { /*
                 * We are subscribed to the remote Participant's data Track. We will start receiving the
                 * remote Participant's data Track if they are sending any messages.
                 */

        }

        override fun onDataTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            twilioException: TwilioException
        ) { /*
                 * We were unable to subscribe to the remote Participant's data Track
                 */

        }

        override fun onDataTrackUnpublished(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication
        ) { /*
                 * A remote participant has unpublished a data track
                 */

        }

        override fun onDataTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            remoteDataTrack: RemoteDataTrack
        ) { /*
                 * We are unsubscribed from the remote Participants data Track. We will no longer receive the
                 * remote Participant's data.
                 */

        }
    }

    /**
     * Built on first use with the application context, so it holds no Activity. The first
     * available device in this list wins: Bluetooth headset, then wired headset, then
     * speakerphone, then earpiece.
     */
    val audioSwitch: AudioSwitch by lazy {
        AudioSwitch(
            BrivoNexApplication.getInstance().applicationContext,
            preferredDeviceList = listOf(
                AudioDevice.BluetoothHeadset::class.java,
                AudioDevice.WiredHeadset::class.java,
                AudioDevice.Speakerphone::class.java,
                AudioDevice.Earpiece::class.java
            )
        )
    }

    /**
     * The same parameters are used at connect time and by setEncodingParams, so the two stay in
     * step.
     */
    private fun getEncodingParameters(): EncodingParameters {
        return EncodingParameters(510, 510)
    }

    /**
     * AudioSwitch must be started before it is activated. The empty callback means device changes
     * are not reported to the caller.
     */
    fun setUpAudioSwitch() {

        audioSwitch.start { _, _ ->  }
        audioSwitch.activate()
    }

    /**
     * This returns the Room straight away. Whether the connection succeeded is reported later
     * through roomListener.
     */
    fun onConnect(
        context: Context,
        token: String,
        roomName: String,
        localAudioTrack: LocalAudioTrack?,
        localVideoTrack: LocalVideoTrack?
    ): Room {
        return Video.connect(context, token, roomListener) {
            roomName(roomName)
            localAudioTrack?.let { audioTracks(listOf(it)) }
            // With no local video track, no video track is published and no video codec preference
            // is set, so the call is audio-only.
            localVideoTrack?.let { videoTracks(listOf(it)) }
            this.preferAudioCodecs(listOf(audioCodec))
            if (localVideoTrack != null) this.preferVideoCodecs(listOf(videoCodec))
            encodingParameters(getEncodingParameters())
            // Automatic subscription is on, so remote tracks are subscribed without explicit calls
            // and the subscribed callbacks fire on their own.
            enableAutomaticSubscription(this@TwilioUtils.enableAutomaticSubscription)
        }
    }

    /**
     * Does nothing when participant is null, for example before the room has connected.
     */
    fun setEncodingParams(participant: LocalParticipant?) {
        participant?.setEncodingParameters(getEncodingParameters())
    }

    /**
     * Each call builds a new capturer on the front camera.
     */
    fun getCameraCompat(context: Context): CameraCapturerCompat {
        return CameraCapturerCompat(context, CameraCapturerCompat.Source.FRONT_CAMERA)
    }

}
