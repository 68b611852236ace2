/*
 * Wraps a single user ID string, which is empty when omitted.
 */
package com.brivonex.android.v4.chat.data.db.entity

data class UserNotification(var userID: String = "")
