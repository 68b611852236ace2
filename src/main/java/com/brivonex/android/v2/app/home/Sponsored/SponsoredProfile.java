/*
 * Holds one sponsored profile card as twenty nullable strings, filled from JSON by Gson through
 * the @SerializedName keys and passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel move the same fields in the same order, so the two must be changed
 * together.
 */
package com.brivonex.android.v2.app.home.Sponsored;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.brivonex.android.io.model.Model;

/**
 * This is data Model which represents the profile card of the sponsored work.
 * Every field is nullable.
 *
 * */

public class SponsoredProfile implements Model, Parcelable {
    /**
     * Every value is kept as the raw string from the JSON, including the show_* and in_browser
     * keys; nothing here converts or checks it.
     */
    @SerializedName("profile_id")
    public String profileId;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("landing_url")
    public String landingUrl;

    @SerializedName("like_button")
    public String likeButton;

    @SerializedName("like_button_action")
    public String likeButtonAction;

    @SerializedName("hide_button")
    public String hideButton;

    @SerializedName("hide_button_action")
    public String hideButtonAction;

    @SerializedName("skip_button")
    public String skipButton;

    @SerializedName("skip_button_action")
    public String skipButtonAction;

    @SerializedName("spark_button")
    public String sparkButton;

    @SerializedName("spark_button_action")
    public String sparkButtonAction;

    @SerializedName("show_full_screen")
    public String showFullScreen;

    @SerializedName("show_hashtags")
    public String showHashtags;

    @SerializedName("show_work_details")
    public String showWorkDetails;

    @SerializedName("in_browser")
    public String inBrowser;

    @SerializedName("flow_type")
    public String flowType;

    @SerializedName("package_type")
    public String packageType;

    /**
     * The explicit null initializers equal the default for a reference field, so these two fields
     * behave like the others.
     */
    @SerializedName("match_image")
    public String matchImage = null;

    @SerializedName("profile_image")
    public String profileImage = null;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A parcel holds no field names,
     * so adding, removing or reordering a field in one method but not the other shifts every later
     * value into the wrong field. A null written with writeString reads back as null, so unset
     * fields stay unset.
     */
    protected SponsoredProfile(Parcel in) {
        profileId = in.readString();
        userId = in.readString();
        displayName = in.readString();
        landingUrl = in.readString();
        likeButton = in.readString();
        likeButtonAction = in.readString();
        hideButton = in.readString();
        hideButtonAction = in.readString();
        skipButton = in.readString();
        skipButtonAction = in.readString();
        sparkButton = in.readString();
        sparkButtonAction = in.readString();
        showFullScreen = in.readString();
        showHashtags = in.readString();
        showWorkDetails = in.readString();
        inBrowser = in.readString();
        flowType = in.readString();
        packageType = in.readString();
        matchImage = in.readString();
        profileImage = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR; the system uses it to rebuild single
     * instances and typed arrays when unparcelling.
     */
    public static final Creator<SponsoredProfile> CREATOR = new Creator<SponsoredProfile>() {
        @Override
        public SponsoredProfile createFromParcel(Parcel in) {
            return new SponsoredProfile(in);
        }

        @Override
        public SponsoredProfile[] newArray(int size) {
            return new SponsoredProfile[size];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors, which holds because every field is a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the order below is the contract that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(profileId);
        dest.writeString(userId);
        dest.writeString(displayName);
        dest.writeString(landingUrl);
        dest.writeString(likeButton);
        dest.writeString(likeButtonAction);
        dest.writeString(hideButton);
        dest.writeString(hideButtonAction);
        dest.writeString(skipButton);
        dest.writeString(skipButtonAction);
        dest.writeString(sparkButton);
        dest.writeString(sparkButtonAction);
        dest.writeString(showFullScreen);
        dest.writeString(showHashtags);
        dest.writeString(showWorkDetails);
        dest.writeString(inBrowser);
        dest.writeString(flowType);
        dest.writeString(packageType);
        dest.writeString(matchImage);
        dest.writeString(profileImage);
    }
}
