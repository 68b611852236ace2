/*
 * Static wrappers over android.util.Log; messages of any type become text through String.valueOf,
 * so a null message logs as "null".
 */
package com.brivonex.android.debug;

import android.util.Log;

/** Debug logging through android.util.Log. */
public final class Logr {
    private Logr() {
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Uses the throwable's text as the message and passes it again so its stack trace is logged.
     */
    public static void e(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
