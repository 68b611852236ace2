package com.brivonex.android.app.invite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped referral asset; type is "image" (shows image) or "video" (shows thumbnail).
 */
public class ReferralAsset {

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("image")
    @Expose
    public String image;

    @SerializedName("thumbnail")
    @Expose
    public String thumbnail;

}
