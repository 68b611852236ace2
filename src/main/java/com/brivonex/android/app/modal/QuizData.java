/*
 * Holds one quiz, filled either through setters or by reading the current row of a cursor, and
 * derives its image cache key from the numeric id.
 */
package com.brivonex.android.app.modal;

import android.database.Cursor;

/**
 * A chat quiz: id, name, images and the quiz list version it was last updated in.
 */
public class QuizData {
    private int id;
    private String name;
    private String imageUrl;
    private String bannerUrl;
    private int updatedInVersion;

    /**
     * Leaves id at 0, so getImageCacheKey gives "quiz_0" until setId is called.
     */
    public QuizData() {
    }

    /** Reads a row of the quizzes table. */
    public QuizData(Cursor cursor) {
        // The cursor must be on a row and expose all five columns; getColumnIndexOrThrow throws
        // for a missing one.
        id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        imageUrl = cursor.getString(cursor.getColumnIndexOrThrow("image_url"));
        bannerUrl = cursor.getString(cursor.getColumnIndexOrThrow("banner_url"));
        updatedInVersion = cursor.getInt(cursor.getColumnIndexOrThrow("updated_in_version"));
    }

    /** The key a quiz's image is cached under, e.g. "quiz_12". */
    public static String getImageCacheKeyFromId(int quizId) {
        // Plain concatenation with no padding: 7 gives "quiz_7" and -3 gives "quiz_-3".
        return "quiz_" + quizId;
    }

    public String getImageCacheKey() {
        return getImageCacheKeyFromId(id);
    }

    public int getId() {
        return id;
    }

    /**
     * Changing the id also changes the key getImageCacheKey returns.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getUpdatedInVersion() {
        return updatedInVersion;
    }

    public void setUpdatedInVersion(int updatedInVersion) {
        this.updatedInVersion = updatedInVersion;
    }
}
