/*
 * Holds the nested config block of a preference payload. Gson fills showNri and showNearby from
 * the show_nri and show_nearby keys, and the Parcelable members carry both through Android
 * Parcels. writeToParcel writes showNri and then showNearby, and both the Parcel constructor and
 * readFromParcel read them back in that same order, so all three must change together.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EditPrefConfig implements Model, Parcelable {

    @SerializedName("show_nri")
    public ShowNriConfig showNri;

    @SerializedName("show_nearby")
    public ShowNearbyConfig showNearby;

    public ShowNriConfig getShowNri() {
        return showNri;
    }

    public void setShowNri(ShowNriConfig showNri) {
        this.showNri = showNri;
    }

    public ShowNearbyConfig getShowNearby() {
        return showNearby;
    }

    public void setShowNearby(ShowNearbyConfig showNearby) {
        this.showNearby = showNearby;
    }


    public static final Parcelable.Creator<EditPrefConfig> CREATOR = new Parcelable.Creator<EditPrefConfig>() {
        @Override
        public EditPrefConfig createFromParcel(Parcel source) {
            return new EditPrefConfig(source);
        }

        @Override
        public EditPrefConfig[] newArray(int size) {
            return new EditPrefConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested object is written together with its class name, so a null field is written
        // as null and reads back as null.
        dest.writeParcelable(this.showNri, flags);
        dest.writeParcelable(this.showNearby, flags);
    }

    public void readFromParcel(Parcel source) {
        // Refills an existing instance instead of building a new one; the class loaders let the
        // Parcel find the nested config classes.
        this.showNri = source.readParcelable(ShowNriConfig.class.getClassLoader());
        this.showNearby = source.readParcelable(ShowNearbyConfig.class.getClassLoader());

    }

    protected EditPrefConfig(Parcel in) {
        this.showNri = in.readParcelable(ShowNriConfig.class.getClassLoader());
        this.showNearby = in.readParcelable(ShowNearbyConfig.class.getClassLoader());
    }

    public EditPrefConfig() {
    }

}
