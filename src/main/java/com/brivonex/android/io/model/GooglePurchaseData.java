/*
 * Pairs a store product SKU with its purchase token, so both can travel inside
 * GooglePaymentComplete as paymentResponse and across Parcels. Gson uses the googleSku and
 * googleToken keys, and the Parcel holds the SKU first, then the token.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GooglePurchaseData implements Model, Parcelable {

    public final static String TAG = "GooglePurchaseData";

    @SerializedName("googleSku")
    public String googleSku;

    @SerializedName("googleToken")
    public String googleToken;

    /**
     * Fills both fields at once; the no-argument constructor and the Parcel constructor are the
     * other ways to build one.
     */
    public GooglePurchaseData(String googleSku, String googleToken) {
        this.googleSku = googleSku;
        this.googleToken = googleToken;
    }

    public static final Parcelable.Creator<GooglePurchaseData> CREATOR = new Parcelable.Creator<GooglePurchaseData>() {
        @Override
        public GooglePurchaseData createFromParcel(Parcel source) {
            return new GooglePurchaseData(source);
        }

        @Override
        public GooglePurchaseData[] newArray(int size) {
            return new GooglePurchaseData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.googleSku);
        dest.writeString(this.googleToken);
    }

    public GooglePurchaseData() {
    }

    protected GooglePurchaseData(Parcel in) {
        this.googleSku = in.readString();
        this.googleToken = in.readString();
    }
}
