/*
 * Holds the discount offer attached to a package listing and copies its fields into and out of a
 * Parcel in a fixed order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PackageDiscount implements Model, Parcelable {
  public static final Parcelable.Creator<PackageDiscount> CREATOR = new Parcelable.Creator<PackageDiscount>() {
    @Override
    public PackageDiscount createFromParcel(Parcel source) {
      return new PackageDiscount(source);
    }

    @Override
    public PackageDiscount[] newArray(int size) {
      return new PackageDiscount[size];
    }
  };
  /**
   * Primitive ints, so a missing JSON key leaves 0 rather than null.
   */
  public int discount;
  @SerializedName("diff_time")
  public int diffTime;
  public String title;
  @SerializedName("offer_end_at")
  public String offerEndAt;

  public PackageDiscount() {
  }

  /**
   * Must mirror writeToParcel: discount, diffTime, title, offerEndAt.
   */
  protected PackageDiscount(Parcel in) {
    discount = in.readInt();
    diffTime = in.readInt();
    title = in.readString();
    offerEndAt = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(discount);
    dest.writeInt(diffTime);
    dest.writeString(title);
    dest.writeString(offerEndAt);
  }
}
