/*
 * A plain holder of the ad settings. Each field has one getter and one setter that store and
 * return the value unchanged, with no checks, and isAnyAdEnabled is the only value worked out from
 * the fields. Nothing is filled in here, so a new instance starts with Java defaults: every flag
 * is false, every threshold, counter, interval and timeout is 0, and the three AdsSource fields
 * are null until their setters run.
 */
package com.brivonex.android.app.ads;

/**
 * The ads flags of the user flags ("ad_flags"): which networks are on, where each ad type comes
 * from, no-fill thresholds, caps and intervals (ms).
 */
public class AdsConfig {
    /**
     * Together with inMobiAdsEnabled, this is the only input of isAnyAdEnabled.
     */
    private boolean is79AdsEnabled;
    private boolean inMobiAdsEnabled;
    /**
     * The three source fields are null on a fresh instance, and null is not the same value as
     * AdsSource.NONE, so a check against NONE alone does not catch a source that was never set.
     */
    private AdsSource adsSourceForMatchesInterstitial;
    private AdsSource adsSourceForConvNative;
    private AdsSource adsSourceForMatchesProfileNative;
    /**
     * The no-fill thresholds are ints and the counters, interval and timeouts are longs. None of
     * them is range-checked, so a zero or negative value is kept and returned exactly as it was
     * set.
     */
    private int noFillThresholdForMatchesInterstitial;
    private int noFillThresholdForConvNative;
    private int noFillThresholdForMatchesProfileNative;
    private boolean profileAdEnabled;
    /**
     * The getter and setter for this field, and for the other m-prefixed fields, keep the m prefix
     * in their names, as in getmFinalAdPosition.
     */
    private int mFinalAdPosition;
    private boolean repeatEnabled;
    /**
     * The interval is in milliseconds; a fresh instance holds 0 until the setter is called.
     */
    private long mProfileAdsTimeIntervalInMillis;
    private long mGlobalInterstitialCounter;
    private long mMatchesInterstitialCounter;
    /**
     * Both timeouts are in milliseconds and start at 0 on a fresh instance.
     */
    private long mInterstitialTimeout;
    private long mNativeAdTimeout;
    /**
     * Mediation is kept apart from the two network flags and does not feed isAnyAdEnabled, so
     * mediation can be true while isAnyAdEnabled reports false.
     */
    private boolean mediationEnabled;

    public boolean is79AdsEnabled() {
        return is79AdsEnabled;
    }

    public void setIs79AdsEnabled(boolean is79AdsEnabled) {
        this.is79AdsEnabled = is79AdsEnabled;
    }

    public boolean isInMobiAdsEnabled() {
        return inMobiAdsEnabled;
    }

    public void setInMobiAdsEnabled(boolean inMobiAdsEnabled) {
        this.inMobiAdsEnabled = inMobiAdsEnabled;
    }

    public AdsSource getAdsSourceForMatchesInterstitial() {
        return adsSourceForMatchesInterstitial;
    }

    public void setAdsSourceForMatchesInterstitial(AdsSource adsSourceForMatchesInterstitial) {
        this.adsSourceForMatchesInterstitial = adsSourceForMatchesInterstitial;
    }

    public AdsSource getAdsSourceForConvNative() {
        return adsSourceForConvNative;
    }

    public void setAdsSourceForConvNative(AdsSource adsSourceForConvNative) {
        this.adsSourceForConvNative = adsSourceForConvNative;
    }

    public AdsSource getAdsSourceForMatchesProfileNative() {
        return adsSourceForMatchesProfileNative;
    }

    public void setAdsSourceForMatchesProfileNative(AdsSource adsSourceForMatchesProfileNative) {
        this.adsSourceForMatchesProfileNative = adsSourceForMatchesProfileNative;
    }

    public int getNoFillThresholdForMatchesInterstitial() {
        return noFillThresholdForMatchesInterstitial;
    }

    public void setNoFillThresholdForMatchesInterstitial(int noFillThresholdForMatchesInterstitial) {
        this.noFillThresholdForMatchesInterstitial = noFillThresholdForMatchesInterstitial;
    }

    public int getNoFillThresholdForConvNative() {
        return noFillThresholdForConvNative;
    }

    public void setNoFillThresholdForConvNative(int noFillThresholdForConvNative) {
        this.noFillThresholdForConvNative = noFillThresholdForConvNative;
    }

    public int getNoFillThresholdForMatchesProfileNative() {
        return noFillThresholdForMatchesProfileNative;
    }

    public void setNoFillThresholdForMatchesProfileNative(int noFillThresholdForMatchesProfileNative) {
        this.noFillThresholdForMatchesProfileNative = noFillThresholdForMatchesProfileNative;
    }

    public boolean isProfileAdEnabled() {
        return profileAdEnabled;
    }

    public void setProfileAdEnabled(boolean profileAdEnabled) {
        this.profileAdEnabled = profileAdEnabled;
    }

    public int getmFinalAdPosition() {
        return mFinalAdPosition;
    }

    public void setmFinalAdPosition(int mFinalAdPosition) {
        this.mFinalAdPosition = mFinalAdPosition;
    }

    public boolean isRepeatEnabled() {
        return repeatEnabled;
    }

    public void setRepeatEnabled(boolean repeatEnabled) {
        this.repeatEnabled = repeatEnabled;
    }

    public long getmProfileAdsTimeIntervalInMillis() {
        return mProfileAdsTimeIntervalInMillis;
    }

    public void setmProfileAdsTimeIntervalInMillis(long mProfileAdsTimeIntervalInMillis) {
        this.mProfileAdsTimeIntervalInMillis = mProfileAdsTimeIntervalInMillis;
    }

    public long getmGlobalInterstitialCounter() {
        return mGlobalInterstitialCounter;
    }

    public void setmGlobalInterstitialCounter(long mGlobalInterstitialCounter) {
        this.mGlobalInterstitialCounter = mGlobalInterstitialCounter;
    }

    public long getmMatchesInterstitialCounter() {
        return mMatchesInterstitialCounter;
    }

    public void setmMatchesInterstitialCounter(long mMatchesInterstitialCounter) {
        this.mMatchesInterstitialCounter = mMatchesInterstitialCounter;
    }

    public long getmInterstitialTimeout() {
        return mInterstitialTimeout;
    }

    public void setmInterstitialTimeout(long mInterstitialTimeout) {
        this.mInterstitialTimeout = mInterstitialTimeout;
    }

    public long getmNativeAdTimeout() {
        return mNativeAdTimeout;
    }

    public void setmNativeAdTimeout(long mNativeAdTimeout) {
        this.mNativeAdTimeout = mNativeAdTimeout;
    }

    public boolean isMediationEnabled() {
        return mediationEnabled;
    }

    public void setMediationEnabled(boolean mediationEnabled) {
        this.mediationEnabled = mediationEnabled;
    }

    /**
     * True when at least one network flag is set. For example, is79AdsEnabled false and
     * inMobiAdsEnabled true gives true. The sources, profile, repeat and mediation flags are not
     * read, so a config whose sources are all NONE or null can still report true.
     */
    public boolean isAnyAdEnabled() {
        return is79AdsEnabled || inMobiAdsEnabled;
    }
}
