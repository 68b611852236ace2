// Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer, not served): a video player service, so nothing can play;
// playing reports a setup error.
package com.longtailvideo.jwplayer.media.adaptive;

public class QualityLevel {
    private int bitrate, width, height;

    public int getBitrate() { return bitrate; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
