/*
 * Holds package metadata that Gson fills from JSON by the serialized name on each field, and
 * carries it between Android components as a Parcelable.
 */
package com.brivonex.android.app.modal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InstaSparkMetadataModal implements Parcelable {
    @SerializedName("per_unit")
    private String perUnit;
    @SerializedName("tag")
    private String tag;
    @SerializedName("match_guarantee")
    private String matchGuarantee;
    @SerializedName("chat_assist")
    private boolean chatAssist;

    @SerializedName("old_price")
    private String oldPrice;

    public String getTag() {
        return tag;
    }

    public String getMatchGuarantee() {
        return matchGuarantee;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as perUnit, tag, matchGuarantee, chatAssist as one byte, then
        // oldPrice; the Parcel constructor reads them back in this same order, and changing either
        // side alone would shift every later field.
        dest.writeString(this.perUnit);

        dest.writeString(this.tag);

        dest.writeString(this.matchGuarantee);

        dest.writeByte(this.chatAssist ? (byte) 1 : (byte) 0);

        dest.writeString(this.oldPrice);


    }

    /**
     * Leaves every field at its default until Gson or a Parcel fills it.
     */
    public InstaSparkMetadataModal() {

    }

    protected InstaSparkMetadataModal(Parcel in) {
        this.perUnit = in.readString();
        this.tag = in.readString();
        this.matchGuarantee = in.readString();
        // Any nonzero byte becomes true.
        this.chatAssist = in.readByte() != 0;
        this.oldPrice = in.readString();
    }

    public static final Creator<InstaSparkMetadataModal> CREATOR = new Creator<InstaSparkMetadataModal>() {
        @Override
        public InstaSparkMetadataModal createFromParcel(Parcel source) {
            return new InstaSparkMetadataModal(source);
        }

        @Override
        public InstaSparkMetadataModal[] newArray(int size) {
            return new InstaSparkMetadataModal[size];
        }
    };
}
