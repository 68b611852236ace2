/*
 * Holds one purchasable offer as Gson parses it from JSON, and carries it between Android
 * components inside a Parcel. Fields marked @SerializedName take their JSON key from the
 * annotation. The other fields use the field name under Gson's default naming. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, starting with packageId,
 * because a Parcel stores no field names.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Package implements Model, Parcelable {

  public static final String TAG = "Package";
  /**
   * Lets Android rebuild a Package, or an array of them, from a Parcel. The framework finds this
   * field by the name CREATOR.
   */
  public static final Parcelable.Creator<Package> CREATOR = new Parcelable.Creator<Package>() {
    @Override
    public Package createFromParcel(Parcel source) {
      return new Package(source);
    }

    @Override
    public Package[] newArray(int size) {
      return new Package[size];
    }
  };
  public String price;
  public String sku;
  public String type;
  public String currency;
  @SerializedName("currency_code")
  public String currencyCode;
  public String tag;
  @SerializedName("per_unit")
  public String perUnit;
  @SerializedName("match_guarantee")
  public Boolean matchGuarantee;
  @SerializedName("price_per_unit")
  public String pricePerUnit;
  @SerializedName("display_total_price")
  public Integer displayTotalPrice;
  @SerializedName("package_id")
  public String packageId;
  @SerializedName("new_price")
  public String newPrice;
  @SerializedName("old_price")
  public String oldPrice;
  public String count;
  @SerializedName("count_title")
  public String countTitle;

  public Package() {
  }

  protected Package(Parcel in) {
    packageId = in.readString();
    price = in.readString();
    sku = in.readString();
    type = in.readString();
    currency = in.readString();
    currencyCode = in.readString();
    tag = in.readString();
    perUnit = in.readString();
    // readValue returns the boxed value or null, matching what writeValue wrote, so a null is not
    // turned into false.
    matchGuarantee = (Boolean) in.readValue(Boolean.class.getClassLoader());
    pricePerUnit = in.readString();
    displayTotalPrice = (Integer) in.readValue(Integer.class.getClassLoader());
    newPrice = in.readString();
    oldPrice = in.readString();
    count = in.readString();
    countTitle = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(packageId);
    dest.writeString(price);
    dest.writeString(sku);
    dest.writeString(type);
    dest.writeString(currency);
    dest.writeString(currencyCode);
    dest.writeString(tag);
    dest.writeString(perUnit);
    dest.writeValue(matchGuarantee);
    dest.writeString(pricePerUnit);
    dest.writeValue(displayTotalPrice);
    dest.writeString(newPrice);
    dest.writeString(oldPrice);
    dest.writeString(count);
    dest.writeString(countTitle);
  }

  /**
   * Known values of the type field, compared as plain strings. CALL_CREDIT and CALL_CREDITS are
   * separate values, and so are SELECT and SELECT_PLUS.
   */
  public interface TYPE {

    String CALL_CREDIT = "call_credit";
    String CALL_CREDITS = "call_credits";

    String SELECT = "select";
    String SELECT_PLUS = "selectplus";

    String VIP = "vip";

    String SPARKS = "spark";
    String NITRO = "nitro";
    String LIKES_YOU = "likes_you";
    String READ_RECEIPT = "read_receipt";
  }

  /**
   * Status strings for a purchase result. Nothing inside Package reads them.
   */
  public interface STATUS {

    String SUCCESS = "success";
    String FAILED = "failed";
    String PENDING = "pending";
  }
}
