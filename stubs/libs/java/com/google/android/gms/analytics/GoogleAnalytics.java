// Stand-in for GMS Analytics GoogleAnalytics (play-services-analytics-impl is not served): an analytics service,
// so activity reports are dropped.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {}

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public void reportActivityStart(Activity activity) {}

    public void reportActivityStop(Activity activity) {}
}
