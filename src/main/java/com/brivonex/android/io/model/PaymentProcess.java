/*
 * Request-and-reply model for starting a payment. The constructors set the uuid and payment method
 * id, optionally with PaytmConfigData, and postModel sends the object through Rest under TAG;
 * cancel addresses that same tag. The parsed reply can carry paytmConfigData. All three fields
 * travel through a Parcel in a fixed order that the Parcel constructor mirrors.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

public class PaymentProcess implements Model, Parcelable {
    public static final String TAG = "PaymentProcess";
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("paytmConfigData")
    public PaytmConfigData paytmConfigData;
    @SerializedName("paymentMethodId")
    public Integer paymentMethodId;

    /**
     * Leaves paytmConfigData null. writeParcelable accepts a null here, and readParcelable returns
     * null for it.
     */
    public PaymentProcess(String uuid, Integer paymentMethodId) {
        this.uuid = uuid;
        this.paymentMethodId = paymentMethodId;

    }

    public PaymentProcess(String uuid, Integer paymentMethodId, PaytmConfigData paytmConfigData) {
        this.uuid = uuid;
        this.paymentMethodId = paymentMethodId;
        this.paytmConfigData = paytmConfigData;

    }

    public void postModel(final ModelListener<PaymentProcess> listener) {

        Rest<PaymentProcess> restInstance = new Rest<>(TAG);
        // The TypeToken subclass captures PaymentProcess as a runtime Type for Rest. The post goes
        // to the plain url(), not url(id).
        restInstance.postModel(url(), new TypeToken<PaymentProcess>() {
        }.getType(), this, listener);

    }

    public static void cancel() {
        Rest.cancelRequest(TAG);
    }


    /**
     * Joins id to the path with plain string concatenation, so an id of 42 yields a path ending in
     * /42.
     */
    public static String url(String id) {
        return "https://api.example/api/v1/payment/process/" + id;

    }

    public static String url() {
        return "https://api.example/api/v1/payment/process";

    }


    public PaymentProcess() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeValue(this.paymentMethodId);
        // Nested Parcelable. PaytmConfigData's own writeToParcel writes its fields, and
        // readParcelable uses that class's loader to find its CREATOR.
        dest.writeParcelable(this.paytmConfigData, flags);
    }

    protected PaymentProcess(Parcel in) {
        this.uuid = in.readString();
        this.paymentMethodId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paytmConfigData = in.readParcelable(PaytmConfigData.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaymentProcess> CREATOR = new Parcelable.Creator<PaymentProcess>() {
        @Override
        public PaymentProcess createFromParcel(Parcel source) {
            return new PaymentProcess(source);
        }

        @Override
        public PaymentProcess[] newArray(int size) {
            return new PaymentProcess[size];
        }
    };
}
