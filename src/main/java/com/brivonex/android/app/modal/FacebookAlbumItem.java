/*
 * Four of the album's values are fixed by the constructor. Only the cover url can change after the
 * object is created.
 */
package com.brivonex.android.app.modal;

/**
 * A Facebook album; the cover url is filled in later from the cover photo id.
 */
public class FacebookAlbumItem {
    private final String id;
    private final String name;
    private final String description;
    private final String cover_photo_id;
    /**
     * Starts as an empty string, not null. Reads before setCover_url return "" unless null is
     * later set explicitly.
     */
    private String cover_url = "";

    public FacebookAlbumItem(String id, String name, String description, String cover_photo_id) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.cover_photo_id = cover_photo_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCover_photo_id() {
        return cover_photo_id;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }
}
