// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk, not served): a live-broadcast service, so no camera, encoder
// or stream is available.
package com.wowza.gocoder.sdk.api.devices;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.wowza.gocoder.sdk.api.configuration.WZMediaConfig;
import com.wowza.gocoder.sdk.api.errors.WZError;
import com.wowza.gocoder.sdk.api.geometry.WZSize;
import com.wowza.gocoder.sdk.api.graphics.WZColor;

/** A preview area without cameras: it lists none, so the app turns video off. */
public class WZCameraView extends FrameLayout {
    public interface PreviewStatusListener {
        void onWZCameraPreviewStarted(WZCamera camera, WZSize frameSize, int frameRate);

        void onWZCameraPreviewStopped(int cameraId);

        void onWZCameraPreviewError(WZCamera camera, WZError error);
    }

    public WZCameraView(Context context, AttributeSet attrs) { super(context, attrs); }

    public WZCamera getCamera() { return null; }

    public WZCamera[] getCameras() { return new WZCamera[0]; }

    public WZCamera switchCamera() { return null; }

    public void setCameraConfig(WZMediaConfig config) {}

    public void setScaleMode(int mode) {}

    public void setVideoBackgroundColor(WZColor color) {}

    public void setPreviewReadyListener(PreviewStatusListener listener) {}

    public void startPreview() {}

    public boolean isPreviewPaused() { return false; }

    public void onPause() {}

    public void onResume() {}
}
