/*
 * Pairs a User with a success flag and optional raw and display messages.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.brivonex.android.v4.chat.data.db.entity.User

data class UserPayload(
        val success: Boolean,
        val message: String?,
        val displayMessage: String?,
        val payload: User
)
