/*
 * A sponsored profile parsed from JSON (id, first name and lists of photos, hashtags and videos)
 * that can also be passed as a Parcel. The Parcel constructor reads in the order writeToParcel
 * writes.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SponsoredProfile implements Model, Parcelable, ProfileModel {

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<SponsoredProfile> CREATOR = new Creator<SponsoredProfile>() {
        @Override
        public SponsoredProfile createFromParcel(Parcel source) {
            return new SponsoredProfile(source);
        }

        @Override
        public SponsoredProfile[] newArray(int size) {
            return new SponsoredProfile[size];
        }
    };
    @SerializedName("user_id")
    public String userId;
    @SerializedName("fname")
    public String fname;
    @SerializedName("photos")
    public ArrayList<String> photos;
    @SerializedName("hashTags")
    public ArrayList<String> hashTags;
    @SerializedName("videos")
    public ArrayList<String> videos;

    public SponsoredProfile() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.fname);
        // The lists are written photos, videos, hashTags, which is not the order they are declared
        // in; the constructor must follow this order. A null list is written as null and reads
        // back as null.
        dest.writeStringList(this.photos);
        dest.writeStringList(this.videos);
        dest.writeStringList(this.hashTags);
    }

    protected SponsoredProfile(Parcel in) {
        this.userId = in.readString();
        this.fname = in.readString();
        // createStringArrayList returns a new list, or null when a null list was written.
        this.photos = in.createStringArrayList();
        this.videos = in.createStringArrayList();
        this.hashTags = in.createStringArrayList();
    }
}
