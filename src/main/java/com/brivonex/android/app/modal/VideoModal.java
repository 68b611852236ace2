/*
 * Holds one profile video's data as plain fields with getters and setters and no logic; url is
 * returned exactly as stored, so nothing here decodes it.
 */
package com.brivonex.android.app.modal;

/**
 * A profile video: thumbnail, encoded url, mute flag, duration (seconds) and id.
 */
public class VideoModal {
    private String thumbnail;
    private String url;
    private boolean muted;
    /**
     * Holds whole seconds as an int; it reads 0 until set, and nothing here rejects negative
     * values.
     */
    private int mDuration;
    private String mId;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public int getmDuration() {
        return mDuration;
    }

    public void setmDuration(int mDuration) {
        this.mDuration = mDuration;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }
}
