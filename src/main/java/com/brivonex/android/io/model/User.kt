/*
 * Holds a user's group and user ids, status, timestamps, name and profile image links; blocked_by,
 * is_select and product_badge default to null.
 */
package com.brivonex.android.io.model

data class User( val group_id : Long,
        val user_id : Long,
        val uuid : String,
        val blocked_by : Any? = null ,
        val status : String,
        val created_at : String,
        val updated_at : String,
        val fname : String,
        val profile_image_url : String,
        val profile_image_thumbnail_url : String,
        val is_select : Boolean? = null,
        val product_badge : String? = null
)
