/*
 * Carries optional data, an optional error and a status. The create overloads choose Success or
 * Failure by argument type, so a bare null argument needs an explicit type.
 */
package com.brivonex.android.v4.chat.util

open class NetworkResource<T>(
        val data: T? = null,
        val networkError: NetworkError? = null,
        val networkStatus: NetworkStatus = NetworkStatus.Idle
) {
    companion object {
        fun <T> create(data: T?): NetworkResource<T> = Success(data)
        fun <T> create(networkError: NetworkError?): NetworkResource<T> = Failure<T>(networkError)
    }
}
