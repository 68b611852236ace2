package com.brivonex.android.app.ads;

import android.content.Context;

import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.Utility;

/**
 * The ad network an ad type is taken from.
 */
public enum AdsSource {
    SEVENTY_NINE("79"), INMOBI("inmobi"), NONE("");

    private final String mKey;

    AdsSource(String key) {
        mKey = key;
    }

    /** "79" or "inmobi" (any case); anything else is NONE. */
    public static AdsSource getAdsSourceFromString(String value) {
        for (AdsSource source : values()) {
            if (source != NONE && source.mKey.equalsIgnoreCase(value)) {
                return source;
            }
        }
        return NONE;
    }

    public static void setAdSourceToRigidField(Context context, String field, AdsSource source) {
        RFHandler.insert(context, Utility.getMyId(context), field, (source == null ? NONE : source).mKey);
    }
}
