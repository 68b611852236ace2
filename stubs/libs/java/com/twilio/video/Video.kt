// Stand-in for Twilio Programmable Video (com.twilio:video-android). The served SDK loads its native WebRTC libraries
// in Video's static code, which can't load under Robolectric, so the build leaves that artifact out and this file
// holds the members that the app calls. Video.connect joins the named room with the access token that the backend
// gave (the token's identity becomes the local participant; a token for another room, or no token, fails to
// connect), and the room's listener hears that it connected. No media can reach this machine, so no remote
// participant or track ever arrives. The local tracks keep their enabled state and sinks; disconnect() ends the room
// and its listener hears it.
package com.twilio.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import org.json.JSONObject
import tvi.webrtc.VideoCapturer
import tvi.webrtc.VideoSink

class TwilioException(val code: Int, message: String) : Exception(message)

abstract class AudioCodec(val name: String)
class OpusCodec : AudioCodec("opus")
abstract class VideoCodec(val name: String)
class Vp8Codec : VideoCodec("VP8")

class EncodingParameters(val maxAudioBitrate: Int, val maxVideoBitrate: Int)

class ConnectOptions private constructor(builder: Builder) {
    val accessToken = builder.accessToken
    val roomName = builder.roomName
    val audioTracks = builder.audioTracks.filterNotNull()
    val videoTracks = builder.videoTracks
    val encodingParameters = builder.encodingParameters

    /** Codec preferences and automatic subscription are kept for the media engine, which this stand-in lacks. */
    class Builder(internal val accessToken: String) {
        internal var roomName: String? = null
        internal var audioTracks: List<LocalAudioTrack?> = emptyList()
        internal var videoTracks: List<LocalVideoTrack> = emptyList()
        internal var encodingParameters: EncodingParameters? = null
        private var audioCodecs: List<AudioCodec> = emptyList()
        private var videoCodecs: List<VideoCodec> = emptyList()
        private var automaticSubscription = true

        fun roomName(roomName: String) = apply { this.roomName = roomName }
        fun audioTracks(tracks: List<LocalAudioTrack?>) = apply { audioTracks = tracks }
        fun videoTracks(tracks: List<LocalVideoTrack>) = apply { videoTracks = tracks }
        fun preferAudioCodecs(codecs: List<AudioCodec>) = apply { audioCodecs = codecs }
        fun preferVideoCodecs(codecs: List<VideoCodec>) = apply { videoCodecs = codecs }
        fun encodingParameters(parameters: EncodingParameters) = apply { encodingParameters = parameters }
        fun enableAutomaticSubscription(enable: Boolean) = apply { automaticSubscription = enable }
        fun build() = ConnectOptions(this)
    }
}

object Video {
    /** Returns the room at once; the listener hears on the main thread whether it connected. */
    @JvmStatic
    fun connect(context: Context, options: ConnectOptions, listener: Room.Listener): Room {
        val room = Room(options.roomName ?: "", listener)
        Handler(Looper.getMainLooper()).post { room.join(options) }
        return room
    }
}

class Room internal constructor(val name: String, private val listener: Listener) {
    private enum class State { CONNECTING, CONNECTED, DISCONNECTED }

    private var state = State.CONNECTING
    var localParticipant: LocalParticipant? = null
        private set

    /** Nobody else's media reaches this machine. */
    val remoteParticipants: List<RemoteParticipant> = emptyList()

    internal fun join(options: ConnectOptions) {
        if (state != State.CONNECTING) return
        val grants = try {
            // The token's payload is read without checking its signature or expiry, so any
            // well-formed token with a grants object joins here, while the real Twilio service
            // validates the token and rejects a forged or expired one.
            val claims = String(java.util.Base64.getUrlDecoder().decode(options.accessToken.split(".")[1]))
            JSONObject(claims).getJSONObject("grants")
        } catch (e: Exception) {
            null
        }
        val grantedRoom = grants?.optJSONObject("video")?.optString("room", "") ?: ""
        if (grants == null || (grantedRoom.isNotEmpty() && grantedRoom != name)) {
            state = State.DISCONNECTED
            listener.onConnectFailure(this, TwilioException(20101, "Invalid Access Token"))
            return
        }
        localParticipant = LocalParticipant(grants.optString("identity"), options.audioTracks, options.videoTracks.toMutableList())
        // Only stored: with no media engine here, the bitrate caps change nothing, whereas the
        // real SDK applies them to the tracks it sends.
        options.encodingParameters?.let { localParticipant?.setEncodingParameters(it) }
        state = State.CONNECTED
        listener.onConnected(this)
    }

    fun disconnect() {
        if (state == State.DISCONNECTED) return
        state = State.DISCONNECTED
        Handler(Looper.getMainLooper()).post { listener.onDisconnected(this, null) }
    }

    interface Listener {
        fun onConnected(room: Room)
        fun onConnectFailure(room: Room, e: TwilioException)
        fun onReconnecting(room: Room, twilioException: TwilioException)
        fun onReconnected(room: Room)
        fun onDisconnected(room: Room, e: TwilioException?)
        fun onParticipantConnected(room: Room, participant: RemoteParticipant)
        fun onParticipantDisconnected(room: Room, participant: RemoteParticipant)
        fun onRecordingStarted(room: Room)
        fun onRecordingStopped(room: Room)
    }
}

