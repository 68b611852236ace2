/*
 * Holds the server's reply to an OTP check: a success flag, a message and a TrustMeter. Gson fills
 * it from JSON keys of the same names, and Android passes it between components as a Parcelable.
 * Only success has a getter.
 */
package com.brivonex.android.v2.app.trustbuilder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivonex.android.io.model.Model;
import com.brivonex.android.io.model.TrustMeter;

public class VerifyOtpResponse implements Parcelable, Model {

    /**
     * A boxed Boolean, so a reply without this key leaves it null rather than false. Callers of
     * getSuccess must handle null.
     */
    @SerializedName("success")
    @Expose
    Boolean success;

    @SerializedName("message")
    @Expose
    String message;

    @SerializedName("trustMeter")
    @Expose
    TrustMeter trustMeter;

    public Boolean getSuccess() {
        return success;
    }


    protected VerifyOtpResponse(Parcel in) {
        // Reads fields in the exact order writeToParcel writes them. readValue restores a null
        // Boolean as null.
        success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        message = in.readString();
        trustMeter = in.readParcelable(TrustMeter.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(success);
        dest.writeString(message);
        // writeParcelable requires TrustMeter to be Parcelable. A null trustMeter is written and
        // read back as null.
        dest.writeParcelable(trustMeter, flags);
    }

    public VerifyOtpResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VerifyOtpResponse> CREATOR = new Parcelable.Creator<VerifyOtpResponse>() {
        @Override
        public VerifyOtpResponse createFromParcel(Parcel in) {
            return new VerifyOtpResponse(in);
        }

        @Override
        public VerifyOtpResponse[] newArray(int size) {
            return new VerifyOtpResponse[size];
        }
    };
}
