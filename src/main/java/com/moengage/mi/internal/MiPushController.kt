/*
 * Accepts a Mi push token and hands it to the SDK's server registration only when the token is
 * new. processPushToken first checks that the SDK is enabled and that the device manufacturer
 * matches. Then, under a per-instance lock, it compares the token with the stored one, stores the
 * token and the MI_PUSH service name, and triggers registration as an OEM token. A repeated token
 * is only logged, so calls with the same value have no further effect.
 */
package com.moengage.mi.internal

import android.content.Context
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.PushTokenType
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.MoEUtils
import org.json.JSONException

internal class MiPushController(private val sdkInstance: SdkInstance) {

    /**
     * Prefix for every log line from this class.
     */
    private val tag: String = "MiPush_6.2.1_MiPushController"

    /*
    * Process the push token and sync it with server.
    *
    * */
    @Throws(JSONException::class)
    fun processPushToken(context: Context, token: String) {
        // Checked before anything else, so a disabled SDK neither logs nor stores the token.
        if (!MiPushInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                .isSdkEnabled()
        ) {
            // SDK is disabled, return
            return
        }

        // An exact, case-sensitive match against the reported manufacturer; any other value
        // rejects the token with a warning.
        if ("Xiaomi" != MoEUtils.deviceManufacturer()) {
            sdkInstance.logger.log(
                level = Logger.WARN,
                message = {
                    "$tag passPushToken() : Not a Xiaomi device, rejecting Mi token."
                }
            )
            return
        }

        // Serialises the compare-then-store step, so two concurrent calls with the same new token
        // register it once and not twice.
        synchronized(lock) {
            sdkInstance.logger.log(
                message = {
                    "$tag processPushToken() : Token: $token"
                }
            )
            // A blank token is dropped after being logged, and the stored token is left unchanged.
            if (token.isBlank()) return
            val repository: MiPushRepository =
                MiPushInstanceProvider.getRepositoryForInstance(context, sdkInstance)

            // For example, with A stored, an incoming B is stored and registered, and a later call
            // with B takes the else branch.
            if (token != repository.getPushToken()) {
                sdkInstance.logger.log(
                    message = {
                        "$tag processPushToken() : Will try to send token to server. Token: $token"
                    }
                )
                // The new token and service name are stored before registration, which syncs them.
                repository.storePushToken(token)
                repository.storePushService("MI_PUSH")
                // Registration runs while the lock is still held, so the next caller waits until
                // it returns.
                CoreInternalHelper
                    .registerPushToken(context, sdkInstance, PushTokenType.OEM_TOKEN)
            } else {
                sdkInstance.logger.log(
                    message = {
                        "$tag processPushToken() : Token already sent to server. Need not resend again."
                    }
                )
            }
        }
    }

    /**
     * Initialised with the instance before any method can run, even though it is declared last;
     * there is one lock per controller, so separate controller instances do not block each other.
     */
    private val lock = Any()
}
