// Stand-in for Intel Media for Mobile (org.m4m, not served). Reading track formats works (android.media.MediaExtractor);
// the transcoding engine is not available, so MediaComposer.start() reports an error and the app uploads the original.
package org.m4m.domain;

public abstract class MediaFormat {
    protected final android.media.MediaFormat format;

    protected MediaFormat(android.media.MediaFormat format) { this.format = format; }

    public String getMimeType() { return format.getString(android.media.MediaFormat.KEY_MIME); }

    public int getInteger(String name) { return format.getInteger(name); }

    public void setInteger(String name, int value) { format.setInteger(name, value); }
}
