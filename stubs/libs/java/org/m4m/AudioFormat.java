// Stand-in for Intel Media for Mobile (org.m4m, not served). Reading track formats works (android.media.MediaExtractor);
// the transcoding engine is not available, so MediaComposer.start() reports an error and the app uploads the original.
package org.m4m;

public abstract class AudioFormat extends org.m4m.domain.MediaFormat {
    protected AudioFormat(android.media.MediaFormat format) { super(format); }
}
