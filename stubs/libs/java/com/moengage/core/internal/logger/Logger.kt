// Stand-in for the MoEngage SDK internals (com.moengage:*, not served) that the in-project copies under src/main/java/com/moengage call.
package com.moengage.core.internal.logger

import android.util.Log

// Kotlin because the callers use named and default arguments with a trailing message lambda.
class Logger {
    fun log(level: Int = VERBOSE, throwable: Throwable? = null, message: () -> String) = print(level, throwable, message)

    companion object {
        const val ERROR = 1
        const val WARN = 2
        const val INFO = 3
        const val DEBUG = 4
        const val VERBOSE = 5

        @JvmStatic
        fun print(logLevel: Int = VERBOSE, throwable: Throwable? = null, message: () -> String) {
            val priority = when (logLevel) { ERROR -> Log.ERROR; WARN -> Log.WARN; INFO -> Log.INFO; DEBUG -> Log.DEBUG; else -> Log.VERBOSE }
            Log.println(priority, "MoEngage", message() + if (throwable != null) "\n" + Log.getStackTraceString(throwable) else "")
        }
    }
}
