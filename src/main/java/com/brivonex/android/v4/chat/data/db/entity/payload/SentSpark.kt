/*
 * Holds one sent spark's sender, receiver, message, status and expiry fields, each read from its
 * SerializedName key.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName

data class SentSpark(
    @SerializedName("receiver_id")
    val receiverId: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("expiry_time")
    val expiryTime: Int? = null,
    @SerializedName("sender_id")
    val senderId: Int? = null,
    @SerializedName("expired_date")
    val expiredDate: Any? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("tstamp")
    val timeStamp: String? = null
)
