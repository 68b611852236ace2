/*
 * A NetworkResource with Failure status, an error and no data.
 */
package com.brivonex.android.v4.chat.util

class Failure<T>(networkError: NetworkError?) : NetworkResource<T>(networkStatus = NetworkStatus.Failure, networkError = networkError)
