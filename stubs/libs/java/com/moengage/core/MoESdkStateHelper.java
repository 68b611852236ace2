// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.core;

import android.content.Context;

public final class MoESdkStateHelper {
    private MoESdkStateHelper() {}

    public static void enableAdIdTracking(Context context) {}
}
