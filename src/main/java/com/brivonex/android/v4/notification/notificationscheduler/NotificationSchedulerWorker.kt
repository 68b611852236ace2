/*
 * Runs as a WorkManager job that copies its string input into a Bundle and also parses it into a
 * notification payload, then posts the notification through the handler only when parsing
 * succeeds.
 */
package com.brivonex.android.v4.notification.notificationscheduler

import android.content.Context
import android.os.Bundle
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.brivonex.android.v4.notification.repository.NotificationRepository
import com.brivonex.android.v4.notification.util.NotificationHandlerV2

class NotificationSchedulerWorker(private val context: Context, workerParams: WorkerParameters): Worker(context, workerParams) {

    override fun doWork(): Result {
        val map = inputData.keyValueMap as MutableMap<String, String>
        val bundle = Bundle()
        for ((key, value) in map) {
            bundle.putString(key, value)
        }
        val payload = NotificationRepository(context).getPayloadFromObject(map)
        payload?.let {
            NotificationHandlerV2.sendNotification(
                bundle,
                context,
                payload
            )
        }
        // Success is returned even when no payload was parsed, so WorkManager never retries this
        // job.
        return Result.success()
    }
}
