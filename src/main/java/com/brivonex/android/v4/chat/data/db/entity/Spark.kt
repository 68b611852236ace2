/*
 * Plain model of a spark message from a user, not a Room entity.
 */
package com.brivonex.android.v4.chat.data.db.entity

data class Spark(
    var id: String,
    var user_id: String,
    val user_name: String?,
    val profile_image_url: String?,
    var message: String,
    var status: String,
    var created_at: String,
    var updated_at: String
) {

    /**
     * Expected values for status. The field is a free String, so it accepts other values too.
     */
    companion object {
        const val STATUS_PENDING = "pending"
        const val STATUS_ACCEPT = "accept"
        const val STATUS_REJECT = "reject"
    }
}
