package com.brivonex.android.app.modal;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A kind of photo id the user can upload (e.g. "Passport"). Its name is both what the spinner
 * shows and the key sent with the upload.
 */
public class PhotoIdType {
    private final String name;

    private PhotoIdType(String name) {
        this.name = name;
    }

    /**
     * Parses the JSON array of id type names of the user's country; unparsable or missing input
     * gives an empty array.
     */
    public static PhotoIdType[] getPhotoIdType(String json) {
        try {
            JSONArray array = new JSONArray(json == null ? "[]" : json);
            PhotoIdType[] types = new PhotoIdType[array.length()];
            for (int i = 0; i < array.length(); i++) {
                types[i] = new PhotoIdType(array.optString(i));
            }
            return types;
        } catch (JSONException e) {
            return new PhotoIdType[0];
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
