package com.brivonex.android.analytics;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.brivonex.android.app.modal.GaEventModal;
import com.brivonex.android.app.receivers.GaDeQueueAlarmReceiver;
import com.brivonex.android.app.utility.TmLogger;

/**
 * Sends the queued analytics events and keeps the alarm that drains the queue
 * (GaDeQueueAlarmReceiver). The app holds no Google Analytics property id, so an event goes to the
 * log only.
 */
public class GAEventTrackerV4 {
    private static final String TAG = "GAEventTrackerV4";
    private static final long QUEUE_DELAY_MS = 60 * 1000L;

    public static void sendEventToGA(Context aContext, GaEventModal event) {
        TmLogger.d(TAG, "event " + event.getJsonStringForEvent());
    }

    /** Sets a one-shot alarm for the next batch unless one is already pending. */
    public static void checkGAQueueAlarmAndSet(Context aContext) {
        Intent intent = new Intent(aContext, GaDeQueueAlarmReceiver.class);
        if (PendingIntent.getBroadcast(aContext, 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE) != null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) aContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + QUEUE_DELAY_MS,
                PendingIntent.getBroadcast(aContext, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
    }
}
