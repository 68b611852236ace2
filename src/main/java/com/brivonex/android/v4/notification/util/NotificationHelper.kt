/*
 * Routes incoming push data by source and click action. MoEngage pushes are told apart from
 * Firebase ones, and a wake lock is taken for selected click actions. Message pushes go to the
 * repository scheduler while the chat socket is active, or to NotificationHandlerV2 otherwise.
 * Call pushes follow the same route but end in the call-notification path. The class also turns
 * cafe call payloads into in-app call entries, cancels a shown notification by id, and reports to
 * the cafe service whether that notification is still on screen; its only state is the repository
 * built once in init.
 */
package com.brivonex.android.v4.notification.util

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.service.notification.StatusBarNotification
import android.util.Log

import com.google.gson.reflect.TypeToken
import com.moengage.pushbase.MoEPushHelper
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.utility.Utility
import com.brivonex.android.io.model.NotificationData
import com.brivonex.android.v4.chat.data.db.remote.SocketService
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.notification.model.NotificationPayload
import com.brivonex.android.v4.notification.model.NotificationSource
import com.brivonex.android.v4.notification.repository.NotificationRepository
import com.brivonex.android.v4.other.CafeCallerCustomNotificationList
import com.brivonex.android.v4.other.setupWakeLock
import com.brivonex.android.v4.tmcafe.model.CafeStatusPostRequest
import com.brivonex.android.v4.tmcafe.model.CallStartSocketResponse
import com.brivonex.android.v4.tmcafe.model.NotificationStatus
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse

