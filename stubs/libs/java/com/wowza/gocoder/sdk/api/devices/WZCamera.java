// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk, not served): a live-broadcast service, so no camera, encoder
// or stream is available.
package com.wowza.gocoder.sdk.api.devices;

public interface WZCamera {
    int getCameraId();

    boolean hasCapability(int capability);

    boolean isFront();

    boolean isTorchOn();

    void setTorchOn(boolean on);

    void setFocusMode(int mode);
}
