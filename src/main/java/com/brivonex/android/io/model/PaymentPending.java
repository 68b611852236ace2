/*
 * Carries a pending-payment report to the server and the server's reply back in one object. The
 * three-argument constructor fills the request fields, postModel sends the object through Rest,
 * and Gson fills the remaining reply fields by their SerializedName keys. The Parcelable half lets
 * an instance move between Android components. writeToParcel and the Parcel constructor must visit
 * the fields in the same order, because a Parcel stores values by position and not by name.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

public class PaymentPending implements Model, Parcelable {

    /**
     * Passed to Rest both by postModel and by cancel, so the two calls refer to the same tag;
     * changing the string changes both.
     */
    public static final String TAG = "PaymentPending";
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("paymentMethodId")
    public Integer paymentMethodId;
    @SerializedName("paymentResponse")
    public PaymentResponse paymentResponse;
    @SerializedName("data")
    public TransactionResponse data;
    @SerializedName("message")
    public String message;
    @SerializedName("need_help")
    public String needHelp;
    @SerializedName("first_payment")
    public boolean firstPayment;
    @SerializedName("paymentStatus")
    public String paymentStatus;
    @SerializedName("errorCode")
    public String errorCode;
    @SerializedName("error")
    public String error;


    /**
     * Fills only the request side; on this instance the reply fields stay null and firstPayment
     * stays false.
     */
    public PaymentPending(String uuid, Integer paymentMethodId, PaymentResponse paymentResponse) {
        this.uuid = uuid;
        this.paymentMethodId = paymentMethodId;
        this.paymentResponse = paymentResponse;
    }

    public void postModel(final ModelListener<PaymentPending> listener) {

        Rest<PaymentPending> restInstance = new Rest<>(TAG);
        // The anonymous TypeToken subclass captures PaymentPending as a runtime Type, which Rest
        // receives along with this body and the listener.
        restInstance.postModel(url(), new TypeToken<PaymentPending>() {
        }.getType(), this, listener);

    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }


    public static String url() {
        return "https://api.example/api/v1/payment/pending";

    }


    public PaymentPending() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        // writeValue rather than writeInt, so a null paymentMethodId survives the round trip; the
        // constructor reads it back with readValue and a cast to Integer.
        dest.writeValue(this.paymentMethodId);
        dest.writeParcelable(this.paymentResponse, flags);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
        dest.writeString(this.needHelp);
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.firstPayment ? (byte) 1 : (byte) 0);
        dest.writeString(this.paymentStatus);
        dest.writeString(this.errorCode);
        dest.writeString(this.error);
    }

    /**
     * Reads in exactly the writeToParcel order. Adding a field to one method but not the other
     * shifts every later read; for example, message would then receive needHelp's string.
     */
    protected PaymentPending(Parcel in) {
        this.uuid = in.readString();
        this.paymentMethodId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentResponse = in.readParcelable(PaymentResponse.class.getClassLoader());
        this.data = in.readParcelable(TransactionResponse.class.getClassLoader());
        this.message = in.readString();
        this.needHelp = in.readString();
        this.firstPayment = in.readByte() != 0;
        this.paymentStatus = in.readString();
        this.errorCode = in.readString();
        this.error = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<PaymentPending> CREATOR = new Parcelable.Creator<PaymentPending>() {
        @Override
        public PaymentPending createFromParcel(Parcel source) {
            return new PaymentPending(source);
        }

        @Override
        public PaymentPending[] newArray(int size) {
            return new PaymentPending[size];
        }
    };
}
