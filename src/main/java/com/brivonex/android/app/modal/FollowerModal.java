package com.brivonex.android.app.modal;

/**
 * A user following a venue: id and picture.
 */
public class FollowerModal {
    private String id;
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
