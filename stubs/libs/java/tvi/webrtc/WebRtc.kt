// Stand-in for the WebRTC classes that Twilio Video ships (package tvi.webrtc, inside com.twilio:video-android, which
// the build leaves out: its native libraries can't load here). Only what the app names: a capturer and a sink are
// what a local video track takes and draws into; the enumerators list this device's cameras through Android.
package tvi.webrtc

import android.content.Context
import android.hardware.Camera
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

/** A source of camera frames for a LocalVideoTrack. */
interface VideoCapturer

/** Where a video track's frames are drawn (a VideoView). */
interface VideoSink

interface CameraEnumerator {
    val deviceNames: Array<String>
    fun isFrontFacing(deviceName: String): Boolean
}

/** The cameras of the old camera API, named by their index. */
class Camera1Enumerator : CameraEnumerator {
    override val deviceNames: Array<String>
        get() = Array(Camera.getNumberOfCameras()) { it.toString() }

    override fun isFrontFacing(deviceName: String): Boolean =
        Camera.CameraInfo().also { Camera.getCameraInfo(deviceName.toInt(), it) }.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
}

/** The cameras of camera2, named by their camera id. */
class Camera2Enumerator(context: Context) : CameraEnumerator {
    private val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    override val deviceNames: Array<String>
        get() = manager.cameraIdList

    override fun isFrontFacing(deviceName: String): Boolean =
        manager.getCameraCharacteristics(deviceName).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
}
