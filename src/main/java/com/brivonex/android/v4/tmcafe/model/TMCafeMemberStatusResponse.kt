/*
 * Pairs an optional success flag with one member's status.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class TMCafeMemberStatusResponse(
        val success : Boolean?,
        val payload: TMCafeMemberStatus
)
