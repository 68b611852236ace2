// Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer, not served): a video player service, so nothing can play;
// playing reports a setup error.
package com.longtailvideo.jwplayer.media.meta;

public class Metadata {
    private int width, height, videoBitrate, audioBitrate, audioChannels, audioSamplingRate, droppedFrames;
    private double framerate;
    private String videoMimeType;

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getVideoBitrate() { return videoBitrate; }

    public int getAudioBitrate() { return audioBitrate; }

    public int getAudioChannels() { return audioChannels; }

    public int getAudioSamplingRate() { return audioSamplingRate; }

    public int getDroppedFrames() { return droppedFrames; }

    public double getFramerate() { return framerate; }

    public String getVideoMimeType() { return videoMimeType; }
}
