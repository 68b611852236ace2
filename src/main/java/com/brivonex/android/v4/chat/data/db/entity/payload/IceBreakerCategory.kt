/*
 * Splits IceBreaker items into three non-null lists: spark, match and conversation.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.brivonex.android.v4.chat.data.db.entity.IceBreaker

data class IceBreakerCategory(
    val spark: List<IceBreaker>,
    val match: List<IceBreaker>,
    val conversation: List<IceBreaker>
)
