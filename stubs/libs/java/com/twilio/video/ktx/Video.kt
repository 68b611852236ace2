// Stand-in for Twilio's video-android-ktx helpers (com.twilio:video-android-ktx, not served): thin Kotlin wrappers over
// the com.twilio:video-android API (here its stand-in, stubs/libs/java/com/twilio/video). Kotlin because the callers use a builder lambda and top-level functions.
package com.twilio.video.ktx

import android.content.Context
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.Room
import tvi.webrtc.VideoCapturer

object Video {
    fun connect(context: Context, token: String, roomListener: Room.Listener, builder: ConnectOptions.Builder.() -> Unit = {}): Room =
        com.twilio.video.Video.connect(context, ConnectOptions.Builder(token).apply(builder).build(), roomListener)
}

fun createLocalAudioTrack(context: Context, enabled: Boolean): LocalAudioTrack? = LocalAudioTrack.create(context, enabled)

fun createLocalVideoTrack(context: Context, enabled: Boolean, videoCapturer: VideoCapturer): LocalVideoTrack? =
    LocalVideoTrack.create(context, enabled, videoCapturer)
