package com.brivonex.android.app.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.wowza.gocoder.sdk.api.WowzaGoCoder;
import com.wowza.gocoder.sdk.api.broadcast.WZBroadcast;
import com.wowza.gocoder.sdk.api.broadcast.WZBroadcastConfig;
import com.wowza.gocoder.sdk.api.configuration.WZMediaConfig;
import com.wowza.gocoder.sdk.api.data.WZDataEvent;
import com.wowza.gocoder.sdk.api.devices.WZCameraView;
import com.wowza.gocoder.sdk.api.errors.WZStreamingError;

/**
 * Base of the broadcast screen: holds the GoCoder SDK instance, the broadcast and its config, and
 * the camera/audio permission state. The SDK is never activated here (sGoCoderSDK stays null, the
 * reason is WowzaGoCoder.getLastError()), so a broadcast start always reports an error.
 */
public abstract class GoCoderSDKActivityBase extends AppCompatActivity {
    private static final int PERMISSIONS_REQUEST_CODE = 0x1;

    protected static WowzaGoCoder sGoCoderSDK = null;

    protected String[] mRequiredPermissions = {};
    protected boolean mPermissionsGranted = false;
    private boolean mPermissionsRequested = false;

    protected WZBroadcast mWZBroadcast = null;
    protected WZBroadcastConfig mWZBroadcastConfig = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWZBroadcast = new WZBroadcast();
        mWZBroadcastConfig = new WZBroadcastConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPermissionsGranted = hasPermissions(mRequiredPermissions);
        if (!mPermissionsGranted && !mPermissionsRequested) {
            mPermissionsRequested = true;
            ActivityCompat.requestPermissions(this, mRequiredPermissions, PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE)
            return;
        mPermissionsGranted = true;
        for (int result : grantResults)
            mPermissionsGranted &= result == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions)
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }

    /** Null when the broadcast started; otherwise why it could not. */
    protected WZStreamingError startBroadcast() {
        return new WZStreamingError(WowzaGoCoder.getLastError().getErrorDescription());
    }

    /** Ends a running broadcast; without the SDK none is ever running. */
    protected void endBroadcast() {
    }

    /** The frame sizes the camera can send: none when the view lists no camera. */
    protected WZMediaConfig[] getVideoConfigs(WZCameraView cameraView) {
        if (cameraView == null || cameraView.getCameras().length == 0)
            return new WZMediaConfig[0];
        return new WZMediaConfig[]{WZMediaConfig.FRAME_SIZE_640x480, WZMediaConfig.FRAME_SIZE_1280x720};
    }

    public abstract void onWZDataEvent(WZDataEvent wzDataEvent);
}
