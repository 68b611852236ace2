/*
 * Holds one sticker or gallery row, either built empty for the setters or read from a stickers
 * Cursor. A single class covers both kinds, which only the type string tells apart.
 */
package com.brivonex.android.app.modal;

import android.database.Cursor;

/**
 * A chat sticker or sticker gallery (type "sticker" or "gallery"); a sticker knows its gallery.
 */
public class StickerData {
    private int id;
    private int galleryId;
    private String type;
    /**
     * Starts as "" for the empty constructor, but the Cursor constructor overwrites it with the
     * column value, which can be null.
     */
    private String lastUsed = "";

    public StickerData() {
    }

    /** Reads a row of the stickers table. */
    public StickerData(Cursor cursor) {
        // getColumnIndexOrThrow makes a missing column throw IllegalArgumentException.
        id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        galleryId = cursor.getInt(cursor.getColumnIndexOrThrow("gallery_id"));
        type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
        lastUsed = cursor.getString(cursor.getColumnIndexOrThrow("last_used"));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(int galleryId) {
        this.galleryId = galleryId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLastUsed() {
        return lastUsed;
    }

    public void setLastUsed(String lastUsed) {
        this.lastUsed = lastUsed;
    }
}
