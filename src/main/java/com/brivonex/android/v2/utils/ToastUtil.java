/*
 * Shows user messages as Toasts from any thread. Every public method passes its text to show with
 * a duration and a background color: only showCustomToastLong uses the long duration, and only
 * showGreenToastMsg passes a non-zero color. show drops a null context or empty text, builds the
 * Toast on the main looper and tints its view when it has one.
 */
package com.brivonex.android.v2.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/** Shows short messages to the user as Toasts. */
public final class ToastUtil {
    private ToastUtil() {
    }

    private static void show(Context context, String msg, int duration, int color) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        // Uses the application context so that a Toast posted for later does not keep the caller's
        // Activity alive; the caller's own context is the fallback when no application context
        // exists.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable r = () -> {
            Toast toast = Toast.makeText(app, msg, duration);
            View v = toast.getView();
            if (color != 0 && v != null) v.setBackgroundColor(color);
            toast.show();
        };
        // On the main thread the Toast is shown at once; from any other thread the same Runnable
        // is posted to the main looper and runs after this call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    public static void error(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, 0);
    }

    public static void success(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, 0);
    }

    public static void message(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, 0);
    }

    public static void showCustomToast(String msg, Context context) {
        show(context, msg, Toast.LENGTH_SHORT, 0);
    }

    public static void showCustomToastLong(String msg, Context context) {
        show(context, msg, Toast.LENGTH_LONG, 0);
    }

    public static void showCustomCrossToast(String msg, Context context) {
        show(context, msg, Toast.LENGTH_SHORT, 0);
    }

    public static void showGreenToastMsg(String msg, Context context) {
        show(context, msg, Toast.LENGTH_SHORT, Color.parseColor("#2E7D32"));
    }
}
