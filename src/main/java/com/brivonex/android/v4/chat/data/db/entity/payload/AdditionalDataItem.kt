/*
 * Holds one additional-data entry read from JSON, mapping snake_case keys such as question_id and
 * user_response onto camelCase properties.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null.
 */
data class AdditionalDataItem(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("options")
    val options: List<OptionsItem>? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("user_option")
    val userOption: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("question_id")
    val questionId: Int? = null,
    @SerializedName("user_response")
    val userResponse: Boolean? = null
)
