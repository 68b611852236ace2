// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk, not served): a live-broadcast service, so no camera, encoder
// or stream is available.
package com.wowza.gocoder.sdk.api;

import com.wowza.gocoder.sdk.api.errors.WZError;

public final class WowzaGoCoder {
    private WowzaGoCoder() {}

    public static WZError getLastError() { return new WZError("Wowza GoCoder SDK is not available"); }
}
