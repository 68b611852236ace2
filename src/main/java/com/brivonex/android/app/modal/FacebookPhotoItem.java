/*
 * Immutable photo record: all four values are set once by the constructor and are only read
 * afterwards.
 */
package com.brivonex.android.app.modal;

/**
 * A photo of a Facebook album: thumbnail, full source url and its size.
 */
public class FacebookPhotoItem {
    private final String thumbnailUrl;
    private final String sourceUrl;
    /**
     * Size values are strings and must be parsed before use. The constructor takes height before
     * width, so swapping them at a call site still compiles.
     */
    private final String height;
    private final String width;

    public FacebookPhotoItem(String thumbnailUrl, String sourceUrl, String height, String width) {
        this.thumbnailUrl = thumbnailUrl;
        this.sourceUrl = sourceUrl;
        this.height = height;
        this.width = width;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }
}
