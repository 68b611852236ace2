/*
 * Holds only a chosen option id, which may be null.
 */
package com.brivonex.android.v4.chat.data.db.entity

data class QuestionResponse(
        val option_id: String?
)
