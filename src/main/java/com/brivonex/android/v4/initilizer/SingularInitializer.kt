/*
 * App Startup initializer that starts the Singular SDK with a config built from an API key and
 * secret, declaring no dependencies.
 */
package com.brivonex.android.v4.initilizer

import android.content.Context

import androidx.startup.Initializer

import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig

class SingularInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Singular.init(context, SingularConfig("YOUR_SINGULAR_API_KEY", "YOUR_SINGULAR_SECRET"))
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
