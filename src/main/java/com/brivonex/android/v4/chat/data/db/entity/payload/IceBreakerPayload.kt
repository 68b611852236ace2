package com.brivonex.android.v4.chat.data.db.entity.payload

/**
 * Response of misc/v1/ice-breaker: the ice breakers grouped by category.
 */
data class IceBreakerPayload(
    val success: Boolean,
    val message: String?,
    val payload: IceBreakerCategory
)
