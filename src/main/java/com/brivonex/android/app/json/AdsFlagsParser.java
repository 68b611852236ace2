/*
 * Turns the server's ad flags JSON into an AdsConfig and then stores that config for the current
 * user. parseAdsFlags reads each flag with a default and converts second-based intervals to
 * milliseconds; it returns null for null input. processAdsFlags takes that result and writes
 * sources, no-fill thresholds, profile ad settings, caps and timeouts through RFHandler under the
 * user id. When the config is null or enables no ad type, it calls the AdsUtility reset methods
 * instead. Because processAdsFlags consumes parseAdsFlags' output, a missing flags object ends in
 * a full reset.
 */
package com.brivonex.android.app.json;

import android.content.Context;

import com.brivonex.android.app.ads.AdsConfig;
import com.brivonex.android.app.ads.AdsSource;
import com.brivonex.android.app.ads.AdsUtility;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.TmLogger;
import com.brivonex.android.app.utility.Utility;

import org.json.JSONObject;

public class AdsFlagsParser {

    /**
     * Method to parse ads flags from server
     *
     * @param jObjAdFlags parameter containing ads flags
     * @return ads parsed object
     */
    public static AdsConfig parseAdsFlags(JSONObject jObjAdFlags) {
        // This stays null when no flags are sent, and processAdsFlags treats null as a request to
        // reset all ad data.
        AdsConfig adsConfig = null;
        if (jObjAdFlags != null) {

            adsConfig = new AdsConfig();
            adsConfig.setIs79AdsEnabled(jObjAdFlags.optBoolean("is_79_enabled", false));
            adsConfig.setInMobiAdsEnabled(jObjAdFlags.optBoolean("is_inmobi_enabled", false));
            adsConfig.setAdsSourceForMatchesInterstitial(
                    AdsSource.getAdsSourceFromString(jObjAdFlags.optString("show_interstitial_from")));

            adsConfig.setAdsSourceForConvNative(
                    AdsSource.getAdsSourceFromString(jObjAdFlags.optString("show_native_list_from")));

            adsConfig.setAdsSourceForMatchesProfileNative(
                    AdsSource.getAdsSourceFromString(jObjAdFlags.optString("show_native_profile_from")));

            // No-fill thresholds default to 0 when their keys are absent.
            adsConfig.setNoFillThresholdForMatchesInterstitial(
                    jObjAdFlags.optInt("no_fill_threshold_interstitial", 0));
            adsConfig.setNoFillThresholdForConvNative(
                    jObjAdFlags.optInt("no_fill_threshold_native_list", 0));
            adsConfig.setNoFillThresholdForMatchesProfileNative(
                    jObjAdFlags.optInt("no_fill_threshold_native_profile", 0));

            // Without a default argument, optBoolean returns false for a missing or non-boolean
            // key, the same as the explicit false used for the other flags.
            adsConfig.setProfileAdEnabled(jObjAdFlags.optBoolean("profile_ads_enabled"));
            // -1 means no final profile ad position was sent; processAdsFlags compares this value
            // with the stored position.
            adsConfig.setmFinalAdPosition(jObjAdFlags.optInt("profile_ads_final_position", -1));
            adsConfig.setRepeatEnabled(jObjAdFlags.optBoolean("repeat", false));
            // The server sends seconds and they are scaled to milliseconds here, so 30 becomes
            // 30000 and a missing key gives 0.
            adsConfig.setmProfileAdsTimeIntervalInMillis(
                    1000 * jObjAdFlags.optLong("profile_ads_time_interval", 0));
            adsConfig.setmGlobalInterstitialCounter(
                    jObjAdFlags.optLong("global_insterstitial_counter", 0));
            adsConfig.setmMatchesInterstitialCounter(
                    jObjAdFlags.optLong("matches_insterstitial_counter", 0));
            // -1 is kept unchanged to mean unset, while any other value is treated as seconds and
            // scaled: 5 becomes 5000, and a missing key stays -1.
            long interstitialTimeInMillis = jObjAdFlags.optLong("interstitial_time_interval", -1);
            interstitialTimeInMillis = interstitialTimeInMillis == -1 ? -1 : 1000 * interstitialTimeInMillis;
            adsConfig.setmInterstitialTimeout(interstitialTimeInMillis);

            // Same -1 rule as the interstitial interval above.
            long nativeAdsTimeInMillis = jObjAdFlags.optLong("native_time_interval", -1);
            nativeAdsTimeInMillis = nativeAdsTimeInMillis == -1 ? -1 : 1000 * nativeAdsTimeInMillis;
            adsConfig.setmNativeAdTimeout(nativeAdsTimeInMillis);

            adsConfig.setMediationEnabled(jObjAdFlags.optBoolean("is_mediation_enabled"));

            TmLogger.d("AdsFlagsParser", "ad_flags : " + jObjAdFlags.toString());
        } else {
            TmLogger.d("AdsFlagsParser", "ad_flags : null");
        }

        return adsConfig;
    }

