/*
 * Carries an invite status string with the member record it belongs to.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class TMCafeInvitePeopleResponse(
	var status: String?,
	var user: TMCafeMemberResponse
)
