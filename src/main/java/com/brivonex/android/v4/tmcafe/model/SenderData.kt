/*
 * Sender identity fields: user_id, fname, age, profile_pic and uuid.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class SenderData(
    val user_id: Int,
    val fname: String,
    val age: Int,
    val profile_pic: String,
    val uuid: String
)
