/*
 * Handles a tap on an inbox message. It records the click through the inbox helper, offers the
 * message to a click listener the client registered, and otherwise opens a default destination
 * built from the payload. The payload's notification type chooses between a web URL opened with
 * ACTION_VIEW and an explicit intent for an activity named in the payload. Any exception is logged
 * and the click then ends without navigation.
 */
package com.moengage.inbox.ui.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.core.internal.utils.accountMetaForInstance
import com.moengage.core.internal.utils.currentMillis
import com.moengage.core.internal.utils.getEncodedDeepLinkString
import com.moengage.inbox.core.MoEInboxHelper
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.ui.model.MessageClickData
import org.json.JSONObject

internal class ActionHandler(private val sdkInstance: SdkInstance) {
    private val tag = "InboxUi_2.2.0_ActionHandler"

    fun handleInboxMessageClick(context: Context, inboxMessage: InboxMessage) {
        sdkInstance.logger.log { "$tag handleInboxMessageClick() : " }
        try {
            val instanceId = sdkInstance.instanceMeta.instanceId
            // The click is tracked before the listener is asked, so it is recorded even when the
            // client app handles the tap itself.
            MoEInboxHelper.getInstance().trackMessageClicked(context, inboxMessage, instanceId)
            val payload = inboxMessage.payload
            // getString throws if the key is absent; the catch below then logs the error and no
            // redirect happens.
            val notificationType = payload.getString("gcm_notificationType")
            val isProcessedByClient = onMessageClick(inboxMessage)
            if (isProcessedByClient) {
                sdkInstance.logger.log { "$tag handleInboxMessageClick() : Client App is handling inbox click" }
                return
            }
            val defaultIntent = getDefaultRedirectIntent(
                context,
                payload,
                notificationType
            )
            if (defaultIntent == null) {
                sdkInstance.logger.log { "$tag handleInboxMessageClick() : Intent not found." }
                return
            }
            context.startActivity(defaultIntent)
        } catch (e: Exception) {
            sdkInstance.logger.log(Logger.ERROR, e) { "$tag handleInboxMessageClick() : " }
        }
    }

    private fun getDefaultRedirectIntent(
        context: Context,
        payload: JSONObject,
        notificationType: String
    ): Intent? {
        if (notificationType == "gcm_webNotification") {
            val deepLinkLink = payload.getString("gcm_webUrl")
            return Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkLink.getEncodedDeepLinkString()))
        }
        val activityClassName = payload.getString("gcm_activityName")
        var redirectionIntent: Intent? = null
        try {
            // Class.forName throws when the name does not resolve, leaving redirectionIntent null,
            // so the caller logs and skips navigation.
            redirectionIntent = Intent(context, Class.forName(activityClassName))
            redirectionIntent.putExtras(MoEUtils.convertJsonToBundle(payload))
            // The action is the current time in milliseconds, so each click produces an intent
            // with a distinct action string.
            redirectionIntent.action = currentMillis().toString()
            redirectionIntent.putExtra("source", "inbox")
        } catch (e: Exception) {
            sdkInstance.logger.log(Logger.ERROR, e) { "$tag getDefaultRedirectIntent() : " }
        }
        return redirectionIntent
    }

    /**
     * Returns true only when a click listener is cached for this instance and its onMessageClick
     * returns true; with no listener the default redirect goes ahead.
     */
    private fun onMessageClick(message: InboxMessage): Boolean {
        val listener = InboxUiInstanceProvider.getCacheForInstance(sdkInstance).clickListener
        listener?.let {
            val meta = sdkInstance.accountMetaForInstance()
            val messageClickParam = MessageClickData(
                meta,
                message
            )
            return it.onMessageClick(messageClickParam)
        }
        return false
    }
}
