/*
 * Starts a payment. asList and asModel fetch from the same initiate endpoint, as a list or as a
 * single object. postModel sends this object, built from a package SKU and an action, to that
 * endpoint. The reply can carry payment methods, a display flag and notice text. All requests use
 * TAG so cancel can stop them, and both Parcel readers follow the order writeToParcel writes.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

public class PaymentInitiate implements Model, Parcelable {

  public static final String TAG = "PaymentInitiate";
  public static final Creator<PaymentInitiate> CREATOR = new Creator<PaymentInitiate>() {
    @Override
    public PaymentInitiate createFromParcel(Parcel source) {
      return new PaymentInitiate(source);
    }

    @Override
    public PaymentInitiate[] newArray(int size) {
      return new PaymentInitiate[size];
    }
  };
  @SerializedName("packageSku")
  public String packageSku;
  @SerializedName("uuid")
  public String uuid;
  @SerializedName("action")
  public String action;
  /**
   * Parcelled with writeList and readList rather than typed lists. Each element is written with
   * its class, so reading needs the PaymentMethods class loader.
   */
  @SerializedName("paymentMethods")
  public ArrayList<PaymentMethods> paymentMethods;
  @SerializedName("display_notice")
  public boolean displayNotice;
  @SerializedName("notice")
  public String notice;

  /**
   * Sets only packageSku and action. uuid, paymentMethods and the notice fields keep their
   * defaults until a reply, a Parcel or direct assignment fills them.
   */
  public PaymentInitiate(String packageSku, String action) {
    this.packageSku = packageSku;
    this.action = action;
  }

  /**
   * The TypeToken names ArrayList<PaymentInitiate>, so Gson builds a list of this class from a
   * JSON array. asModel reads the same URL as a single object.
   */
  public static void asList(ModelListener<ArrayList<PaymentInitiate>> listener) {
    new Rest<ArrayList<PaymentInitiate>>(TAG).getModel(url(),
        new TypeToken<ArrayList<PaymentInitiate>>() {
        }.getType(), listener);
  }

  public static void asModel(ModelListener<PaymentInitiate> listener) {
    new Rest<PaymentInitiate>(TAG).getModel(url(),
        new TypeToken<PaymentInitiate>() {
        }.getType(), listener);
  }

  public void postModel(final ModelListener<PaymentInitiate> listener) {
    new Rest<PaymentInitiate>(TAG).postModel(url(),
        new TypeToken<PaymentInitiate>() {
        }.getType(), this, listener);
  }

  public static void cancel() {
    Rest.cancelRequest(TAG);
  }

  /**
   * Appends id as the last path segment: id "42" gives the initiate path ending in "/42", and a
   * null id gives "/null".
   */
  public static String url(String id) {
    return "https://app.matchmaker.example/api/v1/payment/initiate/" + id;
  }

  public PaymentInitiate() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.packageSku);
    dest.writeString(this.uuid);
    dest.writeString(this.action);
    dest.writeList(this.paymentMethods);
    // Written as byte 1 or 0 and read back with != 0.
    dest.writeByte(this.displayNotice ? (byte) 1 : (byte) 0);
    dest.writeString(this.notice);
  }

  /**
   * Refills an existing instance using the same read order as the protected constructor. Both
   * readers have to change together with writeToParcel.
   */
  public void readFromParcel(Parcel source) {
    this.packageSku = source.readString();
    this.uuid = source.readString();
    this.action = source.readString();
    // A new list is created before readList fills it, so after reading the field is non-null. It
    // is empty when the written list was empty or null.
    this.paymentMethods = new ArrayList<PaymentMethods>();
    source.readList(this.paymentMethods, PaymentMethods.class.getClassLoader());
    this.displayNotice = source.readByte() != 0;
    this.notice = source.readString();
  }

  protected PaymentInitiate(Parcel in) {
    this.packageSku = in.readString();
    this.uuid = in.readString();
    this.action = in.readString();
    this.paymentMethods = new ArrayList<PaymentMethods>();
    in.readList(this.paymentMethods, PaymentMethods.class.getClassLoader());
    this.displayNotice = in.readByte() != 0;
    this.notice = in.readString();
  }

  public static String url() {
    return "https://app.matchmaker.example/api/v1/payment/initiate";
  }
}
