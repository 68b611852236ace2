// Stand-in for the MoEngage SDK internals (com.moengage:*, not served) that the in-project copies under src/main/java/com/moengage call.
package com.moengage.core.internal.utils;

import android.os.Build;
import android.os.Bundle;
import java.util.Iterator;
import org.json.JSONObject;

public final class MoEUtils {
    private MoEUtils() {}

    public static String deviceManufacturer() { return Build.MANUFACTURER; }

    /** Copies each top-level value of the JSON object into a Bundle as a string. */
    public static Bundle convertJsonToBundle(JSONObject json) {
        Bundle bundle = new Bundle();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            bundle.putString(key, json.optString(key));
        }
        return bundle;
    }
}
