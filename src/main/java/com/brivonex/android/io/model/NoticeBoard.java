/*
 * Holds the content and display options of a notice: text fields, link and action strings, colors,
 * an image address, several flags and a nested Package object. It converts to JSON through Model,
 * where the product field maps to the key package, and travels between components as a Parcel. Two
 * readers share one layout: the protected Parcel constructor used by CREATOR and the public
 * readFromParcel, which refills an existing instance. writeToParcel and both readers must list
 * fields in the same order and with the same Parcel methods.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NoticeBoard implements Model, Parcelable {

    public String name;
    public String header;
    public String title;
    public String message;
    public String url;
    public String deletedAt;
    public String button;
    public String action;
    public String skip;
    public String buttonColor;
    public String bgColor;
    public boolean isHtml;
    public String status;
    public String imageUrl;
    public boolean fullScreen;
    public boolean cancellable;
    /**
     * Unlike the boolean cancellable, androidCancellable and showButton are plain ints written
     * with writeInt, so any integer value round-trips, not only 0 or 1.
     */
    public int androidCancellable;
    public int showButton;
    public String cancellableButtonText;

    /**
     * package is a reserved word in Java, so the field is named product and the annotation binds
     * it to that JSON key for Gson.
     */
    @SerializedName("package")
    public Package product;

    public NoticeBoard() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.header);
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.url);
        dest.writeString(this.deletedAt);
        dest.writeString(this.button);
        dest.writeString(this.action);
        dest.writeString(this.skip);
        dest.writeString(this.buttonColor);
        dest.writeString(this.bgColor);
        dest.writeByte(this.isHtml ? (byte) 1 : (byte) 0);
        dest.writeString(this.status);
        dest.writeString(this.imageUrl);
        dest.writeByte(this.fullScreen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cancellable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.androidCancellable);
        dest.writeInt(this.showButton);
        dest.writeString(this.cancellableButtonText);
        // The nested product is written last; a null product is written as null and read back as
        // null by readParcelable with the Package class loader.
        dest.writeParcelable(this.product, flags);
    }

    /**
     * Overwrites every field of this instance from the Parcel, in the same order as the
     * constructor below; any change to the layout has to be made here as well.
     */
    public void readFromParcel(Parcel source) {
        this.name = source.readString();
        this.header = source.readString();
        this.title = source.readString();
        this.message = source.readString();
        this.url = source.readString();
        this.deletedAt = source.readString();
        this.button = source.readString();
        this.action = source.readString();
        this.skip = source.readString();
        this.buttonColor = source.readString();
        this.bgColor = source.readString();
        this.isHtml = source.readByte() != 0;
        this.status = source.readString();
        this.imageUrl = source.readString();
        this.fullScreen = source.readByte() != 0;
        this.cancellable = source.readByte() != 0;
        this.androidCancellable = source.readInt();
        this.showButton = source.readInt();
        this.cancellableButtonText = source.readString();
        this.product = source.readParcelable(Package.class.getClassLoader());
    }

    protected NoticeBoard(Parcel in) {
        this.name = in.readString();
        this.header = in.readString();
        this.title = in.readString();
        this.message = in.readString();
        this.url = in.readString();
        this.deletedAt = in.readString();
        this.button = in.readString();
        this.action = in.readString();
        this.skip = in.readString();
        this.buttonColor = in.readString();
        this.bgColor = in.readString();
        this.isHtml = in.readByte() != 0;
        this.status = in.readString();
        this.imageUrl = in.readString();
        this.fullScreen = in.readByte() != 0;
        this.cancellable = in.readByte() != 0;
        this.androidCancellable = in.readInt();
        this.showButton = in.readInt();
        this.cancellableButtonText = in.readString();
        this.product = in.readParcelable(Package.class.getClassLoader());
    }

    public static final Parcelable.Creator<NoticeBoard> CREATOR = new Parcelable.Creator<NoticeBoard>() {
        @Override
        public NoticeBoard createFromParcel(Parcel source) {
            return new NoticeBoard(source);
        }

        @Override
        public NoticeBoard[] newArray(int size) {
            return new NoticeBoard[size];
        }
    };
}
