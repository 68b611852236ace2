// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk, not served): a live-broadcast service, so no camera, encoder
// or stream is available.
package com.wowza.gocoder.sdk.api.graphics;

public class WZColor {
    public static final WZColor DARKGREY = new WZColor(0x40, 0x40, 0x40);

    private final int r, g, b;

    public WZColor(int r, int g, int b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }
}
