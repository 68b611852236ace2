/*
 * Holds two message strings read from snake_case JSON keys; each defaults to empty.
 */
package com.brivonex.android.v4.chat.data.db.entity

import com.google.gson.annotations.SerializedName

data class Flagged(
    @SerializedName("receiver_message")
    var receiverMessage: String = "",
    @SerializedName("sender_message")
    var senderMessage: String = ""
)
