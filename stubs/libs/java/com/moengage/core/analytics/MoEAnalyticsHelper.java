// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.core.analytics;

import android.content.Context;
import com.moengage.core.Properties;
import com.moengage.core.model.AppStatus;
import com.moengage.core.model.UserGender;

// Static members so that Kotlin callers (object-style) and Java callers (via INSTANCE) both compile.
public final class MoEAnalyticsHelper {
    public static final MoEAnalyticsHelper INSTANCE = new MoEAnalyticsHelper();

    private MoEAnalyticsHelper() {}

    public static void setUniqueId(Context context, String uniqueId) {}

    public static void setFirstName(Context context, String value) {}

    public static void setLastName(Context context, String value) {}

    public static void setEmailId(Context context, String value) {}

    public static void setMobileNumber(Context context, String value) {}

    public static void setGender(Context context, UserGender gender) {}

    public static void setUserAttribute(Context context, String name, Object value) {}

    public static void setAppStatus(Context context, AppStatus status) {}

    public static void trackEvent(Context context, String eventName, Properties properties) {}
}
