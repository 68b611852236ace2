/*
 * Posts a completed payment result through Rest, with PaytmPurchaseData held as paymentResponse,
 * and takes the server's outcome back in the same object as success, message, error and a
 * TransactionResponse. postModel and cancel share TAG. writeToParcel and the Parcel constructor
 * walk seven fields in one shared order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

public class PaytmPaymentComplete implements Model, Parcelable {
    public static final String TAG = "PaymentComplete";
    @SerializedName("transactionId")
    public Integer transactionId;
    @SerializedName("paymentMethodId")
    public Integer paymentMethodId;
    @SerializedName("paymentResponse")
    public PaytmPurchaseData paymentResponse;
    @SerializedName("error")
    public String error;
    @SerializedName("data")
    public TransactionResponse data;
    /**
     * Has no SerializedName, so Gson matches it to the JSON key "user", the field name itself.
     */
    public com.brivonex.android.v2.models.User user;
    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;

    public void postModel(final ModelListener<PaytmPaymentComplete> listener) {

        Rest<PaytmPaymentComplete> restInstance = new Rest<>(TAG);
        // The anonymous TypeToken subclass captures PaytmPaymentComplete as a runtime Type; the
        // post goes to the plain url().
        restInstance.postModel(url(), new TypeToken<PaytmPaymentComplete>() {
        }.getType(), this, listener);

    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }

    /**
     * Concatenates id onto the path, so an id of 7 gives a path ending in /7.
     */
    public static String url(String id) {
        return "https://api.example/api/v1/payment/complete/" + id;

    }

    public static String url() {
        return "https://api.example/api/v1/payment/complete";

    }


    public PaytmPaymentComplete() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both Integers go through writeValue so that nulls round-trip; the reader casts each back
        // to Integer.
        dest.writeValue(this.transactionId);
        dest.writeValue(this.paymentMethodId);
        dest.writeParcelable(this.paymentResponse, flags);
        dest.writeString(this.error);
        dest.writeParcelable(this.data, flags);
        // Stored as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
    }

    /**
     * Must read in the same seven-step order that writeToParcel writes.
     */
    protected PaytmPaymentComplete(Parcel in) {
        this.transactionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentMethodId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentResponse = in.readParcelable(PaytmPurchaseData.class.getClassLoader());
        this.error = in.readString();
        this.data = in.readParcelable(TransactionResponse.class.getClassLoader());
        this.success = in.readByte() != 0;
        this.message = in.readString();
    }

    public static final Parcelable.Creator<PaytmPaymentComplete> CREATOR = new Parcelable.Creator<PaytmPaymentComplete>() {
        @Override
        public PaytmPaymentComplete createFromParcel(Parcel source) {
            return new PaytmPaymentComplete(source);
        }

        @Override
        public PaytmPaymentComplete[] newArray(int size) {
            return new PaytmPaymentComplete[size];
        }
    };
}
