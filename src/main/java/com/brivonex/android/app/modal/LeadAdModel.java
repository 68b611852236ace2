/*
 * Holds the text and banner image of one advertising unit, filled by Gson from JSON through the
 * serialized name on each field and exposed through read-only getters. It is Parcelable so the
 * whole object can be handed between Android components.
 */
package com.brivonex.android.app.modal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LeadAdModel implements Parcelable {
    @SerializedName("lower_header")
    private String lowerHeader;
    @SerializedName("para1")
    private String para1;
    @SerializedName("advertiser_heading")
    private String advertiserHeading;
    @SerializedName("para2")
    private String para2;
    @SerializedName("banner_image")
    private String bannerImage;
    @SerializedName("advertiser_name")
    private String advertiserName;
    @SerializedName("title")
    private String title;

    public String getLowerHeader() {
        return lowerHeader;
    }

    public String getPara1() {
        return para1;
    }

    public String getAdvertiserHeading() {
        return advertiserHeading;
    }

    public String getPara2() {
        return para2;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All seven strings are written in this order and read back in the same order by the
        // Parcel constructor; a field added to one side only would shift every value after it.
        dest.writeString(this.lowerHeader);
        dest.writeString(this.para1);
        dest.writeString(this.advertiserHeading);
        dest.writeString(this.para2);
        dest.writeString(this.bannerImage);
        dest.writeString(this.advertiserName);
        dest.writeString(this.title);
    }

    /**
     * No setters exist, so fields stay null unless Gson or a Parcel fills them.
     */
    public LeadAdModel() {

    }

    protected LeadAdModel(Parcel in) {
        this.lowerHeader = in.readString();
        this.para1 = in.readString();
        this.advertiserHeading = in.readString();
        this.para2 = in.readString();
        this.bannerImage = in.readString();
        this.advertiserName = in.readString();
        this.title = in.readString();
    }

    /**
     * Lets the Android runtime rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<LeadAdModel> CREATOR = new Parcelable.Creator<LeadAdModel>() {
        @Override
        public LeadAdModel createFromParcel(Parcel source) {
            return new LeadAdModel(source);
        }

        @Override
        public LeadAdModel[] newArray(int size) {
            return new LeadAdModel[size];
        }
    };
}
