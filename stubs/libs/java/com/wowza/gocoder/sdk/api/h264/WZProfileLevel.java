// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk, not served): a live-broadcast service, so no camera, encoder
// or stream is available.
package com.wowza.gocoder.sdk.api.h264;

public class WZProfileLevel implements Comparable<WZProfileLevel> {
    private final int value;

    public WZProfileLevel(int value) { this.value = value; }

    @Override
    public int compareTo(WZProfileLevel other) { return Integer.compare(value, other.value); }
}
