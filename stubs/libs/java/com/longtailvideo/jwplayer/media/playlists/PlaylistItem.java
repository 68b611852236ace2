// Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer, not served): a video player service, so nothing can play;
// playing reports a setup error.
package com.longtailvideo.jwplayer.media.playlists;

public class PlaylistItem {
    private final String file;

    private PlaylistItem(String file) { this.file = file; }

    public String getFile() { return file; }

    public static class Builder {
        private String file;

        public Builder file(String file) { this.file = file; return this; }

        public PlaylistItem build() { return new PlaylistItem(file); }
    }
}
