/*
 * Holds an appeal comment and what it is for, with appeal_for defaulting to "cafe".
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class TMCafeAppealReq(
    var appeal_comment: String = "",
    var appeal_for: String = "cafe"
)
