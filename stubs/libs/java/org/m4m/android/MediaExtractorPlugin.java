// Stand-in for Intel Media for Mobile (org.m4m, not served). Reading track formats works (android.media.MediaExtractor);
// the transcoding engine is not available, so MediaComposer.start() reports an error and the app uploads the original.
package org.m4m.android;

import android.media.MediaExtractor;
import java.io.IOException;
import org.m4m.domain.MediaFormat;

public class MediaExtractorPlugin {
    private final MediaExtractor extractor = new MediaExtractor();

    public void setDataSource(String path) throws IOException { extractor.setDataSource(path); }

    public int getTrackCount() { return extractor.getTrackCount(); }

    /** Audio tracks come back as AudioFormatAndroid, video tracks as VideoFormatAndroid, others as null. */
    public MediaFormat getTrackFormat(int index) {
        android.media.MediaFormat f = extractor.getTrackFormat(index);
        String mime = f.getString(android.media.MediaFormat.KEY_MIME);
        if (mime != null && mime.startsWith("audio")) return new AudioFormatAndroid(f);
        if (mime != null && mime.startsWith("video")) return new VideoFormatAndroid(f);
        return null;
    }

    public void release() { extractor.release(); }
}
