// Stand-in for Intel Media for Mobile (org.m4m, not served). Reading track formats works (android.media.MediaExtractor);
// the transcoding engine is not available, so MediaComposer.start() reports an error and the app uploads the original.
package org.m4m;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import org.m4m.android.AndroidMediaObjectFactory;
import org.m4m.android.VideoFormatAndroid;
import org.m4m.effects.RotateEffect;

public class MediaComposer {
    private final IProgressListener listener;

    public MediaComposer(AndroidMediaObjectFactory factory, IProgressListener listener) { this.listener = listener; }

    public MediaFile addSourceFile(String path) throws IOException {
        if (!new File(path).isFile()) throw new FileNotFoundException(path);
        return new MediaFile(path);
    }

    public void setTargetFile(String path) throws IOException {}

    public void removeSourceFile(MediaFile file) {}

    public void setTargetAudioFormat(AudioFormat format) {}

    public void setTargetVideoFormat(VideoFormatAndroid format) {}

    public void addVideoEffect(RotateEffect effect) {}

    /** No transcoding engine: the listener hears an error. */
    public void start() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new UnsupportedOperationException("Video transcoding is not available")));
    }
}
