/*
 * Reports whether the package manager resolves an activity for an intent, choosing between the app
 * and WebView flows.
 */
package club.brarovex.access.internal

import android.content.Context
import android.content.Intent

internal fun Context.isCREDAppPresent(intent : Intent) : Boolean {
    val isPresent = intent.resolveActivity(packageManager!!) != null
    DebugLog.d("is partner app present : $isPresent")
    return isPresent
}
