/*
 * Links a group id to user and coach ids, with optional coach data and payload.
 */
package com.brivonex.android.v4.chat.data.model

import androidx.annotation.Keep

@Keep
data class GroupDetails(
    var group_id: Int,
    var user_id: Int,
    var dating_coach_id: Int,
    val coach_data: DatingCoach?,
    val payload: ChatConfigPayload?
)
