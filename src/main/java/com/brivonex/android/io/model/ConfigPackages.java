/*
 * Groups five package descriptions, each a PackageData, under one object and parcels them one
 * after another. Each field is written with writeParcelable and read back with readParcelable
 * using PackageData's class loader. The order spark, select, nitro, selectplus, likes_you must
 * therefore match on both sides.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConfigPackages implements Model, Parcelable {
    public PackageData spark;

    public PackageData select;

    public PackageData nitro;

    public PackageData selectplus;

    /**
     * Binds the likes_you JSON key explicitly to this field.
     */
    @SerializedName("likes_you")
    public PackageData likes_you;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the contents, and a null package is
        // written as a null marker that reads back as null.
        dest.writeParcelable(this.spark, flags);
        dest.writeParcelable(this.select, flags);
        dest.writeParcelable(this.nitro, flags);
        dest.writeParcelable(this.selectplus, flags);
        dest.writeParcelable(this.likes_you, flags);
    }

    public ConfigPackages() {
    }

    protected ConfigPackages(Parcel in) {
        this.spark = in.readParcelable(PackageData.class.getClassLoader());
        this.select = in.readParcelable(PackageData.class.getClassLoader());
        this.nitro = in.readParcelable(PackageData.class.getClassLoader());
        this.selectplus = in.readParcelable(PackageData.class.getClassLoader());
        this.likes_you = in.readParcelable(PackageData.class.getClassLoader());
    }

    public static final Parcelable.Creator<ConfigPackages> CREATOR = new Parcelable.Creator<ConfigPackages>() {
        @Override
        public ConfigPackages createFromParcel(Parcel source) {
            return new ConfigPackages(source);
        }

        @Override
        public ConfigPackages[] newArray(int size) {
            return new ConfigPackages[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
