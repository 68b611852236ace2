/*
 * Request states: idle, succeeded or failed. Idle is the NetworkResource default.
 */
package com.brivonex.android.v4.chat.util

sealed class NetworkStatus{
    object Idle : NetworkStatus()
    object Success : NetworkStatus()
    object Failure : NetworkStatus()
}
