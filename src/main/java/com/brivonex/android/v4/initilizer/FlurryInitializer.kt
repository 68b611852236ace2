/*
 * App Startup initializer that builds and starts FlurryAgent with the key from string resources.
 * It declares no dependencies on other initializers.
 */
package com.brivonex.android.v4.initilizer

import android.content.Context
import android.util.Log

import androidx.startup.Initializer

import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryPerformance
import com.brivonex.android.app.R

class FlurryInitializer: Initializer<Unit> {
    override fun create(context: Context) {
        // Captures uncaught exceptions, leaves background sessions out of metrics, logs verbosely
        // and enables all performance metrics.
        FlurryAgent.Builder()
            .withDataSaleOptOut(false)
            .withCaptureUncaughtExceptions(true)
            .withIncludeBackgroundSessionsInMetrics(false)
            .withLogLevel(Log.VERBOSE)
            .withPerformanceMetrics(FlurryPerformance.ALL)
            .build(context, context.getString(R.string.flurry_key))
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
