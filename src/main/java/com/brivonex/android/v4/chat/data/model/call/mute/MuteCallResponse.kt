/*
 * Holds a message and success flag; both are private, though toString and equals still include
 * them.
 */
package com.brivonex.android.v4.chat.data.model.call.mute

data class MuteCallResponse(
    private var message: String,
    private var success: Boolean
)
