/*
 * Handles clicks on the multi-image matches notification. The static factory builds a
 * PendingIntent that carries the click type as the intent action, with the notification list and
 * position as extras, and onReceive decodes them. A launch click logs a push event and opens the
 * matches screen. Next and previous clicks log an event and then rebuild the notification on a
 * background thread at the neighbouring position, wrapping around the list.
 */
package com.brivonex.android.app.receivers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.modal.NotificationModal;
import com.brivonex.android.app.modal.NotificationModal.NotificationClickType;
import com.brivonex.android.app.modal.NotificationModal.NotificationType;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.NotificationHandler;
import com.brivonex.android.app.utility.TmLogger;

import java.util.ArrayList;

public class NotificationClickReceiver extends BroadcastReceiver {

	/**
	 * The click type's name becomes the action so onReceive can map it back with valueOf.
	 * NotificationHandler derives the request code from the bundle, and FLAG_UPDATE_CURRENT
	 * replaces the extras of an existing matching PendingIntent.
	 */
	public static PendingIntent getNotificationClickReceiverIntent(Context aContext, NotificationClickType aNotificationClickType, Bundle aBundle) {
		Intent intent = new Intent(aContext, NotificationClickReceiver.class);
		intent.setAction(aNotificationClickType.toString());
		intent.putExtras(aBundle);
		return PendingIntent.getBroadcast(aContext, NotificationHandler.getRequestCode(aBundle), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
	}

	@Override
	public void onReceive(final Context aContext, Intent aIntent) {
		Bundle extras = aIntent.getExtras();
		if (extras != null) {
			// The action must be the exact name of a NotificationClickType, as set by
			// getNotificationClickReceiverIntent; any other string makes valueOf throw.
			final NotificationClickType notificationClickType = NotificationClickType.valueOf(aIntent.getAction());
			aIntent.getIntExtra("matchImageMultiCurrentPosition", 0);
			int availablePosition = aIntent.getIntExtra("NOTIFICATION_LIST_POSITION", 0);
			final ArrayList<NotificationModal> notificationListArray = aIntent.getParcelableArrayListExtra("NOTIFICATION_LIST_ARRAY");
			// Neighbours wrap around: with 4 items, position 3 gives next 0 and previous 2, and
			// position 0 gives next 1 and previous 3.
			int nextPosition = availablePosition + 1;
			nextPosition = (nextPosition < notificationListArray.size()) ? nextPosition : 0;
			availablePosition = availablePosition - 1;
			availablePosition = (availablePosition >= 0) ? availablePosition : notificationListArray.size() - 1;
			// Copied into final locals so the anonymous Runnables below can capture them.
			final int nextPos = nextPosition;
			final int prevPos = availablePosition;
			switch (notificationClickType) {
				case MATCHES_IMAGE_MULTI_LAUNCH_MATCH:
					TmLogger.d("NOTIFICATION_CLICK_RECEIVER", "LAUNCH CLICK");
					BrivoNexTrackEvent.trackEvent(aContext, "push", "Click", 0,
							NotificationType.MATCHES_IMAGE_MULTI.toString(), null);
					ActivityHandler.startMatchesActivity(aContext);
					break;
				case MATCHES_IMAGE_MULTI_ACTION_NEXT:
					TmLogger.d("NOTIFICATION_CLICK_RECEIVER", "NEXT CLICK");
					BrivoNexTrackEvent.trackEvent(aContext, "push", "Next", 0,
							NotificationType.MATCHES_IMAGE_MULTI.toString(), null);
					// The notification is rebuilt on a new background-priority thread rather than
					// inside onReceive.
					new Thread(new Runnable() {
						@Override
						public void run() {
							Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
							NotificationHandler.createMultiNotification(aContext, nextPos, notificationListArray, true, false);
						}
					}).start();
					break;
				case MATCHES_IMAGE_MULTI_ACTION_PREV:
					TmLogger.d("NOTIFICATION_CLICK_RECEIVER", "PREV CLICK");
					BrivoNexTrackEvent.trackEvent(aContext, "push", "Back", 0,
							NotificationType.MATCHES_IMAGE_MULTI.toString(), null);
					new Thread(new Runnable() {
						@Override
						public void run() {
							Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
							NotificationHandler.createMultiNotification(aContext, prevPos, notificationListArray, true, false);
						}
					}).start();
					break;
				default:
					break;
			}
		}
	}
}
