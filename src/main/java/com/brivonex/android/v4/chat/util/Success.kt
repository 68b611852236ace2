/*
 * Marks data successful: Success status, null second argument.
 */
package com.brivonex.android.v4.chat.util

class Success<T>(data: T?) : NetworkResource<T>(data, null, NetworkStatus.Success)
