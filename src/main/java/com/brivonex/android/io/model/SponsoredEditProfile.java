/*
 * One sponsored edit-profile prompt, parsed from JSON and passed between components as a Parcel.
 * writeToParcel sets the field order, and readFromParcel and the Parcel constructor both read in
 * that same order: screen name, title, cancellable flag, then index.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SponsoredEditProfile implements Model, Parcelable {

    public static final Creator<SponsoredEditProfile> CREATOR = new Creator<SponsoredEditProfile>() {
        @Override
        public SponsoredEditProfile createFromParcel(Parcel source) {
            return new SponsoredEditProfile(source);
        }

        @Override
        public SponsoredEditProfile[] newArray(int size) {
            return new SponsoredEditProfile[size];
        }
    };
    public static final String TAG = "SponsoredEditProfile";
    @SerializedName("index")
    public int index;
    @SerializedName("title")
    public String title;
    /**
     * A boxed Boolean, so it can stay null when the JSON has no value; the Parcel code keeps that
     * null.
     */
    @SerializedName("is_cancellable")
    public Boolean isCancellable;
    @SerializedName("screen_name")
    public String screenName;

    public SponsoredEditProfile() {
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getIsCancellable() {
        return isCancellable;
    }

    public void setIsCancellable(Boolean isCancellable) {
        this.isCancellable = isCancellable;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.screenName);
        dest.writeString(this.title);
        // writeValue records the type along with the value, so a null isCancellable survives the
        // round trip, which writeByte could not do.
        dest.writeValue(this.isCancellable);
        dest.writeInt(this.index);
    }

    /**
     * Fills an existing instance from a Parcel; it must read in the order writeToParcel writes, or
     * every later field is misread.
     */
    public void readFromParcel(Parcel source) {
        this.screenName = source.readString();
        this.title = source.readString();
        // Boolean's class loader is enough here because the value is a platform boxed type.
        this.isCancellable = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.index = source.readInt();
    }

    protected SponsoredEditProfile(Parcel in) {
        this.screenName = in.readString();
        this.title = in.readString();
        this.isCancellable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.index = in.readInt();
    }
}
