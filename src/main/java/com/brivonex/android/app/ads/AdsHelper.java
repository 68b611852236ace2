package com.brivonex.android.app.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the helper that loads ads from the 79 and InMobi ad SDKs, which are not available
 * here. No ad network is initialised and no ad is ever shown: every load is reported as failed.
 */
public class AdsHelper {
    private final SimpleAdsListener mListener;

    public AdsHelper(Context context, SimpleAdsListener listener, AdsSource adsSource) {
        mListener = listener;
    }

    public boolean isSdkInitilized() {
        return false;
    }

    public boolean areConstraintsSatisfied(AdsType adsType, String screen) {
        return false;
    }

    public boolean shouldShowAd(AdsType adsType, boolean isInterstitial) {
        return false;
    }

    public void loadAd(Activity activity, AdsType adsType, Object container, boolean show) {
        if (mListener != null) {
            mListener.onAdFailed(adsType);
        }
    }

    public void reInitialize(AdsType adsType, String screen) {
    }

    public void adClosed(AdsType adsType) {
        if (mListener != null) {
            mListener.onAdClosed(adsType);
        }
    }
}
