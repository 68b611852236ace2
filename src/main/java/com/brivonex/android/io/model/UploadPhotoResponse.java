/*
 * Holds the JSON body of a photo-upload reply: photo data, a closing message and guidelines, each
 * bound to a snake_case key.
 */
package com.brivonex.android.io.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UploadPhotoResponse<T> {

    /**
     * The list fields start as null, so the getters return null when the reply lacks the key.
     */
    @SerializedName("photo_data")
    @Expose
    private ArrayList<PhotoData> photoData = null;

    @SerializedName("last_image_message")
    @Expose
    private String lastImageMessage;

    @SerializedName("guidelines")
    @Expose
    private ArrayList<Guidelines> guidelines = null;

    public ArrayList<PhotoData> getPhotoData() {
        return photoData;
    }

    public void setPhotoData(ArrayList<PhotoData> photoData) {
        this.photoData = photoData;
    }

    public String getLastImageMessage() {
        return lastImageMessage;
    }

    public void setLastImageMessage(String lastImageMessage) {
        this.lastImageMessage = lastImageMessage;
    }

    public ArrayList<Guidelines> getGuidelines() {
        return guidelines;
    }

    public void setGuidelines(ArrayList<Guidelines> guidelines) {
        this.guidelines = guidelines;
    }

}
