// Stand-in for Intel Media for Mobile (org.m4m, not served). Reading track formats works (android.media.MediaExtractor);
// the transcoding engine is not available, so MediaComposer.start() reports an error and the app uploads the original.
package org.m4m.android;

import android.content.Context;

public class AndroidMediaObjectFactory {
    public AndroidMediaObjectFactory(Context context) {}

    /** The EGL helper of the transcoding engine, which is not available; RotateEffect only keeps it. */
    public Object getEglUtil() { return null; }
}
