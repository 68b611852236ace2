/*
 * Pairs a required success flag with an entry status that may be null.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class TMCafeEntryStatus(
		val success: Boolean,
		val payload: EntryStatus?
)
