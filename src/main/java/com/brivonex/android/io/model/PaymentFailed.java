/*
 * Reports a failed payment to the server. postModel sends this object, with the error details and
 * the gateway's PaymentResponse, and expects a PaymentFailed back for the listener. needHelp,
 * firstPayment, message and user are not set by the constructor; they come from parsing, from a
 * Parcel or from direct assignment. Requests share TAG so cancel can stop them, and writeToParcel
 * and the Parcel constructor share one field order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.v2.models.User;

public class PaymentFailed implements Model, Parcelable {

  public static final String TAG = "PaymentFailed";
  public static final Creator<PaymentFailed> CREATOR = new Creator<PaymentFailed>() {
    @Override
    public PaymentFailed createFromParcel(Parcel source) {
      return new PaymentFailed(source);
    }

    @Override
    public PaymentFailed[] newArray(int size) {
      return new PaymentFailed[size];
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
  @SerializedName("need_help")
  public String needHelp;
  /**
   * Primitive, so a missing key reads as false.
   */
  @SerializedName("first_payment")
  public boolean firstPayment;
  @SerializedName("message")
  public String message;

  /**
   * Nested Parcelable. A null value survives the Parcel round trip as null through writeParcelable
   * and readParcelable.
   */
  @SerializedName("paymentResponse")
  public PaymentResponse paymentResponse;

  public User user;

  public PaymentFailed(String uuid, Integer paymentMethodId, String errorCode, String error,
      PaymentResponse paymentResponse) {
    this.uuid = uuid;
    this.paymentMethodId = paymentMethodId;
    this.errorCode = errorCode;
    this.error = error;
    this.paymentResponse = paymentResponse;
  }

  /**
   * Sends this instance as the body to url() under TAG. The reply is parsed as a PaymentFailed.
   */
  public void postModel(final ModelListener<PaymentFailed> listener) {
    new Rest<PaymentFailed>(TAG).postModel(url(),
        new TypeToken<PaymentFailed>() {
        }.getType(), this, listener);
  }

  public static void cancel() {
    Rest.cancelRequest(TAG);
  }

  public PaymentFailed() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // uuid is written first here, while PaymentCanceled writes paymentMethodId first. Only this
    // class's own reader has to match.
    dest.writeString(this.uuid);
    dest.writeValue(this.paymentMethodId);
    dest.writeString(this.errorCode);
    dest.writeString(this.error);
    dest.writeString(this.message);
    dest.writeString(this.needHelp);
    dest.writeByte(this.firstPayment ? (byte) 1 : (byte) 0);
    dest.writeParcelable(this.paymentResponse, flags);
    dest.writeParcelable(this.user, flags);
  }

  protected PaymentFailed(Parcel in) {
    this.uuid = in.readString();
    this.paymentMethodId = (Integer) in.readValue(Integer.class.getClassLoader());
    this.errorCode = in.readString();
    this.error = in.readString();
    this.message = in.readString();
    this.needHelp = in.readString();
    // Any nonzero byte reads as true, which matches the 1 written for true.
    this.firstPayment = in.readByte() != 0;
    this.paymentResponse = in.readParcelable(PaymentResponse.class.getClassLoader());
    this.user = in.readParcelable(User.class.getClassLoader());
  }

  public static String url() {
    return "https://app.matchmaker.example/api/v1/payment/failure";
  }
}
