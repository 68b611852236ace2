/*
 * Holds a call id plus three optional flags, and any flag left unset stays null rather than false.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class TMCafeCallAcceptOrEndRequest (
    val call_id: String?,
    val completed: Boolean? = null,
    val is_reported: Boolean? = null,
    val auto_reject: Boolean? = null
)
