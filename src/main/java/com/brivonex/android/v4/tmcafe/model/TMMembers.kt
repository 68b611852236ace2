/*
 * Pairs a Members payload with a success flag, and @Keep preserves the field names.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class TMMembers(val payload : Members, val success : Boolean)
