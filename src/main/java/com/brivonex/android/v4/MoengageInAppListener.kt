/*
 * Logs each in-app message when it is shown or dismissed, at debug level under the TMMainActivity
 * tag, with no other side effects.
 */
package com.brivonex.android.v4

import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.model.InAppData
import com.brivonex.android.debug.Logr

class MoengageInAppListener : InAppLifeCycleListener {
    override fun onDismiss(inAppData: InAppData) {
        Logr.d("TMMainActivity ", "onDismiss: $inAppData")
    }

    override fun onShown(inAppData: InAppData) {
        Logr.d("TMMainActivity ", "onShown: $inAppData")
    }
}
