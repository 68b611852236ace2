package com.brivonex.android.app.modal;

/**
 * The images of a quiz on the server: its banner and its (thumbnail) image.
 */
public class QuizImage {
    private final String bannerServerLocation;
    private final String thumbnailServerLocation;

    public QuizImage(String bannerServerLocation, String thumbnailServerLocation) {
        this.bannerServerLocation = bannerServerLocation;
        this.thumbnailServerLocation = thumbnailServerLocation;
    }

    public String getBannerServerLocation() {
        return bannerServerLocation;
    }

    public String getThumbnailServerLocation() {
        return thumbnailServerLocation;
    }
}
