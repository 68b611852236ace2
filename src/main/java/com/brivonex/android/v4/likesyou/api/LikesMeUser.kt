/*
 * One entry in a likes list. Only isSponsored and user_active_status may be null; every other
 * field is required.
 */
package com.brivonex.android.v4.likesyou.api

import androidx.annotation.Keep

@Keep
data class LikesMeUser(
    val user_id: String,
    val uuid: String,
    val fname: String,
    val photo: String,
    val height: String,
    val age: String,
    val city: String,
    val isSponsored: Boolean?,
    val signature: String,
    val user_active_status: UserActiveStatus?,
    val is_sparked: Boolean
)
