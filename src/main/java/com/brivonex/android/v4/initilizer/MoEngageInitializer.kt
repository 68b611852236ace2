/*
 * App Startup initializer that builds a MoEngage configuration from resources and installs it as
 * the default instance. The configuration covers notification icons and accent colour plus
 * PushKit, MiPush and log settings. After that it starts MiPush for the India region.
 */
package com.brivonex.android.v4.initilizer

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.moengage.core.MoEngage
import com.moengage.core.config.LogConfig
import com.moengage.core.config.MiPushConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.PushKitConfig
import com.moengage.push.amp.plus.MiPushHelper
import com.brivonex.android.app.R
import com.xiaomi.channel.commonutils.android.Region

class MoEngageInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // MoEngage.Builder takes an Application, so the application context is cast. This cast
        // throws if that context is not an Application.
        val application = context.applicationContext as Application
        val builder = MoEngage.Builder(application, context.getString(R.string.moengage_app_id))
            .configureNotificationMetaData(
                NotificationConfig(
                    R.drawable.icon,
                    R.drawable.tm_logo_icon_notify,
                    R.color.colorAccent,
                    true,
                    false,
                    true
                )
            )
            .configurePushKit(PushKitConfig(true))
            .configureMiPush(
                MiPushConfig(
                    context.getString(R.string.app_id),
                    context.getString(R.string.app_key),
                    true
                )
            )
            .configureLogs(LogConfig(5, false))
            .build()
        // The default instance is installed before MiPush is started.
        MoEngage.initialiseDefaultInstance(builder)

        MiPushHelper.initialiseMiPush(context, context.getString(R.string.app_key), context.getString(R.string.app_id), Region.India)

    }

    /**
     * An empty list means App Startup applies no ordering between this and other initializers.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
