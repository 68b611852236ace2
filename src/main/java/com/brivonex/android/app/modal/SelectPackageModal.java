/*
 * Maps one entry of the packages response onto private fields through Gson's SerializedName keys
 * and exposes them read-only: there are no setters, and Gson fills the fields by reflection.
 */
package com.brivonex.android.app.modal;

import com.google.gson.annotations.SerializedName;

/**
 * A Select package on sale, parsed by Gson from the packages response.
 */
public class SelectPackageModal {
    /**
     * Comes from the JSON key google_sku; it is null when the entry lacks that key.
     */
    @SerializedName("google_sku")
    private String mSku;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("html_title")
    private String htmlTitle;
    /**
     * Prices are kept as the server's text, so they are shown as sent and never parsed into
     * numbers here.
     */
    @SerializedName("price")
    private String mPrice;
    @SerializedName("old_price")
    private String mOldPrice;
    @SerializedName("price_per_unit")
    private String mPricePerUnit;
    @SerializedName("per_unit")
    private String mPerUnit;
    @SerializedName("currency")
    private String mCurrency;
    @SerializedName("tag")
    private String mTag;
    /**
     * Boolean keys missing from the response leave these fields false, Java's default.
     */
    @SerializedName("match_guarantee")
    private boolean isMatchGauranteed;
    @SerializedName("free_tag")
    private boolean isFreeTag;
    @SerializedName("is_popular")
    private boolean isPopular;

    public String getmSku() {
        return mSku;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getHtmlTitle() {
        return htmlTitle;
    }

    public String getmPrice() {
        return mPrice;
    }

    public String getmOldPrice() {
        return mOldPrice;
    }

    public String getmPricePerUnit() {
        return mPricePerUnit;
    }

    public String getmPerUnit() {
        return mPerUnit;
    }

    public String getmCurrency() {
        return mCurrency;
    }

    public String getmTag() {
        return mTag;
    }

    public boolean isMatchGauranteed() {
        return isMatchGauranteed;
    }

    public boolean isFreeTag() {
        return isFreeTag;
    }

    public boolean isPopular() {
        return isPopular;
    }
}