class LocalParticipant internal constructor(
    val identity: String,
    val audioTracks: List<LocalAudioTrack>,
    val videoTracks: MutableList<LocalVideoTrack>,
) {
    private var encoding: EncodingParameters? = null

    /**
     * Adds the track at once and fires no callback, while the real SDK publishes it through the
     * service and reports the outcome to a listener.
     */
    fun publishTrack(track: LocalVideoTrack): Boolean = track !in videoTracks && videoTracks.add(track)
    fun unpublishTrack(track: LocalVideoTrack): Boolean = videoTracks.remove(track)
    fun setEncodingParameters(parameters: EncodingParameters) {
        encoding = parameters
    }
}

class LocalAudioTrack private constructor(enabled: Boolean) {
    var isEnabled = enabled
        private set

    fun enable(enabled: Boolean) {
        isEnabled = enabled
    }

    /**
     * Only marks the track disabled and leaves it usable, while the real release frees the capture
     * resources, and the track must not be used afterwards.
     */
    fun release() {
        isEnabled = false
    }

    companion object {
        /**
         * Never returns null here, although the real SDK returns null when it cannot create the
         * track, for example without the audio permission.
         */
        @JvmStatic
        fun create(context: Context, enabled: Boolean): LocalAudioTrack? = LocalAudioTrack(enabled)
    }
}

abstract class VideoTrack internal constructor(enabled: Boolean) {
    var isEnabled = enabled
        protected set
    private val sinks = mutableSetOf<VideoSink>()

    fun addSink(sink: VideoSink) {
        sinks.add(sink)
    }

    fun removeSink(sink: VideoSink) {
        sinks.remove(sink)
    }
}

class LocalVideoTrack private constructor(enabled: Boolean, val videoCapturer: VideoCapturer) : VideoTrack(enabled) {
    fun enable(enabled: Boolean) {
        isEnabled = enabled
    }

    /**
     * Only disables the track here, while the real release frees the capturer's resources.
     */
    fun release() {
        isEnabled = false
    }

    companion object {
        @JvmStatic
        fun create(context: Context, enabled: Boolean, videoCapturer: VideoCapturer): LocalVideoTrack? =
            LocalVideoTrack(enabled, videoCapturer)
    }
}

class RemoteVideoTrack internal constructor(enabled: Boolean) : VideoTrack(enabled)
class RemoteAudioTrack internal constructor()
class RemoteDataTrack internal constructor()
class RemoteDataTrackPublication internal constructor()
class RemoteAudioTrackPublication internal constructor(val isTrackEnabled: Boolean)
class RemoteVideoTrackPublication internal constructor(val isTrackEnabled: Boolean, val remoteVideoTrack: RemoteVideoTrack?) {
    val isTrackSubscribed: Boolean
        get() = remoteVideoTrack != null
    val videoTrack: VideoTrack?
        get() = remoteVideoTrack
}

class RemoteParticipant internal constructor(val identity: String) {
    val remoteVideoTracks: List<RemoteVideoTrackPublication> = emptyList()
    val videoTracks: List<RemoteVideoTrackPublication>
        get() = remoteVideoTracks
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onAudioTrackPublished(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication)
        fun onAudioTrackUnpublished(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication)
        fun onAudioTrackSubscribed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, remoteAudioTrack: RemoteAudioTrack)
        fun onAudioTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, twilioException: TwilioException)
        fun onAudioTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, remoteAudioTrack: RemoteAudioTrack)
        fun onVideoTrackPublished(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication)
        fun onVideoTrackUnpublished(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication)
        fun onVideoTrackSubscribed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack)
        fun onVideoTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, twilioException: TwilioException)
        fun onVideoTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack)
        fun onAudioTrackEnabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication)
        fun onAudioTrackDisabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication)
        fun onVideoTrackEnabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication)
        fun onVideoTrackDisabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication)
        fun onDataTrackPublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication)
        fun onDataTrackSubscribed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, remoteDataTrack: RemoteDataTrack)
        fun onDataTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, twilioException: TwilioException)
        fun onDataTrackUnpublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication)
        fun onDataTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, remoteDataTrack: RemoteDataTrack)
    }
}

/** The old camera API's capturer on one camera. */
class CameraCapturer(context: Context, val cameraId: String) : VideoCapturer

/** Camera2's capturer on one camera; supported where the device lists camera2 cameras. */
class Camera2Capturer(context: Context, val cameraId: String) : VideoCapturer {
    companion object {
        @JvmStatic
        fun isSupported(context: Context): Boolean =
            (context.getSystemService(Context.CAMERA_SERVICE) as android.hardware.camera2.CameraManager).cameraIdList.isNotEmpty()
    }
}

/** Draws a video track's frames; no frames arrive here, so it stays blank. */
class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs), VideoSink {
    private var mirror = false

    fun setMirror(mirror: Boolean) {
        this.mirror = mirror
    }
}
