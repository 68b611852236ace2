/*
 * Holds a quiz outcome: a category, a shared image and text, a compatibility level and a quote,
 * each read from a snake_case JSON key and carried as a Parcelable. All five fields are strings,
 * so writeToParcel and the Parcel constructor are five string calls that must stay in the same
 * order, or values land in the wrong fields.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QuizResult implements Model, Parcelable {
    /**
     * The annotation matches the field name here, so Gson parses the same way without it. It keeps
     * the key fixed if the field is ever renamed.
     */
    @SerializedName("category")
    public String category;

    @SerializedName("common_image")
    public String commonImage;

    @SerializedName("common_string")
    public String commonString;

    @SerializedName("compatibility_level")
    public String compatibilityLevel;

    @SerializedName("quote")
    public String quote;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category);
        dest.writeString(this.commonImage);
        dest.writeString(this.commonString);
        dest.writeString(this.compatibilityLevel);
        dest.writeString(this.quote);
    }

    /**
     * Public no-argument constructor for creating an instance without a Parcel.
     */
    public QuizResult() {
    }

    protected QuizResult(Parcel in) {
        this.category = in.readString();
        this.commonImage = in.readString();
        this.commonString = in.readString();
        this.compatibilityLevel = in.readString();
        this.quote = in.readString();
    }

    public static final Creator<QuizResult> CREATOR = new Creator<QuizResult>() {
        @Override
        public QuizResult createFromParcel(Parcel source) {
            return new QuizResult(source);
        }

        @Override
        public QuizResult[] newArray(int size) {
            return new QuizResult[size];
        }
    };
}
