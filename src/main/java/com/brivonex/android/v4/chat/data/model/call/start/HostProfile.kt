/*
 * Flat profile record: user_id and uuid, name, age, two picture strings, and a selection flag.
 */
package com.brivonex.android.v4.chat.data.model.call.start

import androidx.annotation.Keep

@Keep
data class HostProfile(
        val user_id : Int,
        val fname : String,
        val age : Int,
        val profile_pic : String,
        val is_select : Boolean,
        val profile_pic_thumbnail : String,
        val uuid : String
)
