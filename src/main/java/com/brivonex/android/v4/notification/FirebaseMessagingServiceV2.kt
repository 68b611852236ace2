/*
 * The app's push entry point. Each incoming message is checked for a MoEngage origin and, if so,
 * forwarded there untouched. Otherwise its data map is parsed into a NotificationPayload and
 * dispatched on its click action, compared case-insensitively with the NotificationType names.
 * Depending on the type, the helper records an event, clears a persistent notification, creates an
 * in-app notification or shows a system notification. New registration tokens are passed to the
 * repository to send to the server.
 */
package com.brivonex.android.v4.notification

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brivonex.android.io.model.NotificationData
import com.brivonex.android.v4.notification.model.NotificationPayload
import com.brivonex.android.v4.notification.util.NotificationHelper

class FirebaseMessagingServiceV2 : FirebaseMessagingService() {
    /**
     * One helper per service instance, shared by message handling and token updates.
     */
    private val notificationHelper: NotificationHelper = NotificationHelper()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val remoteData = remoteMessage.data
        val notificationRepository = notificationHelper.notificationRepository


        // Logged at error level; the same check is evaluated again on the next line.
        Log.e("notificationChecks",notificationHelper.isNotificationFromMoengage(remoteData).toString())
        if (notificationHelper.isNotificationFromMoengage(remoteData)) {
            notificationRepository.sendNotificationPayloadToMoengage(remoteData)
        } else {
            val notificationPayload = notificationRepository.getPayloadFromObject(remoteData)
            notificationPayload?.let { payload ->
                val clickAction = payload.clickAction ?: return

                // The first matching branch wins, and matching ignores case: a click action
                // "silent" equals SILENT and returns without showing anything.
                when {
                    NotificationData.NotificationType.SILENT.toString().equals(clickAction, true) -> return
                    NotificationData.NotificationType.CHECK_CAFE.toString().equals(clickAction, true) -> {
                        notificationHelper.handleCheckNotificationEvent(payload, NotificationData.NotificationType.CHECK_CAFE.toString())
                    }
                    NotificationData.NotificationType.REMOVE_CAFE.toString().equals(clickAction, true) -> {
                        notificationHelper.clearPersistentNotification(payload)
                    }
                    NotificationData.NotificationType.CALL_STARTED.toString().equals(clickAction, true) -> {
                        // A started call both records the check event and shows a normal
                        // notification.
                        notificationHelper.handleCheckNotificationEvent(payload, NotificationData.NotificationType.CALL_STARTED.toString())
                        showNotification(payload, remoteData)
                    }
                    NotificationData.NotificationType.CHAT_CALL_STARTED.toString().equals(clickAction, true) -> {
                        // A chat call gets only an in-app notification (flag false). A coach call
                        // gets one with flag true, plus a call-style system notification.
                        notificationHelper.createCafeInAppNotification(remoteData,false)
                    }
                    NotificationData.NotificationType.COACH_CALL.toString().equals(clickAction, true) -> {
                        notificationHelper.createCafeInAppNotification(remoteData,true)
                        showCallNotification(payload,remoteData)
                    }
                    else -> {
                        // Any unrecognised click action falls back to a standard notification.
                        showNotification(payload, remoteData)
                    }
                }
            }
        }
    }

    private fun showNotification(payload: NotificationPayload, remoteData: Map<String, String>) {
        // Shown only when the title is non-null and not blank, so a title of "  " is dropped
        // silently.
        payload.title?.takeIf { it.isNotBlank() }?.let {
            notificationHelper.handleFirebaseNotification(payload, remoteData)
        }
    }
    private fun showCallNotification(payload: NotificationPayload, remoteData: Map<String, String>) {
        Log.e("showNotification","showNotification")
        // Uses the same title rule as showNotification, but routes to the call-specific handler.
        payload.title?.takeIf { it.isNotBlank() }?.let {
            notificationHelper.handleCallFirebaseNotification(payload, remoteData)
        }
    }

    override fun onNewToken(registrationToken: String) {
        super.onNewToken(registrationToken)
        val notificationRepository = notificationHelper.notificationRepository
        notificationRepository.sendRegistrationTokenToServer(registrationToken)
    }
}
