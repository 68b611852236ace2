/*
 * Connects incoming push data to payload parsing, push-token registration, the MoEngage SDK and
 * delayed display. scheduleNotification packs a string map into WorkManager input.
 * NotificationSchedulerWorker later hands that same map back to getPayloadFromObject before
 * posting the notification.
 */
package com.brivonex.android.v4.notification.repository

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import com.brivonex.android.v2.models.User
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.notification.model.NotificationPayload
import com.brivonex.android.v4.notification.notificationscheduler.NotificationSchedulerWorker
import com.brivonex.android.v4.notification.notificationscheduler.REMOTE_NOTIFICATION_DATA
import com.brivonex.android.v4.notification.notificationscheduler.WORK_NOTIFICATION_TAG
import com.brivonex.android.v4.other.Constants
import java.util.concurrent.TimeUnit

class NotificationRepository(
  private val context: Context
) {

  /**
   * Turns the map into a JSON object and reads it back as a NotificationPayload; the worker treats
   * a null result as nothing to show.
   */
  fun getPayloadFromObject(obj: Map<String, String>): NotificationPayload? {
    return JSONParser.fromJSON(
      JSONParser.toJSONObject(obj),
      NotificationPayload::class.java
    )
  }

  /**
   * Subscribes to the Android platform topic, passes the token to MoEngage and stores it in shared
   * preferences under REG_ID_PERSISTANT.
   */
  fun sendRegistrationTokenToServer(token: String) {
    FirebaseMessaging.getInstance().subscribeToTopic(Constants.QueryParams.ANDROID_PLATFORM)
    MoEFireBaseHelper.getInstance().passPushToken(context, token)
    User.getAppInstance().sharedPrefManager.saveString("REG_ID_PERSISTANT", token)
  }

  fun sendNotificationPayloadToMoengage(remoteDataMap: Map<String, String>) {
    MoEFireBaseHelper.getInstance().passPushPayload(context, remoteDataMap)
    MoEPushHelper.getInstance().isFromMoEngagePlatform(remoteDataMap)
  }

  fun scheduleNotification(extras: Map<String, String>) {
    val tempData = Data.Builder()
      .putAll(extras)
      .build()
    val oneTimeWorkRequest = OneTimeWorkRequest.Builder(NotificationSchedulerWorker::class.java)
      .addTag(WORK_NOTIFICATION_TAG)
      .setInputData(tempData)
      .setInitialDelay(10, TimeUnit.SECONDS)
      .build()
    // Unique work with APPEND chains each new request behind any pending work named
    // REMOTE_NOTIFICATION_DATA instead of replacing it, so several pushes in a row are all kept
    // and run one after another.
    WorkManager.getInstance(context)
      .enqueueUniqueWork(REMOTE_NOTIFICATION_DATA, ExistingWorkPolicy.APPEND, oneTimeWorkRequest)
  }
}
