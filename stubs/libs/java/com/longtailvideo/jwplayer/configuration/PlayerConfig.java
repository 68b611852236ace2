// Stand-in for the JW Player Android SDK (com.longtailvideo.jwplayer, not served): a video player service, so nothing can play;
// playing reports a setup error.
package com.longtailvideo.jwplayer.configuration;

public class PlayerConfig {
    private final String file;

    private PlayerConfig(String file) { this.file = file; }

    private boolean repeat;

    public String getFile() { return file; }

    public void setRepeat(boolean repeat) { this.repeat = repeat; }

    public static class Builder {
        private String file;

        public Builder file(String file) { this.file = file; return this; }

        public PlayerConfig build() { return new PlayerConfig(file); }
    }
}
