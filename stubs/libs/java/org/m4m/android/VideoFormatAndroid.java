// Stand-in for Intel Media for Mobile (org.m4m, not served). Reading track formats works (android.media.MediaExtractor);
// the transcoding engine is not available, so MediaComposer.start() reports an error and the app uploads the original.
package org.m4m.android;

import android.media.MediaFormat;

public class VideoFormatAndroid extends org.m4m.domain.MediaFormat {
    VideoFormatAndroid(MediaFormat format) { super(format); }

    public VideoFormatAndroid(String mimeType, int width, int height) { super(MediaFormat.createVideoFormat(mimeType, width, height)); }

    public void setVideoBitRateInKBytes(int bitRate) { format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate * 1024); }

    public void setVideoFrameRate(int frameRate) { format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate); }

    public void setVideoIFrameInterval(int interval) { format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, interval); }
}
