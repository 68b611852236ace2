/*
 * Describes one form field by key, current value, prefilled value and hint text. Gson fills it
 * from JSON through the serialized names, and it is passed between Android components as a
 * Parcelable.
 */
package com.brivonex.android.app.modal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LeadFormDetail implements Parcelable {

    @SerializedName("prefilled_value")
    private String prefilledValue;
    @SerializedName("value")
    private String value;
    @SerializedName("key")
    private String key;
    @SerializedName("hint_text")
    private String hintText;

    public String getPrefilledValue() {
        return prefilledValue;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getHintText() {
        return hintText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order prefilledValue, value, key, hintText must match the reads in the Parcel
        // constructor one for one.
        dest.writeString(this.prefilledValue);
        dest.writeString(this.value);
        dest.writeString(this.key);
        dest.writeString(this.hintText);
    }

    /**
     * Leaves all four fields null until Gson or a Parcel fills them; there are no setters.
     */
    public LeadFormDetail() {

    }

    protected LeadFormDetail(Parcel in) {
        this.prefilledValue = in.readString();
        this.value = in.readString();
        this.key = in.readString();
        this.hintText = in.readString();
    }

    public static final Creator<LeadFormDetail> CREATOR = new Creator<LeadFormDetail>() {
        @Override
        public LeadFormDetail createFromParcel(Parcel source) {
            return new LeadFormDetail(source);
        }

        @Override
        public LeadFormDetail[] newArray(int size) {
            return new LeadFormDetail[size];
        }
    };
}
