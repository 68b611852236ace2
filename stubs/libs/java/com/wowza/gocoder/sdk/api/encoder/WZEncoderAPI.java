// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk, not served): a live-broadcast service, so no camera, encoder
// or stream is available.
package com.wowza.gocoder.sdk.api.encoder;

import com.wowza.gocoder.sdk.api.h264.WZProfileLevel;

public final class WZEncoderAPI {
    private WZEncoderAPI() {}

    public static WZProfileLevel[] getProfileLevels() { return new WZProfileLevel[0]; }
}
