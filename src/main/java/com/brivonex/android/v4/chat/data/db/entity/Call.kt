/*
 * Holds one call's title, status, identifiers and an optional time_period that defaults to null.
 */
package com.brivonex.android.v4.chat.data.db.entity

import androidx.annotation.Keep

@Keep
data class Call(
        val title: String,
        val status: String,
        val call_id: String,
        val call_stated: String,
        val time_period: Long? = null
)
