/*
 * Wraps a clear-chat response whose payload is a plain list of integers.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

data class ClearChatPayload(val success: Boolean, val message: String?,
                            val displayMessage: String?, val payload: List<Int>)
