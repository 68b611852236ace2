/*
 * A mutable bean for one spark package, filled field by field through setters rather than from
 * JSON or a Cursor. Every value is whatever the caller last set, and nothing here validates the
 * fields or links them to each other.
 */
package com.brivonex.android.app.modal;

/**
 * A spark package on sale (also built from an insta spark package).
 */
public class SparkPackageModal {
    /**
     * The SKU is the only identifier the class holds. equals is not overridden, so two packages
     * with the same SKU are still different objects.
     */
    private String mPackageSku;
    private String mTitle;
    private String mSubtitle;
    /**
     * Prices and currency are text, so no arithmetic or rounding happens here. mDiscount is a
     * separate int and is not derived from mPrice and oldPrice.
     */
    private String mPrice;
    private String oldPrice;
    private String mCurrency;
    /**
     * Counts and day totals start at 0 and the booleans at false until their setters run, so an
     * unset package reads as zero sparks and zero expiry days.
     */
    private int mSparkCount;
    private int mExpiryDays;
    private int mDiscount;
    private String mTag;
    /**
     * mPesaDialogText stays null until its setter runs, as do the other strings.
     */
    private String mPesaDialogText;
    private boolean matchGuarantee;
    private boolean freeTag;

    public String getmPackageSku() {
        return mPackageSku;
    }

    public void setmPackageSku(String mPackageSku) {
        this.mPackageSku = mPackageSku;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmSubtitle() {
        return mSubtitle;
    }

    public void setmSubtitle(String mSubtitle) {
        this.mSubtitle = mSubtitle;
    }

    public String getmPrice() {
        return mPrice;
    }

    public void setmPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getmCurrency() {
        return mCurrency;
    }

    public void setmCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
    }

    public int getmSparkCount() {
        return mSparkCount;
    }

    public void setmSparkCount(int mSparkCount) {
        this.mSparkCount = mSparkCount;
    }

    public int getmExpiryDays() {
        return mExpiryDays;
    }

    public void setmExpiryDays(int mExpiryDays) {
        this.mExpiryDays = mExpiryDays;
    }

    public int getmDiscount() {
        return mDiscount;
    }

    public void setmDiscount(int mDiscount) {
        this.mDiscount = mDiscount;
    }

    public String getmTag() {
        return mTag;
    }

    public void setmTag(String mTag) {
        this.mTag = mTag;
    }

    public String getmPesaDialogText() {
        return mPesaDialogText;
    }

    public void setmPesaDialogText(String mPesaDialogText) {
        this.mPesaDialogText = mPesaDialogText;
    }

    public boolean isMatchGuarantee() {
        return matchGuarantee;
    }

    public void setMatchGuarantee(boolean matchGuarantee) {
        this.matchGuarantee = matchGuarantee;
    }

    public boolean isFreeTag() {
        return freeTag;
    }

    public void setFreeTag(boolean freeTag) {
        this.freeTag = freeTag;
    }
}
