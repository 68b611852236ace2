package com.brivonex.android.v2.models;

import com.google.gson.annotations.SerializedName;

/**
 * One page of the photo guidelines carousel from the meta lookup.
 */
public class Photo_guidelines {
    @SerializedName("image_url")
    private String image_url;
    @SerializedName("title")
    private String title;

    public String getImage_url() {
        return image_url;
    }

    public String getTitle() {
        return title;
    }
}
