/*
 * Static logging helpers: d, i and e pass their priority to log, which writes through Log.println,
 * while w goes straight to Log.w so the throwable's stack trace is logged too.
 */
package com.brivonex.android.app.utility;

import android.util.Log;

/** App logger of the legacy screens, writes to android.util.Log. */
public final class TmLogger {
    /**
     * All members are static, so no instance is ever made.
     */
    private TmLogger() {
    }

    public static void log(int priority, String tag, String msg) {
        // String.valueOf passes a null msg on as the text "null" instead of null.
        Log.println(priority, tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }
}
