/*
 * Reports a finished store purchase to the payment-complete endpoint and holds the server's answer
 * in the same object. The caller fills transactionId, paymentMethodId and paymentResponse,
 * postModel posts the object, and the reply fields error, data, success, message and user reach
 * the listener. cancel() stops requests made under TAG.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

public class GooglePaymentComplete implements Model, Parcelable {

    public final static String TAG = "GooglePaymentComplete";

    @SerializedName("transactionId")
    public Integer transactionId;

    @SerializedName("paymentMethodId")
    public Integer paymentMethodId;

    @SerializedName("paymentResponse")
    public GooglePurchaseData paymentResponse;

    @SerializedName("error")
    public String error;

    @SerializedName("data")
    public TransactionResponse data;

    /**
     * Has no SerializedName, so Gson uses the key user.
     */
    public com.brivonex.android.v2.models.User user;

    @SerializedName("success")
    public boolean success;

    @SerializedName("message")
    public String message;


    public void postModel(final ModelListener<GooglePaymentComplete> listener) {
        new Rest<GooglePaymentComplete>(GooglePaymentComplete.TAG).postModel(url(), (new TypeToken<GooglePaymentComplete>() {
        }).getType(), this, listener);
    }

    public static void cancel() {
        Rest.cancelRequest(GooglePaymentComplete.TAG);
    }

    public static String url(String args) {
        return "https://app.datingservice.example/" + "api/v1/" + "payment/complete" + '/' + args;
    }

    public static String url() {
        return "https://app.datingservice.example/" + "api/v1/" + "payment/complete";
    }

    public static final Parcelable.Creator<GooglePaymentComplete> CREATOR = new Parcelable.Creator<GooglePaymentComplete>() {
        @Override
        public GooglePaymentComplete createFromParcel(Parcel source) {
            return new GooglePaymentComplete(source);
        }

        @Override
        public GooglePaymentComplete[] newArray(int size) {
            return new GooglePaymentComplete[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Integer ids go through writeValue so that a null id survives the trip. The order
        // here must match the Parcel constructor field for field.
        dest.writeValue(this.transactionId);
        dest.writeValue(this.paymentMethodId);
        // Nested Parcelables are written with their class name and read back with the matching
        // class loader; null stays null.
        dest.writeParcelable(this.paymentResponse, flags);
        dest.writeString(this.error);
        dest.writeParcelable(this.data, flags);
        // success takes one byte: 1 for true, 0 for false.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
    }

    public GooglePaymentComplete() {
    }

    protected GooglePaymentComplete(Parcel in) {
        this.transactionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentMethodId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentResponse = in.readParcelable(GooglePurchaseData.class.getClassLoader());
        this.error = in.readString();
        this.data = in.readParcelable(TransactionResponse.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.message = in.readString();
    }
}
