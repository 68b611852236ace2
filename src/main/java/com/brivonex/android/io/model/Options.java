/*
 * Answer option filled by Gson from the option_id and text keys and passed between components as a
 * Parcelable; both strings are written and read in the same order, optionId first.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One answer option of an AdditionalInfoModel question, carried along with the question.
 */
public class Options implements Model, Parcelable {

    @SerializedName("option_id")
    public String optionId;
    @SerializedName("text")
    public String text;

    public Options() {
    }

    protected Options(Parcel in) {
        // The reads must follow writeToParcel's order exactly; since both are strings, swapping
        // them would exchange id and text without any error.
        optionId = in.readString();
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionId);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Options> CREATOR = new Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel in) {
            return new Options(in);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };
}
