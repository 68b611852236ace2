// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk, not served): a live-broadcast service, so no camera, encoder
// or stream is available.
package com.wowza.gocoder.sdk.api.broadcast;

public class WZBroadcastStat {
    public int bps, videoBytesBuffered, videoFramesBuffered, videoFramesDropped;
    public long avgChunkSize, avgEncodedVideoFrameSize, avgVideoFrameLatency;
}