import io.sentry.Sentry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationHelper {

    /**
     * Built once per helper from the application context; it receives raw message data to schedule
     * when the chat socket is active.
     */
    val notificationRepository: NotificationRepository

    init {
        val context = BrivoNexApplication.getInstance().applicationContext
        notificationRepository = NotificationRepository(context)
    }


    /**
     * Returns true only when the MoEngage SDK recognises the map; every other map counts as
     * Firebase.
     */
    fun isNotificationFromMoengage(remoteDataMap: Map<String, String>): Boolean {
        return checkNotificationSource(remoteDataMap) == NotificationSource.MOENGAGE
    }

    /**
     * Only two sources are possible here, so any push not claimed by MoEngage is treated as
     * Firebase.
     */
    private fun checkNotificationSource(data: Map<String, String>) = if (MoEPushHelper.getInstance().isFromMoEngagePlatform(data)) {
        NotificationSource.MOENGAGE
    } else {
        NotificationSource.FIREBASE
    }

    private fun setNotificationWakeLock(clickAction: String) {
        // Both sides are lowercased, so the match ignores case: a click action of "Spark" matches
        // the "spark" entry.
        val wakeLockNotification = getWakeLockNotificationList().contains(clickAction.lowercase())
        val context = BrivoNexApplication.getInstance().applicationContext

        if (wakeLockNotification)
            setupWakeLock(context)
    }

    /**
     * Rebuilt and lowercased on every call; it mixes enum-derived names with literal screen names.
     */
    private fun getWakeLockNotificationList() = listOf<String>(
            NotificationData.NotificationType.MATCH.toString(),
            NotificationData.NotificationType.CONVERSATION_LIST.toString(),
            NotificationData.NotificationType.BUY_SPARKS.toString(),
            NotificationData.NotificationType.SELECTPLUS.toString(),
            NotificationData.NotificationType.MESSAGE.toString(),
            "spark_screen",
            "spark",
            "select_screen",
            "select",
            "select_plus_screen"
    ).map { notificationList -> notificationList.lowercase() }


    /**
     * function to handle Firebase Notification
     */

    fun handleFirebaseNotification(notificationPayload: NotificationPayload?, remoteDataMap: Map<String, String>) {
        // A null payload does nothing at all, not even the wake lock.
        notificationPayload?.let { payload ->
            val extras = Bundle()
            // Copies every data entry into a Bundle as a string; the message branch does not use
            // this Bundle and builds its own in handleSocketNotification.
            for (entry in remoteDataMap.entries) {
                extras.putString(entry.key, entry.value)
            }
            // The wake lock is taken before routing and before the login check, so it is acquired
            // even when the notification is later dropped.
            payload.clickAction?.let {
                setNotificationWakeLock(it)
            }
            // Compares case-insensitively; a null clickAction never matches, so such pushes go to
            // sendNotification.
            if (NotificationData.NotificationType.MESSAGE.toString().equals(payload.clickAction, true)) {
                Analytics.messageReceived("notification")
                handleSocketNotification(remoteDataMap, payload)
            } else {
                sendNotification(extras, payload)
            }
        }

    }

    /**
     * While the socket is active, the raw map goes to the repository instead of becoming a system
     * notification; otherwise a Bundle is built and shown.
     */
    private fun handleSocketNotification(remoteDataMap: Map<String, String>, payload: NotificationPayload) {
        val socket = SocketService.getInstance()
        // The null check comes first, so socket.socket is read only on a non-null instance.
        if (socket == null || !socket.socket.isActive) {
            val extras = Bundle()
            for (entry in remoteDataMap.entries) {
                extras.putString(entry.key, entry.value)
            }
            sendNotification(extras, payload)
        } else {
            notificationRepository.scheduleNotification(remoteDataMap)
        }
    }

    /**
     * Function to handle Call Notification
     */
    fun handleCallFirebaseNotification(notificationPayload: NotificationPayload?, remoteDataMap: Map<String, String>) {
        // Same flow as handleFirebaseNotification, except that non-message pushes go to the
        // call-notification path.
        notificationPayload?.let { payload ->
            val extras = Bundle()
            for (entry in remoteDataMap.entries) {
                extras.putString(entry.key, entry.value)
            }
            payload.clickAction?.let {
                setNotificationWakeLock(it)
            }
            if (NotificationData.NotificationType.MESSAGE.toString().equals(payload.clickAction, true)) {
                Analytics.messageReceived("notification")
                handleSocketNotification(remoteDataMap, payload)
            } else {
                sendCallNotification(extras, payload)
            }
        }
    }

    private fun sendCallNotification(extras: Bundle, payload: NotificationPayload) {
        // When no user is logged in, the call notification is silently dropped.
        if (Utility.isUserLoggedIn()) {
            val context = BrivoNexApplication.getInstance().applicationContext
            NotificationHandlerV2.sendCallNotification(extras, context, payload)
        }
    }

    private fun sendNotification(extras: Bundle, payload: NotificationPayload) {
        // When no user is logged in, the notification is silently dropped.
        if (Utility.isUserLoggedIn()) {
            val context = BrivoNexApplication.getInstance().applicationContext
            NotificationHandlerV2.sendNotification(extras, context, payload)
        }
    }

    fun createCafeInAppNotification(remoteDataMap: Map<String, String>, callRouteChat: Boolean) {
        // Without a "payload" key, nothing happens.
        val payload = remoteDataMap["payload"]
        if (payload != null) {
            try {
                // Only call-started, conversation-list and coach-call click actions are handled,
                // compared case-insensitively; any other action is ignored.
                if (
                    NotificationData.NotificationType.CALL_STARTED.toString().equals(remoteDataMap["click_action"], true) ||
                    NotificationData.NotificationType.CONVERSATION_LIST.toString().equals(remoteDataMap["click_action"], true) ||
                    NotificationData.NotificationType.COACH_CALL.toString().equals(remoteDataMap["click_action"], true)
                ) {

                    // The anonymous TypeToken subclass captures the generic type so that
                    // JSONParser can build a CallStartSocketResponse.
                    val encounterType = object : TypeToken<CallStartSocketResponse>() {}.type
                    val data: CallStartSocketResponse? =
                        JSONParser.fromJSON(payload, encounterType)
                    // The flag records whether the call should route to chat before the entry is
                    // dispatched.
                    if (data != null) {
                        data.call_route_chat = callRouteChat
                    }
                    // If parsing returned null, the non-null assertion here throws, the catch
                    // below reports it, and allCall is never reached.
                    Log.e(
                        "notificationChecks",
                        "createCafeInAppNotification : ${JSONParser.toJSONObject(data!!)}"
                    )
                    // The parsed response is wrapped with true and null before being handed to the
                    // custom call notification list.
                    CafeCallerCustomNotificationList.allCall(
                        TMCafeCallStartSocketResponse(
                            data,
                            true, null
                        )
                    )
                }
            } catch (e: Exception) {
                // Any failure in parsing, logging or dispatch is reported to Sentry rather than
                // rethrown.
                Sentry.captureException(e)
            }
        }
    }

    fun clearPersistentNotification(notificationPayload: NotificationPayload){
        // A null notificationId means nothing is cancelled.
        val notificationId = notificationPayload.notificationId?.toLong()
        notificationId?.let {
            val context = BrivoNexApplication.getInstance().getApplicationContext()
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(it.toInt())
        }
    }

    fun handleCheckNotificationEvent(notificationPayload: NotificationPayload, status: String) {
        // The first field of the posted request is true only when a notification with this id is
        // currently shown and the network is up.
        val notificationId = notificationPayload.notificationId?.toLong()
        if(notificationId != null) {
            val context = BrivoNexApplication.getInstance().applicationContext
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            var notificationExist: List<StatusBarNotification>
            // activeNotifications needs API 23; on older devices the list stays empty, so the
            // notification is reported as absent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                notificationExist = notificationManager.activeNotifications.filter {
                    it.id == notificationId.toInt()
                }
            } else {
                notificationExist = emptyList<StatusBarNotification>()
            }

            // With a known id but no network, nothing is posted at all.
            if (Utility.isNetworkAvailable(
                    BrivoNexApplication.getInstance().applicationContext
                )
            ){
                if (notificationExist.isNotEmpty()) {
                    // Each request runs on a fresh IO scope that is not tied to any lifecycle, and
                    // the empty fireRequest callback ignores the response.
                    CoroutineScope(Dispatchers.IO).launch {
                        RetrofitHelper.tmCafeService.postCafeStatus(
                            CafeStatusPostRequest(
                                true,
                                NotificationStatus(status)
                            )
                        )
                            .fireRequest {

                        }
                    }
                } else {
                    // A known id with no matching active notification is reported as false.
                    CoroutineScope(Dispatchers.IO).launch {
                        RetrofitHelper.tmCafeService.postCafeStatus(
                            CafeStatusPostRequest(
                                false,
                                NotificationStatus(status)
                            )
                        )
                            .fireRequest {

                            }
                    }
                }
            }
        }
        else{
            // Without an id, false is posted straight away, with no network check.
            CoroutineScope(Dispatchers.IO).launch {
                RetrofitHelper.tmCafeService.postCafeStatus(
                    CafeStatusPostRequest(
                        false,
                        NotificationStatus(status)
                    )
                )
                    .fireRequest {

                    }
            }
        }
    }

}
