// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk, not served): a live-broadcast service, so no camera, encoder
// or stream is available.
package com.wowza.gocoder.sdk.api.data;

public class WZDataItem {
    private final String value;

    public WZDataItem(String value) { this.value = value; }

    @Override
    public String toString() { return value; }
}
