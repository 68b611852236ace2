/*
 * Pairs an integer user id with that member's status string.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class TMCafeMemberStatus(
		val user_id: Int,
		val user_status: String
)
