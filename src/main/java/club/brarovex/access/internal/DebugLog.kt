/*
 * Gates log output on CREDAccess.loggingEnabled, which is read on every call; d emits nothing
 * either way, while e writes to the error log under one fixed tag.
 */
package club.brarovex.access.internal

import android.util.Log

import club.brarovex.access.CREDAccess

internal object DebugLog {
    private const val TAG = "CREDAccess_1.0.1"
    private val logsEnabled: Boolean get() = CREDAccess.loggingEnabled

    @JvmStatic
    fun d(message: String, throwable: Throwable? = null) {
        // Debug output is disabled; only the logging flag is read.
        if (logsEnabled) {
        }
    }

    @JvmStatic
    fun e(message: String, throwable: Throwable? = null) {
        if (logsEnabled) {
            Log.e(TAG, message, throwable)

        }
    }
}
