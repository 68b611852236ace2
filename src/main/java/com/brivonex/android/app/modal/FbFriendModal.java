/*
 * Mutable two-field bean filled through setters. Name and thumbnail are null until set, and
 * nothing here checks them.
 */
package com.brivonex.android.app.modal;

/**
 * A mutual Facebook friend: name and picture.
 */
public class FbFriendModal {
    private String name;
    private String thumbnail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
