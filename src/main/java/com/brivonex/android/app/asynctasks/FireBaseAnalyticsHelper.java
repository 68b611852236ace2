package com.brivonex.android.app.asynctasks;

import android.content.Context;
import android.os.Bundle;

import com.brivonex.android.debug.Logr;

import java.util.Map;

/**
 * Stand-in for Firebase Analytics, which this build does not include: events are only written to the
 * log, nothing is sent.
 */
public final class FireBaseAnalyticsHelper {
    private static final String TAG = "FireBaseAnalytics";

    private FireBaseAnalyticsHelper() {
    }

    public static void sendEventToFirebase(Context context, String activity, String event, String result,
                                           Map<String, String> properties) {
        Logr.d(TAG, activity + "_" + event + " " + result + " " + properties);
    }

    public static void sendFirebaseEvent(Context context, String eventName, Bundle params) {
        Logr.d(TAG, eventName + " " + params);
    }
}
