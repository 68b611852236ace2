package com.brivonex.android.v4

import kotlinx.coroutines.delay

/**
 * Proactive memory clearance for the long-lived home screen: once a minute the runtime is asked to
 * collect garbage. Runs until its coroutine is cancelled (TMMainActivity.onDestroy).
 */
suspend fun memoryClearanceTimer() {
    while (true) {
        delay(60_000)
        Runtime.getRuntime().gc()
    }
}
