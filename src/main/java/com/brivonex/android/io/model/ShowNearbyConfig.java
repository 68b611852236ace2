/*
 * Holds two nullable flags, visible and editable, filled by Gson and parceled as boxed Booleans so
 * an absent JSON value survives as null rather than false. The getters and setters read and write
 * the public fields directly. readFromParcel refills an existing instance using the same read
 * order as the constructor.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShowNearbyConfig implements Model, Parcelable {
    public static final Creator<ShowNearbyConfig> CREATOR = new Creator<ShowNearbyConfig>() {
        @Override
        public ShowNearbyConfig createFromParcel(Parcel source) {
            return new ShowNearbyConfig(source);
        }

        @Override
        public ShowNearbyConfig[] newArray(int size) {
            return new ShowNearbyConfig[size];
        }
    };
    @SerializedName("visible")
    public Boolean visible;
    @SerializedName("editable")
    public Boolean editable;

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Boolean getEditable() {
        return editable;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null round-trips. readValue with Boolean's
        // class loader returns it, and the cast accepts null.
        dest.writeValue(this.visible);
        dest.writeValue(this.editable);
    }

    public void readFromParcel(Parcel source) {
        this.visible = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.editable = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    public ShowNearbyConfig() {
    }

    protected ShowNearbyConfig(Parcel in) {
        this.visible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.editable = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
