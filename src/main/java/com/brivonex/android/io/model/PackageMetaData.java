/*
 * Groups display details for a package, including a nested Carousal, and moves them through a
 * Parcel. The three Boolean fields go through writeValue and readValue, so null, true and false
 * all survive. The writer and the reader must list the fields in the same order.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PackageMetaData implements Model, Parcelable {
  public static final Parcelable.Creator<PackageMetaData> CREATOR = new Parcelable.Creator<PackageMetaData>() {
    @Override
    public PackageMetaData createFromParcel(Parcel source) {
      return new PackageMetaData(source);
    }

    @Override
    public PackageMetaData[] newArray(int size) {
      return new PackageMetaData[size];
    }
  };
  public String tag;
  public String perUnit;
  public Boolean matchGuarantee;
  public Boolean chatAssist;
  /**
   * Declared between chatAssist and pricePerUnit, but written and read last, after carousal. A new
   * field must go at the same position in both methods.
   */
  public Boolean tDGTDFREE;
  public String pricePerUnit;
  public String oldPrice;
  public String htmlTitle;
  public Carousal carousal;

  public PackageMetaData() {
  }

  protected PackageMetaData(Parcel in) {
    tag = in.readString();
    perUnit = in.readString();
    matchGuarantee = (Boolean) in.readValue(Boolean.class.getClassLoader());
    chatAssist = (Boolean) in.readValue(Boolean.class.getClassLoader());
    pricePerUnit = in.readString();
    oldPrice = in.readString();
    htmlTitle = in.readString();
    // Returns null if null was written, because writeParcelable records a null marker.
    carousal = in.readParcelable(Carousal.class.getClassLoader());
    tDGTDFREE = (Boolean) in.readValue(Boolean.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(tag);
    dest.writeString(perUnit);
    dest.writeValue(matchGuarantee);
    dest.writeValue(chatAssist);
    dest.writeString(pricePerUnit);
    dest.writeString(oldPrice);
    dest.writeString(htmlTitle);
    dest.writeParcelable(carousal, flags);
    dest.writeValue(tDGTDFREE);
  }
}
