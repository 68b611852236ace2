/*
 * Every public trackEvent overload goes through log, which queues the send on one shared
 * single-thread executor. Events are therefore sent one at a time, in the order they were posted.
 */
package com.brivonex.android.app.asynctasks;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Sends app events to Facebook App Events off the main thread; a failure (e.g. SDK not set up) is only logged. */
public final class TrackEventToFbAsyncTask {
    /**
     * One worker thread for the whole process, never shut down, so a slow send delays every send
     * queued after it.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TrackEventToFbAsyncTask() {
    }

    private static void log(Context context, String eventName, Double valueToSum, Bundle params) {
        EXECUTOR.execute(() -> {
            try {
                // The context is chosen on the worker thread. With a null context, the SDK's
                // application context is read when the event is sent, not when trackEvent was
                // called.
                AppEventsLogger logger = AppEventsLogger.newLogger(context != null ? context : FacebookSdk.getApplicationContext());
                // A non-null valueToSum selects the overload that records a value. For example,
                // trackEvent("x", 2.5f) logs 2.5 with null params.
                if (valueToSum != null) logger.logEvent(eventName, valueToSum, params);
                else logger.logEvent(eventName, params);
            } catch (RuntimeException e) {
                Log.w("TrackEventToFb", "event not sent: " + eventName, e);
            }
        });
    }

    public static void trackEvent(String eventName, float valueToSum) {
        log(null, eventName, (double) valueToSum, null);
    }

    public static void trackEvent(String eventName, Bundle params) {
        log(null, eventName, null, params);
    }

    /**
     * Copies params so that adding category leaves the caller's bundle unchanged. A null params
     * starts from an empty bundle, and a category already in params is overwritten.
     */
    public static void trackEvent(String eventName, Bundle params, String category) {
        Bundle b = params == null ? new Bundle() : new Bundle(params);
        if (category != null) b.putString("category", category);
        log(null, eventName, null, b);
    }

    public static void trackEvent(Context context, String eventName, Bundle params) {
        // Only the application context goes onto the queue, so a pending event does not hold on to
        // an Activity.
        log(context == null ? null : context.getApplicationContext(), eventName, null, params);
    }
}
