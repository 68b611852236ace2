package com.brivonex.android.app.ads;

/**
 * Callbacks of an AdsHelper; override the ones needed.
 */
public class SimpleAdsListener {
    public void onAdLoaded(AdsType adsType) {
    }

    public void onAdFailed(AdsType adsType) {
    }

    public void onAdClosed(AdsType adsType) {
    }
}
