package com.brivonex.android.app.ads;

/**
 * The places ads can show.
 */
public enum AdsType {
    MATCHES_END_INTERSTITIAL, MATCHES_MID_PROFILE_VIDEO, CONV_LIST_NATIVE
}
