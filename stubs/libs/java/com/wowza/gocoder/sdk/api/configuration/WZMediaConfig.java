// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk, not served): a live-broadcast service, so no camera, encoder
// or stream is available.
package com.wowza.gocoder.sdk.api.configuration;

public class WZMediaConfig {
    public static final WZMediaConfig FRAME_SIZE_640x480 = new WZMediaConfig(640, 480, 30, 30, 1500);
    public static final WZMediaConfig FRAME_SIZE_1280x720 = new WZMediaConfig(1280, 720, 30, 30, 3750);

    protected int videoFrameWidth, videoFrameHeight, videoFramerate, videoKeyFrameInterval, videoBitRate;

    public WZMediaConfig() { this(640, 480, 30, 30, 1500); }

    WZMediaConfig(int width, int height, int framerate, int keyFrameInterval, int bitRate) {
        videoFrameWidth = width;
        videoFrameHeight = height;
        videoFramerate = framerate;
        videoKeyFrameInterval = keyFrameInterval;
        videoBitRate = bitRate;
    }

    public int getVideoFrameWidth() { return videoFrameWidth; }

    public int getVideoFrameHeight() { return videoFrameHeight; }

    public int getVideoFramerate() { return videoFramerate; }

    public int getVideoKeyFrameInterval() { return videoKeyFrameInterval; }

    public int getVideoBitRate() { return videoBitRate; }
}
