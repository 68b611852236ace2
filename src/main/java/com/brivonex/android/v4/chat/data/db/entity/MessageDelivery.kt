/*
 * Carries a single message id string in a small data class.
 */
package com.brivonex.android.v4.chat.data.db.entity

data class MessageDelivery(
    val message_id: String,
)