    /**
     * Method to process the ads flags coming from the server
     *
     * @param jObjAdFlags parameter containing ads flags
     */
    public static void processAdsFlags(Context context, AdsConfig jObjAdFlags) {
        // Every RFHandler write below is keyed by this user id, so each signed-in user has
        // separate stored flags.
        String uid = Utility.getMyId(context);
        if (jObjAdFlags != null) {

            RFHandler.insert(context, uid, "IS_79_ADS_ENABLED", jObjAdFlags.is79AdsEnabled());
            RFHandler.insert(context, uid, "IS_INMOBI_ADS_ENABLED", jObjAdFlags.isInMobiAdsEnabled());
            // Sources are written through AdsSource rather than RFHandler directly; these three
            // field names must match whatever reads them back.
            AdsSource.setAdSourceToRigidField(
                    context,
                    "ADS_SOURCE_MATCHES_INTERSTITAL",
                    jObjAdFlags.getAdsSourceForMatchesInterstitial()
            );
            AdsSource.setAdSourceToRigidField(
                    context,
                    "ADS_SOURCE_MATCHES_PROFILE_NATIVE",
                    jObjAdFlags.getAdsSourceForMatchesProfileNative());
            AdsSource.setAdSourceToRigidField(
                    context,
                    "RIGID_FIELD_ADS_SOURCE_CONV_NATIVE",
                    jObjAdFlags.getAdsSourceForConvNative());

            // Thresholds are written before the enabled check, so they are stored even when the
            // reset below follows.
            RFHandler.insert(
                    context,
                    uid,
                    "ADS_MATCHES_INTERSTITAL_NO_FILL_THRESHOLD",
                    jObjAdFlags.getNoFillThresholdForMatchesInterstitial()
            );
            RFHandler.insert(
                    context,
                    uid,
                    "ADS_MATCHES_MID_PROFILE_VIDEO_NO_FILL_THRESHOLD",
                    jObjAdFlags.getNoFillThresholdForMatchesProfileNative());
            RFHandler.insert(
                    context,
                    uid,
                    "ADS_CONV_LIST_NATIVE_NO_FILL_THRESHOLD",
                    jObjAdFlags.getNoFillThresholdForConvNative());

            // When no ad type is enabled, all stored ad data is reset and the profile, cap and
            // timeout values below are not written.
            if (!jObjAdFlags.isAnyAdEnabled()) {

                AdsUtility.resetAdsData(context);

            } else {

                // Profile ad settings are written only when profile ads are on; otherwise only the
                // profile ad data is reset.
                if (jObjAdFlags.isProfileAdEnabled()) {
                    RFHandler.insert(context, uid, "IS_PROFILE_ADS_ENABLED",
                            jObjAdFlags.isProfileAdEnabled());
                    RFHandler.insert(context, uid, "IS_PROFILE_ADS_REPEATABLE",
                            jObjAdFlags.isRepeatEnabled());
                    RFHandler.insert(context, uid, "IS_PROFILE_ADS_TIME_INTERVAL",
                            jObjAdFlags.getmProfileAdsTimeIntervalInMillis());

                    // The final position and the matches counter change only when the server value
                    // differs from the stored one, which defaults to -1 when absent.
                    if (RFHandler.getInt(context, uid, "FINAL_PROFILE_AD_POSITION", -1) != jObjAdFlags.getmFinalAdPosition()) {

                        RFHandler.insert(context, uid, "FINAL_PROFILE_AD_POSITION",
                                jObjAdFlags.getmFinalAdPosition());
                        // Lowers the saved matches-before-ad counter to the new final position. A
                        // stored 8 with a new position of 5 becomes 5, while a stored 3, or an
                        // absent counter read as -1, is left alone.
                        if (SPHandler.getInt(context, "MATCHES_BEFORE_AD", -1) > jObjAdFlags.getmFinalAdPosition()) {
                            SPHandler.setInt(context, "MATCHES_BEFORE_AD", jObjAdFlags.getmFinalAdPosition());
                        }
                    }
                } else {
                    AdsUtility.resetProfileAdsData(context);
                }

                // Caps and timeouts are written whenever any ad type is enabled, even if profile
                // ads are off; the timeouts may hold the -1 set during parsing.
                RFHandler.insert(context, uid, "INTERSTITIAL_AD_UPPER_CAP",
                        jObjAdFlags.getmGlobalInterstitialCounter());
                RFHandler.insert(context, uid, "MATCHES_INTERSTITIAL_AD_UPPER_CAP",
                        jObjAdFlags.getmMatchesInterstitialCounter());
                RFHandler.insert(context, uid, "INTERSTITIAL_AD_TIMEINTERVAL",
                        jObjAdFlags.getmInterstitialTimeout());
                RFHandler.insert(context, uid, "NATIVE_AD_TIMEINTERVAL",
                        jObjAdFlags.getmNativeAdTimeout());
                RFHandler.insert(context, uid, "79_MEDIATION_ENABLED",
                        jObjAdFlags.isMediationEnabled());
            }

        } else {
            // A null config, which parseAdsFlags returns for missing flags, clears all ad data.
            AdsUtility.resetAdsData(context);
        }
    }
}
