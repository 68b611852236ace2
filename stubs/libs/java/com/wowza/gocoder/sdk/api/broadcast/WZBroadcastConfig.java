// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk, not served): a live-broadcast service, so no camera, encoder
// or stream is available.
package com.wowza.gocoder.sdk.api.broadcast;

import com.wowza.gocoder.sdk.api.configuration.WZMediaConfig;
import com.wowza.gocoder.sdk.api.data.WZDataMap;
import com.wowza.gocoder.sdk.api.devices.WZAudioDevice;
import com.wowza.gocoder.sdk.api.devices.WZCameraView;
import com.wowza.gocoder.sdk.api.h264.WZProfileLevel;

/** Holds the settings; with no GoCoder engine they are never used to stream. */
public class WZBroadcastConfig extends WZMediaConfig {
    private boolean videoEnabled = true;
    private float lowBandwidthScalingFactor = 1f;
    private String hostAddress, applicationName, streamName;
    private int portNumber;

    public void setHostAddress(String hostAddress) { this.hostAddress = hostAddress; }

    public void setPortNumber(int portNumber) { this.portNumber = portNumber; }

    public void setApplicationName(String applicationName) { this.applicationName = applicationName; }

    public void setStreamName(String streamName) { this.streamName = streamName; }

    /**
     * This and the other empty setters here drop their value instead of keeping it for the
     * broadcast as the SDK's config does.
     */
    public void setConnectionParameters(WZDataMap parameters) {}

    public void setVideoEnabled(boolean enabled) { videoEnabled = enabled; }

    public boolean isVideoEnabled() { return videoEnabled; }

    public void setAudioEnabled(boolean enabled) {}

    public void setVideoFrameWidth(int width) { videoFrameWidth = width; }

    public void setVideoFrameHeight(int height) { videoFrameHeight = height; }

    public void setVideoFramerate(int framerate) { videoFramerate = framerate; }

    public void setVideoKeyFrameInterval(int interval) { videoKeyFrameInterval = interval; }

    public void setVideoBitRate(int bitRate) { videoBitRate = bitRate; }

    public void setVideoProfileLevel(WZProfileLevel level) {}

    public void setAudioBitRate(int bitRate) {}

    public void setAudioSampleRate(int sampleRate) {}

    public void setAudioChannels(int channels) {}

    public void setABREnabled(boolean enabled) {}

    public void setFrameBufferSizeMultiplier(int multiplier) {}

    public void setFrameRateLowBandwidthSkipCount(int count) {}

    public void setLowBandwidthScalingFactor(float factor) { lowBandwidthScalingFactor = factor; }

    public float getLowBandwidthScalingFactor() { return lowBandwidthScalingFactor; }

    public void setOrientationBehavior(int behavior) {}

    public void setVideoBroadcaster(WZCameraView broadcaster) {}

    public void setAudioBroadcaster(WZAudioDevice broadcaster) {}

    public String getLabel(boolean host, boolean app, boolean stream, boolean video) {
        return (host ? hostAddress + ":" + portNumber : "") + (app ? "/" + applicationName : "") + (stream ? "/" + streamName : "")
                + (video ? " " + videoFrameWidth + "x" + videoFrameHeight + "@" + videoFramerate : "");
    }
}
