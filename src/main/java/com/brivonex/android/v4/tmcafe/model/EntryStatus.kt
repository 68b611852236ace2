/*
 * A club membership flag plus a nullable numeric entry status.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class EntryStatus(
    val is_user_in_club: Boolean,
    val entry_status: Int?
)
