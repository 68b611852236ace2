/*
 * Wraps a value with its load state: success, loading, or error with a message and optional data.
 */
package com.brivonex.android.v4.chat.util

sealed class CacheResource<T>(val data: T? = null, val error: String? = null) {
    class Success<T>(data: T?) : CacheResource<T>(data)

    class Loading<T>(data: T?) : CacheResource<T>(data)

    class Error<T>(message: String, data: T? = null) : CacheResource<T>(data, message)
}
