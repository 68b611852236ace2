// Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer, not served): a video player service, so nothing can play;
// playing reports a setup error.
package com.longtailvideo.jwplayer.media.audio;

public class AudioTrack {}
