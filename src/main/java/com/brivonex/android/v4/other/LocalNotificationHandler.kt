/*
 * Posts a single local notification with a title, body and optional tap intent. On API 26 and
 * above it first registers a low-importance channel, whose id must match the one the builder uses.
 * A given intent is wrapped through TaskStackBuilder into an immutable PendingIntent; without one,
 * the notification has no content intent.
 */
package com.brivonex.android.v4.other

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import com.brivonex.android.app.R

object LocalNotificationHandler {
    fun showLocalNotification(context: Context, title: String, body: String, intent: Intent?) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val name : CharSequence = "MyApp events"
            val importance: Int = NotificationManager.IMPORTANCE_LOW
            val mChannel =  NotificationChannel("bh_channel_id", name, importance)

            // Creating a channel that already exists does not make a second one, so this can run
            // on every call.
            notificationManager.createNotificationChannel(mChannel)
        }

        // Build the notification
        val notificationId = 1
        val channelId: String = "bh_channel_id"

        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)

        // Build a PendingIntent for the notification
        val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(context)
        if (intent != null) {
            stackBuilder.addNextIntent(intent)
        }
        val resultPendingIntent: PendingIntent? = if (intent == null) null else stackBuilder.getPendingIntent(
            0,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(resultPendingIntent)

        notificationManager.notify(notificationId, builder.build())
    }

    private val smallIcon: Int
        get() = R.drawable.tm_icon_lollipop
}
