/*
 * Sends a payment-success report through Rest and holds the server's reply in the same object. The
 * three-argument constructor sets uuid, paymentMethodId and paymentResponse, and Gson later fills
 * message, status, error and the TransactionResponse data by their SerializedName keys. postModel
 * and cancel share TAG. The Parcel round trip depends on writeToParcel and the Parcel constructor
 * keeping one field order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

public class PaymentSuccess implements Model, Parcelable {

    /**
     * Shared by postModel and cancel, so both calls name the same request tag.
     */
    public static final String TAG = "PaymentSuccess";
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
    @SerializedName("paymentStatus")
    public String paymentStatus;
    @SerializedName("first_payment")
    public boolean firstPayment;
    @SerializedName("errorCode")
    public String errorCode;
    @SerializedName("error")
    public String error;


    /**
     * Only the request fields are set here; the reply fields remain null until they are populated.
     */
    public PaymentSuccess(String uuid, Integer paymentMethodId, PaymentResponse paymentResponse) {
        this.uuid = uuid;
        this.paymentMethodId = paymentMethodId;
        this.paymentResponse = paymentResponse;
    }

    public void postModel(final ModelListener<PaymentSuccess> listener) {

        Rest<PaymentSuccess> restInstance = new Rest<>(TAG);
        // The anonymous TypeToken subclass captures PaymentSuccess as a runtime Type, which Rest
        // receives with this body and the listener.
        restInstance.postModel(url(), new TypeToken<PaymentSuccess>() {
        }.getType(), this, listener);

    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }


    public static String url() {
        return "https://api.example/api/v1/payment/success";

    }


    public PaymentSuccess() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        // writeValue keeps a null Integer distinct from 0; readValue with a cast restores it.
        dest.writeValue(this.paymentMethodId);
        dest.writeParcelable(this.paymentResponse, flags);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
        dest.writeString(this.needHelp);
        // Here paymentStatus comes before firstPayment, the reverse of PaymentPending. Only the
        // match with the Parcel constructor below matters, so keep these two methods in step
        // rather than copying another class's order.
        dest.writeString(this.paymentStatus);
        dest.writeByte(this.firstPayment ? (byte) 1 : (byte) 0);
        dest.writeString(this.errorCode);
        dest.writeString(this.error);
    }

    protected PaymentSuccess(Parcel in) {
        this.uuid = in.readString();
        this.paymentMethodId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentResponse = in.readParcelable(PaymentResponse.class.getClassLoader());
        this.data = in.readParcelable(TransactionResponse.class.getClassLoader());
        this.message = in.readString();
        this.needHelp = in.readString();
        this.paymentStatus = in.readString();
        // Any nonzero byte reads as true, mirroring the 1 or 0 written above.
        this.firstPayment = in.readByte() != 0;
        this.errorCode = in.readString();
        this.error = in.readString();
    }

    /**
     * Android uses this to rebuild PaymentSuccess instances from a Parcel and to size typed
     * arrays.
     */
    public static final Parcelable.Creator<PaymentSuccess> CREATOR = new Parcelable.Creator<PaymentSuccess>() {
        @Override
        public PaymentSuccess createFromParcel(Parcel source) {
            return new PaymentSuccess(source);
        }

        @Override
        public PaymentSuccess[] newArray(int size) {
            return new PaymentSuccess[size];
        }
    };
}
