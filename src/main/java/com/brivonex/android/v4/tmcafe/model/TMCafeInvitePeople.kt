/*
 * Wraps an invite result, where success defaults to false and message and error default to null.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class TMCafeInvitePeople(
		val success : Boolean = false,
		val payload: TMCafeInvitePeopleResponse,
		val message: String?  = null,
		val error: String? = null
)
