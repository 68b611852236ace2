/*
 * Holds one purchasable Nitro package and builds the texts shown for it, preferring text supplied
 * by the server and otherwise building it from the days, discount or price.
 */
package com.brivonex.android.app.modal;

import android.content.Context;

import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.Utility;

/**
 * A Nitro package on sale.
 */
public class NitroPackage {
    private String ctaText;
    private String expiryText;
    private String googleSku;
    private String mCurrency;
    private String mPrice;
    private String infoSubText;
    private int expiry_days;
    private int discount;

    /**
     * ctaText and expiryText have no getters; they are read only by getNewCtaText and
     * getNitroExpiryMessage.
     */
    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setExpiryText(String expiryText) {
        this.expiryText = expiryText;
    }

    public String getGoogleSku() {
        return googleSku;
    }

    public void setGoogleSku(String googleSku) {
        this.googleSku = googleSku;
    }

    public String getmCurrency() {
        return mCurrency;
    }

    public void setmCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
    }

    public String getmPrice() {
        return mPrice;
    }

    public void setmPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public String getInfoSubText() {
        return infoSubText;
    }

    public void setInfoSubText(String infoSubText) {
        this.infoSubText = infoSubText;
    }

    public void setExpiry_days(int expiry_days) {
        this.expiry_days = expiry_days;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /** The server's expiry text, else the number of days, e.g. "30 days". */
    public String getNitroExpiryMessage(Context context) {
        if (Utility.isSet(expiryText)) {
            return expiryText;
        }
        // Example: with no expiry text and expiry_days 1, the singular nitro_day_left string
        // follows "1 "; 30, and also 0, take the plural nitro_days_left.
        return expiry_days + " " + context.getString(expiry_days == 1 ? R.string.nitro_day_left
                : R.string.nitro_days_left);
    }

    /** The saving in percent, e.g. "20% off". */
    public String getDiscountMessage(Context context) {
        // The context is not used; discount 20 gives "20% off", and no range is checked.
        return discount + "% off";
    }

    /** The server's button text, else the price, e.g. "INR 199". */
    public String getNewCtaText() {
        // Currency and price are joined with one space only when ctaText is unset.
        return Utility.isSet(ctaText) ? ctaText : mCurrency + " " + mPrice;
    }
}
