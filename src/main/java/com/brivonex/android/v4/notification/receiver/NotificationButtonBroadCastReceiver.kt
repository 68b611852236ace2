package com.brivonex.android.v4.notification.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brivonex.android.app.LoginActivity

/**
 * Receives a tap on a push notification's action button (NotificationBuilderUtils
 * getBroadCastPendingIntent): clears the notification unless it is marked not cancellable, then opens
 * the app's launcher with the same extras and click type, as a tap on the notification itself does.
 */
class NotificationButtonBroadCastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getLongExtra("broadCastNotificationID", 0L).toInt()
        if (intent.getBooleanExtra("IS_CANCELLABLE", true)) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(id)
            intent.getStringExtra("collapse_key")?.let { manager.cancel(it, id) }
        }
        val launch = Intent(context, LoginActivity::class.java)
        launch.action = intent.action
        intent.extras?.let { launch.putExtras(it) }
        launch.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(launch)
    }
}
