// Stand-in for the Giphy UI SDK (com.giphy.sdk:ui, not served): GIF search is a Giphy service, so no GIF is ever found or shown.
package com.giphy.sdk.core.models;

public class Media {
    public static class Image {
        private String gifUrl;

        public String getGifUrl() { return gifUrl; }
    }

    public static class Images {
        private Image original;

        public Image getOriginal() { return original; }
    }

    private String id;
    private final Images images = new Images();

    public String getId() { return id; }

    public Images getImages() { return images; }
}
