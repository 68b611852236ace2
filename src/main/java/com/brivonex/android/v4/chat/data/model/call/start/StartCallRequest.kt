/*
 * Holds two required integer ids, receiver_id and group_id; neither has a default.
 */
package com.brivonex.android.v4.chat.data.model.call.start

import androidx.annotation.Keep

@Keep
data class StartCallRequest(
    val receiver_id : Int,
    val group_id : Int
)
