/*
 * Bundles one boolean switch with two parallel sets of five strings, one prefixed nonpaid and one
 * prefixed paid, each holding a heading, text, button, image and action. Gson binds them by field
 * name. The class parcels them in a fixed order: the boolean, then the nonpaid five, then the paid
 * five.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectPlusFlags implements Model, Parcelable {
    public static final Parcelable.Creator<SelectPlusFlags> CREATOR = new Parcelable.Creator<SelectPlusFlags>() {
        @Override
        public SelectPlusFlags createFromParcel(Parcel source) {
            return new SelectPlusFlags(source);
        }

        @Override
        public SelectPlusFlags[] newArray(int size) {
            return new SelectPlusFlags[size];
        }
    };
    public boolean enableAppFrosting;

    public String nonpaidNoLikesHeading;
    public String nonpaidNoLikesText;
    public String nonpaidNoLikesButton;
    public String nonpaidNoLikesImage;
    public String nonpaidNoLikesAction;

    public String paidNoLikesHeading;
    public String paidNoLikesText;
    public String paidNoLikesButton;
    public String paidNoLikesImage;
    public String paidNoLikesAction;

    public SelectPlusFlags() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is sent as a single byte, 1 for true and 0 for false. It must stay first
        // because the constructor reads a byte before any string.
        dest.writeByte(this.enableAppFrosting ? (byte) 1 : (byte) 0);
        dest.writeString(this.nonpaidNoLikesHeading);
        dest.writeString(this.nonpaidNoLikesText);
        dest.writeString(this.nonpaidNoLikesButton);
        dest.writeString(this.nonpaidNoLikesImage);
        dest.writeString(this.nonpaidNoLikesAction);

        dest.writeString(this.paidNoLikesHeading);
        dest.writeString(this.paidNoLikesText);
        dest.writeString(this.paidNoLikesButton);
        dest.writeString(this.paidNoLikesImage);
        dest.writeString(this.paidNoLikesAction);
    }

    /**
     * Each group is read in the same order it was written. Adding a field to one group means
     * inserting it at the same place here and in writeToParcel, or every later string lands in the
     * wrong field.
     */
    protected SelectPlusFlags(Parcel in) {
        this.enableAppFrosting = in.readByte() != 0;

        this.nonpaidNoLikesHeading = in.readString();
        this.nonpaidNoLikesText = in.readString();
        this.nonpaidNoLikesButton = in.readString();
        this.nonpaidNoLikesImage = in.readString();
        this.nonpaidNoLikesAction = in.readString();

        this.paidNoLikesHeading = in.readString();
        this.paidNoLikesText = in.readString();
        this.paidNoLikesButton = in.readString();
        this.paidNoLikesImage = in.readString();
        this.paidNoLikesAction = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
