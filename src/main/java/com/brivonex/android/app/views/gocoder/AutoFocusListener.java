package com.brivonex.android.app.views.gocoder;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.wowza.gocoder.sdk.api.devices.WZCamera;
import com.wowza.gocoder.sdk.api.devices.WZCameraView;

/**
 * Taps on the broadcast preview: a single tap asks the camera to focus once, a double tap turns
 * continuous focus back on.
 */
public class AutoFocusListener extends GestureDetector.SimpleOnGestureListener {
    // Focus modes as the broadcaster's camera takes them.
    private static final int FOCUS_MODE_AUTO = 1, FOCUS_MODE_CONTINUOUS = 2;
    private WZCameraView mCameraView;

    public AutoFocusListener(Context context, WZCameraView cameraView) {
        mCameraView = cameraView;
    }

    public void setCameraView(WZCameraView cameraView) {
        mCameraView = cameraView;
    }

    private boolean focus(int mode) {
        WZCamera camera = mCameraView == null ? null : mCameraView.getCamera();
        if (camera == null) {
            return false;
        }
        camera.setFocusMode(mode);
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return focus(FOCUS_MODE_AUTO);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return focus(FOCUS_MODE_CONTINUOUS);
    }
}
