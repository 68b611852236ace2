// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk, not served): a live-broadcast service, so no camera, encoder
// or stream is available.
package com.wowza.gocoder.sdk.api.broadcast;

import com.wowza.gocoder.sdk.api.status.WZStatus;

/** Never broadcasts: its status stays idle and it has no statistics. */
public class WZBroadcast {
    private final WZStatus status = new WZStatus();

    public WZStatus getStatus() { return status; }

    public WZBroadcastStat getBroadcastStatistics() { return null; }
}
