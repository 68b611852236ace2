package com.brivonex.android.v4.tmcafe.ui.cafe.callhandler

import android.content.Context
import com.twilio.video.Camera2Capturer
import com.twilio.video.CameraCapturer
import tvi.webrtc.Camera1Enumerator
import tvi.webrtc.Camera2Enumerator
import tvi.webrtc.VideoCapturer

/**
 * Camera capturer for the video calls: Camera2 where the device supports it, else the old camera
 * API, on the first camera facing the way the source asks for.
 */
class CameraCapturerCompat(context: Context, source: Source) : VideoCapturer by create(context, source) {

    enum class Source { FRONT_CAMERA }

    private companion object {
        fun create(context: Context, source: Source): VideoCapturer {
            val camera2 = Camera2Capturer.isSupported(context)
            val enumerator = if (camera2) Camera2Enumerator(context) else Camera1Enumerator()
            val front = source == Source.FRONT_CAMERA
            val cameraId = enumerator.deviceNames.firstOrNull { enumerator.isFrontFacing(it) == front }
                ?: enumerator.deviceNames.first()
            return if (camera2) Camera2Capturer(context, cameraId) else CameraCapturer(context, cameraId)
        }
    }
}
