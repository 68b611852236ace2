/*
 * Builds the parts of a system notification: a general channel and a call channel, a
 * NotificationCompat builder for each, and PendingIntents for taps and buttons. Each builder posts
 * to the channel ID that the matching channel method creates, so those IDs must stay in step. The
 * channel must also be registered with NotificationManager before anything is posted on it. Both
 * builders pass through setPersistentNotification, which decides whether the notification is
 * ongoing, how it is dismissed and whether it expires.
 */
package com.brivonex.android.v4.notification.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import com.brivonex.android.app.LoginActivity
import com.brivonex.android.app.R
import com.brivonex.android.io.model.NotificationData
import com.brivonex.android.v4.notification.model.NotificationPayload
import com.brivonex.android.v4.notification.receiver.NotificationButtonBroadCastReceiver
import java.util.Random

class NotificationBuilderUtils {

  fun buildNotification(context: Context, notificationPayload: NotificationPayload): NotificationCompat.Builder {
    // The sound set here applies only below Android 8; from Android 8 on, the sound of the
    // bh_channel_id channel is used.
    val builder = NotificationCompat.Builder(context, "bh_channel_id")
      .setSmallIcon(R.drawable.tm_icon_lollipop)
      .setWhen(System.currentTimeMillis())
      .setContentTitle(notificationPayload.title)
      .setContentText(notificationPayload.content)
      .setDefaults(Notification.DEFAULT_ALL)
      .setSound(RingtoneManager.getDefaultUri((RingtoneManager.TYPE_NOTIFICATION)), AudioManager.STREAM_NOTIFICATION)
      .setColor(ResourcesCompat.getColor(context.resources, R.color.final_pink_2, null))
    setPersistentNotification(notificationPayload, builder)
    return builder
  }

  fun buildCallNotification(context: Context, notificationPayload: NotificationPayload): NotificationCompat.Builder {
    // PRIORITY_HIGH and the raw sound only take effect below Android 8; newer devices use the call
    // channel's importance and sound.
    val builder = NotificationCompat.Builder(context, "tm_call_channel_id")
      .setSmallIcon(R.drawable.tm_icon_lollipop)
      .setWhen(System.currentTimeMillis())
      .setContentTitle(notificationPayload.title)
      .setContentText(notificationPayload.content)
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.message_sent_receive), AudioManager.STREAM_RING)
      .setColor(ResourcesCompat.getColor(context.resources, R.color.final_pink_2, null))
    setPersistentNotification(notificationPayload, builder)
    return builder
  }

  fun buildCallNotificationChannel(ctx: Context): NotificationChannel {
    val audioAttributes = AudioAttributes.Builder()
      .setUsage(AudioAttributes.USAGE_NOTIFICATION)
      .build()

    // NotificationChannel needs API 26, and once the system has a channel with this ID it keeps
    // that channel's importance and sound, so edits here don't reach existing installs.
    val channel = NotificationChannel(
      "tm_call_channel_id",
      "BrivoNex Call Notifications",
      NotificationManager.IMPORTANCE_HIGH
    )
    channel.description = "App Notifications"
    channel.setShowBadge(false)
    channel.enableLights(true)
    channel.enableVibration(true)
    channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

    channel.importance = NotificationManager.IMPORTANCE_HIGH
    channel.setSound(Uri.parse("android.resource://" + ctx.packageName + "/" + R.raw.message_sent_receive), audioAttributes)
    return channel

  }

  /**
   * With isPersistent set, ongoing and autoCancel come from the payload. A timeout of 30 removes
   * the notification after 30000 ms. With no timeout, autoCancel is forced true, overriding
   * isCancellable. With isPersistent null the notification is simply auto-cancelled.
   */
  private fun setPersistentNotification(payload: NotificationPayload, builder: NotificationCompat.Builder) {
    if (payload.isPersistent != null) {
      builder.setOngoing(payload.isPersistent!!)
      builder.setAutoCancel(payload.isCancellable)
      val timeout = payload.timeout
      payload.timeout?.let { builder.setTimeoutAfter(timeout!!.toLong() * 1000) } ?: run { builder.setAutoCancel(true) }
    } else {
      builder.setAutoCancel(true)
    }
  }

  fun buildNotificationChannel(): NotificationChannel {
    val audioAttributes = AudioAttributes.Builder()
      .setUsage(AudioAttributes.USAGE_NOTIFICATION)
      .build()
    val channel = NotificationChannel(
      "bh_channel_id",
      "BrivoNex Notifications",
      NotificationManager.IMPORTANCE_HIGH
    )
    channel.description = "App Notifications"
    channel.setShowBadge(false)
    channel.enableLights(true)
    channel.enableVibration(true)
    channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    channel.setSound(RingtoneManager.getDefaultUri((RingtoneManager.TYPE_NOTIFICATION)), audioAttributes)
    return channel
  }
  /**
   * Opens LoginActivity with the button actions and the hash code, using the click type as the
   * intent action. The random request code makes each call very likely to get its own
   * PendingIntent, so FLAG_UPDATE_CURRENT does not rewrite an earlier notification's extras.
   */
  fun getPendingIntent(extras: Bundle, ctx: Context, firstButton: String, secondButton: String,
                       l: Long, notificationClickType: NotificationData.NotificationClickType,
                       notificationPayload: NotificationPayload): PendingIntent {
    var intent = Intent(ctx, LoginActivity::class.java)
    intent.putExtra("isPush", true)
    intent.action = notificationClickType.toString()
    intent.putExtra("firstBtnAction", firstButton)
    intent.putExtra("secondBtnAction", secondButton)
    intent.putExtra("hashCode", l)
    intent.putExtra("IS_CANCELLABLE", notificationPayload.isCancellable)
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    // Caller extras are copied after the fixed ones, so a key such as isPush in the bundle
    // overrides the value set above.
    intent.putExtras(extras)
    // SINGLE_TOP with CLEAR_TOP sends the intent to a running LoginActivity through onNewIntent
    // and clears the activities above it, instead of stacking a new instance.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    return PendingIntent.getActivity(ctx, Random().nextInt(),
      intent,
      FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
  }

  fun getBroadCastPendingIntent(extras: Bundle, ctx: Context, firstButton: String, secondButton: String,
                                l: Long, notificationClickType: NotificationData.NotificationClickType,
                                notificationPayload: NotificationPayload): PendingIntent {
    var flag = FLAG_UPDATE_CURRENT
    // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_UPDATE_CURRENT alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      flag = FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
    }
    val intent = Intent(ctx, NotificationButtonBroadCastReceiver::class.java)
    intent.putExtra("isPush", true)
    intent.action = notificationClickType.toString()
    intent.putExtra("firstBtnAction", firstButton)
    intent.putExtra("secondBtnAction", secondButton)
    intent.putExtra("broadCastNotificationID", l)
    intent.putExtra("IS_CANCELLABLE", notificationPayload.isCancellable)

    intent.putExtras(extras)
    // The request code is l truncated to Int, so a repeat call with the same l and click type
    // updates the earlier broadcast PendingIntent rather than creating another.
    return PendingIntent.getBroadcast(ctx, l.toInt(), intent, flag)
  }

}
