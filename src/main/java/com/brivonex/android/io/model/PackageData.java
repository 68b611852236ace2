/*
 * Fetches the package listing for a type and feature from the server and carries the parsed result
 * through Parcels. get and applyOrRemoveCouponCode build a query with url, then pass it, a Gson
 * TypeToken and the caller's listener to a Rest tagged with TAG, so cancel can drop those requests
 * by the same tag. The reply holds a list of Package offers plus discount, trial, payment-method,
 * upsell and coupon details. The Parcel constructor, readFromParcel and writeToParcel share one
 * field order, which must stay the same in all three.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;

import java.util.ArrayList;

public class PackageData implements Model, Parcelable {

  public static final String LIKES_YOU_PAGE = "likes_you_page";

  public static final String TAG = "PackageData";
  /**
   * Several of these values match Package.TYPE, for example "vip" and "selectplus". MYSTERY_MATCH
   * and LIKES_YOU_PAGE have no entry there.
   */
  public static final String NITRO = "nitro";
  public static final String SPARK = "spark";
  public static final String VIP = "vip";
  public static final String SELECT = "select";
  public static final String SELECTPLUS = "selectplus";
  public static final String CALL_CREDITS = "call_credits";
  public static final String READ_RECEIPT = "read_receipt";
  public static final String LIKES_YOU = "likes_you";
  public static final String MYSTERY_MATCH = "mystery_match";

  public static final Parcelable.Creator<PackageData> CREATOR = new Parcelable.Creator<PackageData>() {
    @Override
    public PackageData createFromParcel(Parcel source) {
      return new PackageData(source);
    }

    @Override
    public PackageData[] newArray(int size) {
      return new PackageData[size];
    }
  };
  /**
   * Null when the JSON has no packages key, and still null after a Parcel round trip:
   * writeTypedList writes a null marker, and createTypedArrayList returns null when it reads that
   * marker.
   */
  public ArrayList<Package> packages;
  public PackageDiscount discount;
  public ArrayList<Carousal> carousal;
  public FreeTrialPackage trial;
  @SerializedName("tax_exclusive")
  public String taxExclusive;
  @SerializedName("default_method")
  public String defaultMethod;
  @SerializedName("subscription_type")
  public String subscriptionType;
  @SerializedName("payment_methods")
  public ArrayList<PaymentMethods> paymentMethods;
  @SerializedName("preferred_gateway")
  public PreferredGateway preferredGateway;  @SerializedName("method_for_credpay")
  public String methodForCredpay;
  @SerializedName("subscription_tnc")
  public String subscriptionTnc = null;
  @SerializedName("press_back")
  public PressBack pressBack;
  @SerializedName("discount_name")
  public String discountName;
  @SerializedName("applied_coupon")
  public AppliedCoupon appliedCoupon;
  /**
   * Primitive, so a missing key leaves it false.
   */
  @SerializedName("enable_coupon_code")
  public boolean enableCouponCode;
  @SerializedName("upsell")
  public Upsell upsell;

  public PackageData() {
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. For example, methodForCredpay
   * comes right after taxExclusive even though it is declared further down. Changing the order on
   * one side only would shift every later value.
   */
  protected PackageData(Parcel in) {
    packages = in.createTypedArrayList(Package.CREATOR);
    discount = in.readParcelable(PackageDiscount.class.getClassLoader());
    carousal = in.createTypedArrayList(Carousal.CREATOR);
    trial = in.readParcelable(FreeTrialPackage.class.getClassLoader());
    taxExclusive = in.readString();
    methodForCredpay = in.readString();
    defaultMethod = in.readString();
    subscriptionType = in.readString();
    subscriptionTnc = in.readString();
    discountName = in.readString();
    appliedCoupon = in.readParcelable(AppliedCoupon.class.getClassLoader());
    upsell = in.readParcelable(Upsell.class.getClassLoader());
    enableCouponCode = in.readByte() != 0;
    preferredGateway = in.readParcelable(PreferredGateway.class.getClassLoader());
    paymentMethods = in.createTypedArrayList(PaymentMethods.CREATOR);
    pressBack = in.readParcelable(PressBack.class.getClassLoader());
  }

  /**
   * The anonymous TypeToken subclass keeps PackageData as the target type at runtime despite
   * generic erasure. The parsed result or the failure is passed to listener through Rest.
   */
  public static void get(final String type, final String feature, final ModelListener<PackageData> listener) {
    new Rest<PackageData>(TAG).getModel(url(type, feature),
        new TypeToken<PackageData>() {
        }.getType(), listener);
  }

  /**
   * Same request as get, with coupon_code and coupon_action added to the query, so the server's
   * answer to the coupon step arrives as a full PackageData.
   */
  public static void applyOrRemoveCouponCode(final String type, final String feature, final String couponCode, final String couponAction, final ModelListener<PackageData> listener) {
    new Rest<PackageData>(TAG).getModel(url(type, feature, couponCode, couponAction),
        new TypeToken<PackageData>() {
        }.getType(), listener);
  }

  /**
   * Cancels the requests registered under TAG. Both get and the coupon call build their Rest with
   * that tag.
   */
  public static void cancel() {
    Rest.cancelRequest(TAG);
  }

  /**
   * Joins the values as given: type "vip" and feature "spark" give the query
   * type=vip&feature=spark&platform=android, and a null argument appears as the text "null".
   */
  public static String url(String type, String feature) {
    return "https://app.matchmaker.example/api/v2/packages?type=" + type + "&feature=" + feature + "&platform=android";
  }

  /**
   * Extends the two-argument query with coupon_code and then coupon_action.
   */
  public static String url(String type, String feature, String couponCode, String couponAction) {
    return "https://app.matchmaker.example/api/v2/packages?type=" + type + "&feature=" + feature + "&platform=android&coupon_code=" + couponCode +
        "&coupon_action=" + couponAction;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(packages);
    dest.writeParcelable(discount, flags);
    dest.writeTypedList(carousal);
    dest.writeParcelable(trial, flags);
    dest.writeString(taxExclusive);
    dest.writeString(methodForCredpay);
    dest.writeString(defaultMethod);
    dest.writeString(subscriptionType);
    dest.writeString(subscriptionTnc);
    dest.writeString(discountName);
    dest.writeParcelable(appliedCoupon, flags);
    dest.writeParcelable(upsell, flags);
    // Written as one byte, 1 for true and 0 for false, and read back with readByte() != 0.
    dest.writeByte(enableCouponCode ? (byte) 1 : (byte) 0);
    dest.writeParcelable(preferredGateway,flags);
    dest.writeTypedList(paymentMethods);
    dest.writeParcelable(pressBack, flags);
  }

  /**
   * Refills this existing instance from a Parcel in the same order as the protected constructor.
   * Any field added to writeToParcel has to be read here too.
   */
  public void readFromParcel(Parcel source) {
    this.packages = source.createTypedArrayList(Package.CREATOR);
    this.discount = source.readParcelable(PackageDiscount.class.getClassLoader());
    this.carousal = source.createTypedArrayList(Carousal.CREATOR);
    this.trial = source.readParcelable(FreeTrialPackage.class.getClassLoader());
    this.taxExclusive = source.readString();
    this.methodForCredpay = source.readString();
    this.defaultMethod = source.readString();
    this.subscriptionType = source.readString();
    this.subscriptionTnc = source.readString();
    this.discountName = source.readString();
    this.appliedCoupon = source.readParcelable(AppliedCoupon.class.getClassLoader());
    this.upsell = source.readParcelable(Upsell.class.getClassLoader());
    this.enableCouponCode = source.readByte() != 0;
    this.preferredGateway = source.readParcelable(PreferredGateway.class.getClassLoader());
    this.paymentMethods = source.createTypedArrayList(PaymentMethods.CREATOR);
    this.pressBack = source.readParcelable(PressBack.class.getClassLoader());
  }
}
