/*
 * Groups two switches and three nested settings objects for the likes you feature and carries them
 * as a Parcelable. The nested objects are written as Parcelables and the two flags as bytes.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration for Likes You
 */

public class LikesYouConfig implements Model, Parcelable {


    public static final Creator<LikesYouConfig> CREATOR = new Creator<LikesYouConfig>() {
        @Override
        public LikesYouConfig createFromParcel(Parcel source) {
            return new LikesYouConfig(source);
        }

        @Override
        public LikesYouConfig[] newArray(int size) {
            return new LikesYouConfig[size];
        }
    };
    public boolean enableLikesYou;
    public LikesYouConfigClass likesYouConfig;
    public boolean enableAppFrosting;

    public SelectPlusConfig selectPlusConfig;

    public NoLikesConfig noLikesConfig;

    /**
     * The order must match writeToParcel: the three nested objects first, then enableLikesYou and
     * enableAppFrosting. Each readParcelable uses the given class loader to find the stored class.
     */
    protected LikesYouConfig(Parcel in) {
        this.likesYouConfig = in.readParcelable(LikesYouConfig.class.getClassLoader());
        this.noLikesConfig = in.readParcelable(NoLikesConfig.class.getClassLoader());
        this.selectPlusConfig = in.readParcelable(SelectPlusFlags.class.getClassLoader());
        this.enableLikesYou = in.readByte() != 0;
        this.enableAppFrosting = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name along with its data. A null field is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.likesYouConfig, flags);
        dest.writeParcelable(this.noLikesConfig, flags);
        dest.writeParcelable(this.selectPlusConfig, flags);
        dest.writeByte(this.enableLikesYou ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableAppFrosting ? (byte) 1 : (byte) 0);
    }
}
