/*
 * Drains a batch of queued analytics events when its alarm fires. It reads up to 31 stored events
 * and asks the store to delete 30. Only if that delete reports success does it send at most 30 of
 * the events it read. It re-arms the alarm when more than 30 came back.
 */
package com.brivonex.android.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivonex.android.analytics.GAEventTrackerV4;
import com.brivonex.android.app.modal.GaEventModal;
import com.brivonex.android.app.sqlite.GaQueueDBHandler;

import java.util.ArrayList;

public class GaDeQueueAlarmReceiver extends BroadcastReceiver {

    /**
     * One more than DELETELIMIT, so that a full read shows at least one event is left for the next
     * alarm.
     */
    private static final int GETLIMIT = 31;
    private static final int DELETELIMIT = 30;

    @Override
    public void onReceive(Context aContext, Intent intent) {
        ArrayList<GaEventModal> events = GaQueueDBHandler.getItems(aContext, GETLIMIT);
        int len = events.size();
        if ((len > 0) && (GaQueueDBHandler.deleteItems(aContext, DELETELIMIT))) {
            for (int i = 0; i < len && i < DELETELIMIT; i++) {
                GAEventTrackerV4.sendEventToGA(aContext, events.get(i));
            }
            if (len > DELETELIMIT) {
                GAEventTrackerV4.checkGAQueueAlarmAndSet(aContext);
            }
        }
    }

}
