/*
 * Holds popularity and activity texts, a click action, a boost switch and a nested SelectFlag, and
 * moves them through Android Parcels. writeToParcel and the Parcel constructor must visit the
 * seven fields in the same order, because a Parcel stores values by position and not by name. The
 * platform calls CREATOR to rebuild an instance.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PopularityActivity implements Model, Parcelable {
    public String popularityText;
    public String popularity;
    public String clickAction;
    public String activity;
    public String activityText;
    public boolean showBoost;
    public SelectFlag selectFlag;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.popularityText);
        dest.writeString(this.popularity);
        dest.writeString(this.clickAction);
        dest.writeString(this.activity);
        dest.writeString(this.activityText);
        // The boolean is written as one byte, 1 for true and 0 for false, and the reader treats
        // any nonzero byte as true.
        dest.writeByte(this.showBoost ? (byte) 1 : (byte) 0);
        // writeParcelable stores the class name before the object so that readParcelable can find
        // SelectFlag's CREATOR. A null selectFlag is written as null and read back as null.
        dest.writeParcelable(this.selectFlag, flags);
    }

    public PopularityActivity() {
    }

    protected PopularityActivity(Parcel in) {
        this.popularityText = in.readString();
        this.popularity = in.readString();
        this.clickAction = in.readString();
        this.activity = in.readString();
        this.activityText = in.readString();
        this.showBoost = in.readByte() != 0;
        // SelectFlag's class loader resolves the class name that writeParcelable stored.
        this.selectFlag = in.readParcelable(SelectFlag.class.getClassLoader());
    }

    public static final Creator<PopularityActivity> CREATOR = new Creator<PopularityActivity>() {
        @Override
        public PopularityActivity createFromParcel(Parcel source) {
            return new PopularityActivity(source);
        }

        @Override
        public PopularityActivity[] newArray(int size) {
            return new PopularityActivity[size];
        }
    };
}
