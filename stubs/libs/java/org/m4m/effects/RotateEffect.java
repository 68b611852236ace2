// Stand-in for Intel Media for Mobile (org.m4m, not served). Reading track formats works (android.media.MediaExtractor);
// the transcoding engine is not available, so MediaComposer.start() reports an error and the app uploads the original.
package org.m4m.effects;

public class RotateEffect {
    private final int angle;

    public RotateEffect(int angle, Object eglUtil) { this.angle = angle; }
}
