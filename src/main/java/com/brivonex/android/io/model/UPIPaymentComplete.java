/*
 * Its instance is the POST body that postModel sends to url(), and Gson decodes the reply into a
 * new UPIPaymentComplete. The reply's fields include error, data, success, message and user.
 * cancel passes the shared TAG to Rest. The parcel layout is transactionId, paymentMethodId,
 * paymentResponse, error, data, success, message, and the Parcel constructor reads in the same
 * order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.v2.models.User;

public class UPIPaymentComplete implements Model, Parcelable {

    public static final String TAG = "UPIPaymentComplete";

    /**
     * Both ids are boxed Integers, so an unset id stays null in JSON and through the parcel.
     */
    @SerializedName("transactionId")
    public Integer transactionId;

    @SerializedName("paymentMethodId")
    public Integer paymentMethodId;

    @SerializedName("paymentResponse")
    public UPIPurchaseData paymentResponse;

    @SerializedName("error")
    public String error;

    /**
     * Nested TransactionResponse, parcelled through its own writeToParcel with packages, select
     * and spark.
     */
    @SerializedName("data")
    public TransactionResponse data;

    @SerializedName("success")
    public boolean success;

    @SerializedName("message")
    public String message;

    public User user;

    /**
     * Sends this instance to url() and hands the decoded reply to the listener; the request is
     * tagged TAG so cancel can target it.
     */
    public void postModel(final ModelListener<UPIPaymentComplete> modelListener) {
        new Rest<UPIPaymentComplete>(TAG).postModel(url(),
                new TypeToken<UPIPaymentComplete>() {
                }.getType(), this, modelListener);
    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    /**
     * Appends the id as a path segment after payment/complete.
     */
    public static String url(String unmatchId) {
        return "https://app.matchmaker.example/api/v1/payment/complete/" + unmatchId;
    }

    public static String url() {
        return "https://app.matchmaker.example/api/v1/payment/complete";
    }

    public UPIPaymentComplete() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue adds a type tag, which lets a null id be written and read back as null.
        dest.writeValue(this.transactionId);
        dest.writeValue(this.paymentMethodId);
        dest.writeParcelable(this.paymentResponse, flags);
        dest.writeString(this.error);
        dest.writeParcelable(this.data, flags);
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
    }

    protected UPIPaymentComplete(Parcel in) {
        // readValue returns the stored Integer or null, and the cast keeps that value as an
        // Integer; the read order mirrors writeToParcel.
        this.transactionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentMethodId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentResponse = in.readParcelable(UPIPurchaseData.class.getClassLoader());
        this.error = in.readString();
        this.data = in.readParcelable(TransactionResponse.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.message = in.readString();
    }

    public static final Parcelable.Creator<UPIPaymentComplete> CREATOR = new Parcelable.Creator<UPIPaymentComplete>() {
        @Override
        public UPIPaymentComplete createFromParcel(Parcel source) {
            return new UPIPaymentComplete(source);
        }

        @Override
        public UPIPaymentComplete[] newArray(int size) {
            return new UPIPaymentComplete[size];
        }
    };
}
