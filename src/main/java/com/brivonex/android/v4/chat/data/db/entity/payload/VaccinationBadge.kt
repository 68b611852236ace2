/*
 * Holds badge data that Gson maps from snake_case JSON keys; each field is nullable, so a missing
 * key leaves it null.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName

data class VaccinationBadge(
    @SerializedName(value = "image_url")
    val imageUrl: String? = null,
    @SerializedName(value = "response_user")
    val responseUser: String? = null,
    @SerializedName(value = "question_id")
    val questionId: Int? = null
)
