// Stand-in for Fabric Crashlytics (com.crashlytics.sdk.android:crashlytics, not served): crash reporting is a
// service, so nothing is sent; reports only go to logcat.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    private Crashlytics() {}

    public static void logException(Throwable t) { Log.w("Crashlytics", "not reported (no crash service)", t); }

    public static void log(int priority, String tag, String msg) { Log.println(priority, tag == null ? "Crashlytics" : tag, String.valueOf(msg)); }

    public static void log(String msg) { Log.d("Crashlytics", String.valueOf(msg)); }
}
