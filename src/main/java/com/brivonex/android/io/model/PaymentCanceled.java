/*
 * Reports a cancelled payment to the server. A caller builds it from uuid, payment method id and
 * error details, then postModel sends this object and expects a PaymentCanceled back for the
 * listener. Every Rest here is tagged with TAG, so cancel can drop those requests. It also travels
 * through a Parcel, where the writer and the reader keep one field order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.v2.models.User;

public class PaymentCanceled implements Model, Parcelable {

  public static final String TAG = "PaymentCanceled";
  public static final Creator<PaymentCanceled> CREATOR = new Creator<PaymentCanceled>() {
    @Override
    public PaymentCanceled createFromParcel(Parcel source) {
      return new PaymentCanceled(source);
    }

    @Override
    public PaymentCanceled[] newArray(int size) {
      return new PaymentCanceled[size];
    }
  };
  @SerializedName("uuid")
  public String uuid;

  @SerializedName("paymentMethodId")
  public Integer paymentMethodId;
  @SerializedName("errorCode")
  public String errorCode;
  @SerializedName("error")
  public String error;

  @SerializedName("message")
  public String message;

  /**
   * Neither constructor sets it. It is filled by JSON parsing, by reading a Parcel, or by direct
   * assignment.
   */
  public User user;

  /**
   * Leaves message and user null.
   */
  public PaymentCanceled(String uuid, Integer paymentMethodId, String errorCode, String error) {
    this.uuid = uuid;
    this.paymentMethodId = paymentMethodId;
    this.errorCode = errorCode;
    this.error = error;
  }

  /**
   * Passes this object as the request body and the TypeToken as the expected reply type. The reply
   * goes to listener.
   */
  public void postModel(final ModelListener<PaymentCanceled> listener) {
    new Rest<PaymentCanceled>(TAG).postModel(url(),
        new TypeToken<PaymentCanceled>() {
        }.getType(), this, listener);
  }

  public static void cancel() {
    Rest.cancelRequest(TAG);
  }

  public PaymentCanceled() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Starts with paymentMethodId, unlike PaymentFailed, which starts with uuid. The protected
    // constructor reads in this same order.
    dest.writeValue(this.paymentMethodId);
    dest.writeString(this.uuid);
    dest.writeString(this.errorCode);
    dest.writeString(this.error);
    dest.writeString(this.message);
    dest.writeParcelable(this.user, flags);
  }

  protected PaymentCanceled(Parcel in) {
    // readValue gives back null when a null Integer was written, so a missing id stays null rather
    // than becoming 0.
    this.paymentMethodId = (Integer) in.readValue(Integer.class.getClassLoader());
    this.uuid = in.readString();
    this.errorCode = in.readString();
    this.error = in.readString();
    this.message = in.readString();
    this.user = in.readParcelable(User.class.getClassLoader());
  }

  public static String url() {
    return "https://app.matchmaker.example/api/v1/payment/canceled";
  }
}
