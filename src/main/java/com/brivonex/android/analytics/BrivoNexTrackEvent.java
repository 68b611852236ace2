/*
 * Static analytics helpers. onStart and onStop report an activity's visible period to Google
 * Analytics, and trackEvent sends one user action to Facebook when asked and to Firebase on every
 * call. Each public method catches exceptions inside itself, so a tracking failure does not reach
 * the screen that called it.
 */
package com.brivonex.android.analytics;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.brivonex.android.app.asynctasks.FireBaseAnalyticsHelper;
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask;
import com.brivonex.android.app.utility.TmLogger;

import java.util.Map;

/**
 * A utility class that can track page views of application and sub activities within the application
 */
public class BrivoNexTrackEvent {

    private static final String LOG_TAG = "TRULY_MADLY_TRACK_EVENT";
    private static boolean initialized = false;

    /**
     * Private constructor, to prevent external instantiation
     */
    private BrivoNexTrackEvent() {
    }

    /**
     * ctx must be an Activity; any other Context makes the cast throw, and the exception is logged
     * and dropped.
     */
    public static void onStop(Context ctx) {
        try {
            GoogleAnalytics.getInstance(ctx).reportActivityStop((Activity) ctx);
        } catch (Exception e) {
            TmLogger.w(LOG_TAG, "Error stopping GATracker.", e);
        }
    }

    /**
     * Reports the start first, then runs init; each step has its own try, so a failed report does
     * not skip init.
     */
    public static void onStart(Context ctx) {
        try {
            GoogleAnalytics.getInstance(ctx).reportActivityStart((Activity) ctx);
        } catch (Exception e) {
            TmLogger.w(LOG_TAG, "Error starting GATracker.", e);
        }

        try {
            init();
        } catch (Exception e) {
            TmLogger.w(LOG_TAG, "Error starting  Activity.", e);
        }

    }

    /**
     * Double-checked under the class lock, so the flag flips to true only once even when several
     * threads race here.
     */
    private static void init() {
        if (!initialized) {
            synchronized (BrivoNexTrackEvent.class) {
                if (!initialized) {
                    initialized = true;
                }
            }
        }
    }

    /**
     * Sends to every target: all three send flags are passed as true.
     */
    public static void trackEvent(Context ctx, String activity_event,
                                  String eventName, long timeIntervalInMillis,
                                  String eventResult,
                                  Map<String, String> extraProperties) {
        trackEvent(ctx, activity_event, eventName, timeIntervalInMillis, eventResult, extraProperties, true, true, true);
    }


    /**
     * Tracks an action performed by the user.
     */
    @SuppressWarnings("unused")
    public static void trackEvent(Context ctx, String activity_event,
                                  final String eventName, long timeIntervalInMillis,
                                  String eventResult,
                                  Map<String, String> extraProperties,
                                  boolean sendToActionLog, boolean sendToFacebook, boolean sendToGA) {
        // Converts milliseconds to seconds for the Facebook call, e.g. 2500 ms becomes 2.5f.
        float timeSeconds = (float) (timeIntervalInMillis / 1000.0D);

        // An exception from either send is caught and ignored, so a Facebook failure also skips
        // the Firebase send.
        try {
            if (sendToFacebook) {
                TrackEventToFbAsyncTask.trackEvent(eventResult, timeSeconds);
            }
            FireBaseAnalyticsHelper.sendEventToFirebase(ctx, activity_event, eventName, eventResult, extraProperties);
        } catch (Exception e) {
        }
    }
}
