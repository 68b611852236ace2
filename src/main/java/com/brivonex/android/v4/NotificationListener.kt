/*
 * Callback that NotificationHelper invokes when a notification type has no dedicated navigation
 * branch.
 */
package com.brivonex.android.v4

interface NotificationListener {
    fun getUserStatus()
}
