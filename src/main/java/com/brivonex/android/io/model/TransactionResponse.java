/*
 * Groups the package, select, spark and user objects of a transaction result, keyed in JSON by
 * their SerializedName values. As a Parcelable it writes packages, select and spark as nested
 * Parcelables, in that order, and the Parcel constructor reads them back in the same order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.brivonex.android.v2.models.User;

public class TransactionResponse implements Model, Parcelable {

    /**
     * The Java field is named packages because package is a reserved word; SerializedName still
     * maps it to the JSON key "package".
     */
    @SerializedName("package")
    public Package packages;

    @SerializedName("select")
    public Select select;

    @SerializedName("spark")
    public SparkCounter spark;

    @SerializedName("user")
    public User user;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested object is written with its class name, and a null object becomes a marker
        // that reads back as null.
        dest.writeParcelable(this.packages, flags);
        dest.writeParcelable(this.select, flags);
        dest.writeParcelable(this.spark, flags);
    }

    public TransactionResponse() {
    }

    protected TransactionResponse(Parcel in) {
        // Each read passes the field type's class loader so the stored class name can be resolved;
        // the order mirrors writeToParcel.
        this.packages = in.readParcelable(Package.class.getClassLoader());
        this.select = in.readParcelable(Select.class.getClassLoader());
        this.spark = in.readParcelable(SparkCounter.class.getClassLoader());
    }

    public static final Parcelable.Creator<TransactionResponse> CREATOR = new Parcelable.Creator<TransactionResponse>() {
        @Override
        public TransactionResponse createFromParcel(Parcel source) {
            return new TransactionResponse(source);
        }

        @Override
        public TransactionResponse[] newArray(int size) {
            return new TransactionResponse[size];
        }
    };
}
