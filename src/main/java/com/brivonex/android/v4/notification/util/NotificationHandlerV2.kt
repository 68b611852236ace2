/*
 * Builds and posts the app's push notifications, in an ordinary variant and a call variant. Each
 * public entry point gets a preconfigured builder from the shared NotificationBuilderUtils. It
 * then starts an image fetch for the payload's media URL, and everything else happens in the fetch
 * callback: picking a style from the payload's click action, attaching content and action-button
 * intents, creating the channel on Android O and later, and calling notify. Exceptions in the
 * style/intent step and in posting are reported to Sentry and swallowed. Nothing is posted until
 * the image callback runs.
 */
package com.brivonex.android.v4.notification.util

import android.app.NotificationManager
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.toBitmap

import com.moengage.core.internal.utils.CoreUtils
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.io.model.NotificationData
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v2.utils.second
import com.brivonex.android.v4.notification.model.ActionsButton
import com.brivonex.android.v4.notification.model.NotificationPayload

import io.sentry.Sentry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object NotificationHandlerV2 {

    /**
     * One builder-utilities instance, created when the object is first used and shared by every
     * call. It supplies the builders, pending intents and channels.
     */
    private val notificationUtils = NotificationBuilderUtils()


    /**
     * Posting is asynchronous: this returns once the image request starts, and displayNotification
     * runs later from the fetch callback.
     */
    fun sendNotification(
        extras: Bundle,
        context: Context,
        notificationPayload: NotificationPayload
    ) {
        val notificationBuilder = notificationUtils.buildNotification(
            context,
            notificationPayload
        )
        setNotificationWithImageBitmap(extras, context, notificationBuilder, notificationPayload)
    }
    /**
     * Call variant: same flow, but it starts from buildCallNotification and later registers the
     * call channel instead of the ordinary one.
     */
    fun sendCallNotification(
        extras: Bundle,
        context: Context,
        notificationPayload: NotificationPayload
    ){
        val notificationBuilder = notificationUtils.buildCallNotification(
            context,
            notificationPayload
        )
        setCallNotificationWithImageBitmap(extras, context, notificationBuilder, notificationPayload)
    }

    private fun setCallNotificationWithImageBitmap(
        data: Bundle,
        context: Context,
        notificationBuilder: NotificationCompat.Builder,
        notificationPayload: NotificationPayload
    ) {
        // A payload without a media image yields an empty URL. The request is still created, so
        // posting still depends on the callback firing.
        val url = notificationPayload.getMediaImage()?.url ?: ""
        ImageBitmapFetcher(context = context, url = url) { drawable: Drawable ->
            displayCallNotification(
                bitmap = drawable.toBitmap(),
                notificationBuilder,
                data,
                context,
                notificationPayload
            )
        }.createImageRequest()
    }

    /**
     * Returns the bundle's "collapse_key" only when the click action equals the MESSAGE type's
     * string form, ignoring case. Any other value, including null, gives null, so the notify call
     * gets a null tag.
     */
    private fun getCollapseKey(data: Bundle, clickAction: String?): String? {
        return if (NotificationData.NotificationType.MESSAGE.toString()
                .equals(clickAction, ignoreCase = true)
        ) {
            data.getString("collapse_key")
        } else null
    }

    private fun setNotificationWithImageBitmap(
        data: Bundle,
        context: Context,
        notificationBuilder: NotificationCompat.Builder,
        notificationPayload: NotificationPayload
    ) {
        val url = notificationPayload.getMediaImage()?.url ?: ""
        ImageBitmapFetcher(context = context, url = url) { drawable: Drawable ->
            displayNotification(
                bitmap = drawable.toBitmap(),
                notificationBuilder,
                data,
                context,
                notificationPayload
            )
        }.createImageRequest()
    }

    /**
     * Finishes the builder produced by sendNotification using the fetched bitmap, then posts it.
     * Both the style and the intents depend on the payload's click action.
     */
    private fun displayNotification(
        bitmap: Bitmap,
        notificationBuilder: NotificationCompat.Builder,
        data: Bundle, context: Context,
        notificationPayload: NotificationPayload
    ) {
        val notificationManager =
            CoreUtils.getSystemService(context, NOTIFICATION_SERVICE) as NotificationManager
        // Falls back to a random id in 0..999: Math.random() is in [0,1), and toLong truncates,
        // e.g. 0.4567 * 1000 = 456.7 becomes 456. Two fallback ids can coincide, and a later
        // notify with the same tag and id replaces the earlier notification.
        val id = notificationPayload.notificationId ?: (Math.random() * 1000).toLong()
        var clickAction = ""
        var action = ""
        var subAction = ""

        // Without a click action, only the plain content intent is set. No style or buttons are
        // added.
        if (notificationPayload.clickAction != null) {
            // Button click actions are copied only when the list has exactly one or two entries. A
            // null list or three or more buttons leaves action and subAction empty, and those
            // values are passed into every pending intent below.
            if (notificationPayload.getActionButtons()?.size == 1) {
                action = notificationPayload.getActionButtons()?.first()?.clickAction ?: ""
            } else if (notificationPayload.getActionButtons()?.size == 2) {
                action = notificationPayload.getActionButtons()?.first()?.clickAction ?: ""
                subAction = notificationPayload.getActionButtons()?.second()?.clickAction ?: ""
            }
            clickAction = notificationPayload.clickAction ?: ""
            when {
                // Large variant: the fetched image becomes the expanded picture. This branch adds
                // no content intent and no buttons, so the builder keeps what it already had.
                clickAction == NotificationData.NotificationType.FIREBASE_LARGE.toString() -> {
                    notificationBuilder.setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                    )
                }
                // Small variant: the content text is shown expanded, and the fetched image appears
                // as the large icon.
                clickAction == NotificationData.NotificationType.FIREBASE_SMALL.toString() -> {
                    notificationBuilder.setStyle(
                        NotificationCompat.BigTextStyle().bigText(notificationPayload.content)
                    )
                    notificationBuilder.setLargeIcon(bitmap)
                }
                else -> {
                    // Default layout starts as expanded text. A later setStyle call replaces it,
                    // since the builder keeps only the last style.
                    notificationBuilder.setStyle(
                        NotificationCompat.BigTextStyle().bigText(notificationPayload.content)
                    )
                    // A failure anywhere in this block is captured and ignored. The notification
                    // is still posted below with whatever was set before the exception.
                    try {
                        notificationBuilder.setContentIntent(
                            notificationUtils.getPendingIntent(
                                data,
                                context,
                                action,
                                subAction,
                                id,
                                NotificationData.NotificationClickType.CONTENT_ACTION,
                                notificationPayload
                            )
                        )
                        // Basic Image Layout
                        notificationPayload.media?.let {
                            // When the media image's type passes isSet and equals "image" ignoring
                            // case, the big-text style is replaced by the fetched picture. An
                            // empty type keeps big text.
                            if (notificationPayload.getMediaImage()?.type.isSet() && notificationPayload.getMediaImage()?.type.equals(
                                    "image",
                                    ignoreCase = true
                                )
                            ) {
                                notificationBuilder.setStyle(
                                    NotificationCompat.BigPictureStyle()
                                        .bigPicture(bitmap)
                                )
                            }
                        }

                        // The logo is decoded on an IO thread and applied to the builder
                        // before the notify call below builds the notification.
                        runBlocking(Dispatchers.IO) {
                            // The inner val shadows the bitmap parameter, so the large icon here
                            // is the tm_logo resource, not the fetched image. runBlocking holds
                            // the calling thread until decoding finishes.
                            val bitmap =
                                async { BitmapFactory.decodeResource(context.resources, R.drawable.tm_logo) }
                            notificationBuilder.setLargeIcon(bitmap.await())
                        }

                        // Notification Action Button
                        setAndHandleNotificationButtonClicks(
                            notificationPayload,
                            notificationBuilder,
                            data,
                            context,
                            id,
                            action,
                            subAction
                        )

                    } catch (e: Exception) {
                        Sentry.captureException(e)
                    }
                }
            } ?: run {
                // No action buttons: fall back to the plain content intent
                notificationBuilder.setContentIntent(
                    notificationUtils.getPendingIntent(
                        data,
                        context,
                        action,
                        subAction,
                        id,
                        NotificationData.NotificationClickType.CONTENT_ACTION,
                        notificationPayload
                    )
                )
            }

        } else {
            // Only the content intent is set; the style and large icon stay as the builder
            // provided them.
            notificationBuilder.setContentIntent(
                notificationUtils.getPendingIntent(
                    data,
                    context,
                    action,
                    subAction,
                    id,
                    NotificationData.NotificationClickType.CONTENT_ACTION,
                    notificationPayload
                )
            )
        }


        try {
            // Channels are required from API 26. Registering an existing channel id again does not
            // create a duplicate, so doing this on every post is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(notificationUtils.buildNotificationChannel())
            }

            // Tag plus id identify the notification. For example, two MESSAGE payloads with the
            // same collapse_key and notificationId replace each other instead of stacking. toInt
            // keeps only the low 32 bits of the Long id.
            notificationManager.notify(
                getCollapseKey(data, notificationPayload.clickAction),
                id.toInt(),
                notificationBuilder.build()
            )
        } catch (e: RuntimeException) {
            Sentry.captureException(e)
        }

    }

    /**
     * Adds one action per button whose clickAction or label is set. Indexes come from list
     * position, so a skipped first button still leaves the second mapped to SECOND_BUTTON_ACTION.
     * Every button gets the same action and subAction strings; only the click type differs.
     */
    private fun setAndHandleNotificationButtonClicks(
        notificationPayload: NotificationPayload,
        builder: NotificationCompat.Builder,
        data: Bundle,
        context: Context,
        id: Long,
        action: String,
        subAction: String
    ) = notificationPayload.getActionButtons()?.forEachIndexed { index, actionsButton: ActionsButton ->
        if (actionsButton.clickAction.isSet() || actionsButton.button.isSet()) {
            // Icon 0 supplies no icon resource, so the action is identified by its label. Each
            // button fires a broadcast rather than opening an activity.
            builder.addAction(0, actionsButton.button, notificationUtils.getBroadCastPendingIntent(
                    data,
                    context,
                    action,
                    subAction,
                    id,
                    getNotificationClickTypeV2(index),
                    notificationPayload
                )
            )
        }

    }

    /**
     * Maps a list position to a click type: 0 gives FIRST_BUTTON_ACTION, 1 gives
     * SECOND_BUTTON_ACTION, and any later index (e.g. 2) falls back to CONTENT_ACTION.
     */
    private fun getNotificationClickTypeV2(index: Int): NotificationData.NotificationClickType {
        return when (index) {
            0 -> {
                NotificationData.NotificationClickType.FIRST_BUTTON_ACTION
            }
            1 -> {
                NotificationData.NotificationClickType.SECOND_BUTTON_ACTION
            }
            else -> {
                NotificationData.NotificationClickType.CONTENT_ACTION
            }
        }
    }

    /**
     * JvmStatic lets Java callers invoke this on the object directly. It reports the app-wide
     * notification setting from the application context, without consulting per-channel settings.
     */
    @JvmStatic
    fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(
            BrivoNexApplication.getInstance().applicationContext
        ).areNotificationsEnabled()
    }

    /**
     * Mirrors displayNotification step for step, except that it registers the call channel.
     * Changes to the style or intent logic need to be applied to both methods.
     */
    private fun displayCallNotification(
        bitmap: Bitmap,
        notificationBuilder: NotificationCompat.Builder,
        data: Bundle,
        context: Context,
        notificationPayload: NotificationPayload
    ) {
        val notificationManager =
            CoreUtils.getSystemService(context, NOTIFICATION_SERVICE) as NotificationManager
        // Same fallback rule: a random id in 0..999 when the payload has none.
        val id = notificationPayload.notificationId ?: (Math.random() * 1000).toLong()
        var clickAction = ""
        var action = ""
        var subAction = ""

        if (notificationPayload.clickAction != null) {
            // Same button rule as the ordinary path: only lists of exactly one or two entries fill
            // action and subAction.
            if (notificationPayload.getActionButtons()?.size == 1) {
                action = notificationPayload.getActionButtons()?.first()?.clickAction ?: ""
            } else if (notificationPayload.getActionButtons()?.size == 2) {
                action = notificationPayload.getActionButtons()?.first()?.clickAction ?: ""
                subAction = notificationPayload.getActionButtons()?.second()?.clickAction ?: ""
            }
            clickAction = notificationPayload.clickAction ?: ""
            when {
                // Large variant sets the fetched picture as the expanded style, with no content
                // intent or buttons added here.
                clickAction == NotificationData.NotificationType.FIREBASE_LARGE.toString() -> {
                    notificationBuilder.setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                    )
                }
                clickAction == NotificationData.NotificationType.FIREBASE_SMALL.toString() -> {
                    notificationBuilder.setStyle(
                        NotificationCompat.BigTextStyle().bigText(notificationPayload.content)
                    )
                    notificationBuilder.setLargeIcon(bitmap)
                }
                else -> {
                    // Expanded text is the starting style and may be replaced by the picture style
                    // when the media type is "image".
                    notificationBuilder.setStyle(
                        NotificationCompat.BigTextStyle().bigText(notificationPayload.content)
                    )
                    // Failures while attaching intents, styles, the logo or buttons go to Sentry,
                    // and posting still proceeds.
                    try {
                        notificationBuilder.setContentIntent(
                            notificationUtils.getPendingIntent(
                                data,
                                context,
                                action,
                                subAction,
                                id,
                                NotificationData.NotificationClickType.CONTENT_ACTION,
                                notificationPayload
                            )
                        )
                        // Basic Image Layout
                        notificationPayload.media?.let {
                            if (notificationPayload.getMediaImage()?.type.isSet() && notificationPayload.getMediaImage()?.type.equals(
                                    "image",
                                    ignoreCase = true
                                )
                            ) {
                                notificationBuilder.setStyle(
                                    NotificationCompat.BigPictureStyle()
                                        .bigPicture(bitmap)
                                )
                            }
                        }

                        // The logo is decoded on an IO thread and applied before the notify
                        // call below builds the notification.
                        runBlocking(Dispatchers.IO) {
                            // The shadowing local holds the decoded tm_logo, which becomes the
                            // large icon; the calling thread waits until decoding is done.
                            val bitmap =
                                async { BitmapFactory.decodeResource(context.resources, R.drawable.tm_logo) }
                            notificationBuilder.setLargeIcon(bitmap.await())
                        }

                        // Notification Action Button
                        setAndHandleNotificationButtonClicks(
                            notificationPayload,
                            notificationBuilder,
                            data,
                            context,
                            id,
                            action,
                            subAction
                        )

                    } catch (e: Exception) {
                        Sentry.captureException(e)
                    }
                }
            } ?: run {
                // No action buttons: fall back to the plain content intent
                notificationBuilder.setContentIntent(
                    notificationUtils.getPendingIntent(
                        data,
                        context,
                        action,
                        subAction,
                        id,
                        NotificationData.NotificationClickType.CONTENT_ACTION,
                        notificationPayload
                    )
                )
            }

        } else {
            // No click action: only the content intent is attached before posting.
            notificationBuilder.setContentIntent(
                notificationUtils.getPendingIntent(
                    data,
                    context,
                    action,
                    subAction,
                    id,
                    NotificationData.NotificationClickType.CONTENT_ACTION,
                    notificationPayload
                )
            )
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Unlike the ordinary path, the call channel builder takes a context. It is
                // created before notify, so the channel exists when the notification is posted.
                notificationManager.createNotificationChannel(notificationUtils.buildCallNotificationChannel(context))
            }

            // Tag and id follow the same rules as the ordinary notification, so the two paths can
            // replace each other's notifications when both match.
            notificationManager.notify(
                getCollapseKey(data, notificationPayload.clickAction),
                id.toInt(),
                notificationBuilder.build()
            )
        } catch (e: RuntimeException) {
            Sentry.captureException(e)
        }

    }
}
