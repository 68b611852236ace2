// Stand-in for the Chucker HTTP inspector (com.github.chuckerteam.chucker:library, not served): a network inspector
// service, so nothing is recorded or shown and the interceptor passes each call through unchanged.
// Kotlin because the callers construct ChuckerCollector with named arguments.
package com.chuckerteam.chucker.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class RetentionManager {
    enum class Period { ONE_HOUR, ONE_DAY, ONE_WEEK, FOREVER }
}

class ChuckerCollector(
    context: Context,
    showNotification: Boolean = true,
    retentionPeriod: RetentionManager.Period = RetentionManager.Period.ONE_WEEK
)

class ChuckerInterceptor private constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    class Builder(context: Context) {
        fun collector(collector: ChuckerCollector) = this
        fun maxContentLength(length: Long) = this
        fun redactHeaders(headerNames: Iterable<String>) = this
        fun alwaysReadResponseBody(enable: Boolean) = this
        fun build() = ChuckerInterceptor()
    }
}
