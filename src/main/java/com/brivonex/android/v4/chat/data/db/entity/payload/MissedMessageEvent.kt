/*
 * Carries a single group_id, and the property keeps its snake_case name.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

data class MissedMessageEvent(val group_id: Int)
