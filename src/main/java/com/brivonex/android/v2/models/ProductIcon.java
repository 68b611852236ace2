/*
 * Holds three icon URLs and carries them through a Parcel so screens can pass them along with the
 * user. The only constructor reads a Parcel, so other instances come from the JSON mapping rather
 * than from code.
 */
package com.brivonex.android.v2.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Server-given icon URLs of the paid products, part of the User JSON ("product_icon").
 */
public class ProductIcon implements Parcelable {
    private String select_icon;
    private String spark;
    private String selectplus_icon;

    public String getSelect_icon() {
        return select_icon;
    }

    public String getSpark() {
        return spark;
    }

    public String getSelectplus_icon() {
        return selectplus_icon;
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them; a null field comes back
     * as null.
     */
    protected ProductIcon(Parcel in) {
        select_icon = in.readString();
        spark = in.readString();
        selectplus_icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(select_icon);
        dest.writeString(spark);
        dest.writeString(selectplus_icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductIcon> CREATOR = new Creator<ProductIcon>() {
        @Override
        public ProductIcon createFromParcel(Parcel in) {
            return new ProductIcon(in);
        }

        @Override
        public ProductIcon[] newArray(int size) {
            return new ProductIcon[size];
        }
    };
}
