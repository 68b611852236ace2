/*
 * Names a group and its two users in a request to enable read receipts.
 */
package com.brivonex.android.v4.chat.data.model

import androidx.annotation.Keep

@Keep
data class ReadReceiptEnableRequest(
    val group_id : Int,
    val user1 : Int,
    val user2 : Int
)
