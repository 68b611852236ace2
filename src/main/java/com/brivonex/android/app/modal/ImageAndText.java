/*
 * Plain holder that pairs a text with an image, given as a drawable resource id and/or a URL, and
 * flagged as video or not. It also carries an optional title text that is set only through its
 * setter.
 */
package com.brivonex.android.app.modal;

public class ImageAndText {
    private String mText, mResUrl;
    /**
     * Stays 0 when built by a constructor that does not take it, since int fields default to zero.
     */
    private int mDrawable;
    private boolean isVideo;
    /**
     * No constructor sets this; only setmTitleText does, so it is null until then.
     */
    private String mTitleText;

    public ImageAndText() {

    }

    public ImageAndText(String mText, int mDrawable) {
        this.mText = mText;
        this.mDrawable = mDrawable;
    }

    /**
     * Leaves mDrawable at 0, so only mResUrl identifies the image.
     */
    public ImageAndText(String mText, String mResUrl, boolean isVideo) {
        this.mText = mText;
        this.mResUrl = mResUrl;
        this.isVideo = isVideo;
    }

    public ImageAndText(String mText, int mDrawable, String mResUrl, boolean isVideo) {
        this.mText = mText;
        this.mDrawable = mDrawable;
        this.mResUrl = mResUrl;
        this.isVideo = isVideo;
    }

    public String getmText() {
        return mText;
    }

    public void setmText(String mText) {
        this.mText = mText;
    }

    public int getmDrawable() {
        return mDrawable;
    }

    public void setmDrawable(int mDrawable) {
        this.mDrawable = mDrawable;
    }

    public String getmResUrl() {
        return mResUrl;
    }

    public void setmResUrl(String mResUrl) {
        this.mResUrl = mResUrl;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public String getmTitleText() {
        return mTitleText;
    }

    public void setmTitleText(String mTitleText) {
        this.mTitleText = mTitleText;
    }
}
