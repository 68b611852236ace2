/*
 * Sticker response holding status, two message strings and the sticker categories list.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

data class StickerPayload(
    val success: Boolean,
    val displayMessage: String,
    val message: String,
    val payload: List<StickersPayloadItem>
)
