/*
 * Result of an unmatch call, defaulting to failure with an empty message.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

data class UnMatchResponse(
        var success : Boolean = false,
        var message : String = ""
)
