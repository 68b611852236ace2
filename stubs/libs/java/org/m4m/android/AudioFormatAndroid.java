// Stand-in for Intel Media for Mobile (org.m4m, not served). Reading track formats works (android.media.MediaExtractor);
// the transcoding engine is not available, so MediaComposer.start() reports an error and the app uploads the original.
package org.m4m.android;

import android.media.MediaFormat;
import org.m4m.AudioFormat;

public class AudioFormatAndroid extends AudioFormat {
    AudioFormatAndroid(MediaFormat format) { super(format); }

    public AudioFormatAndroid(String mimeType, int sampleRate, int channelCount) {
        super(MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount));
    }

    public void setAudioBitrateInBytes(int bitRate) { format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate); }

    public void setAudioProfile(int profile) { format.setInteger(MediaFormat.KEY_AAC_PROFILE, profile); }
}
