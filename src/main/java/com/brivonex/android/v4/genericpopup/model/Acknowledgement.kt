/*
 * Gson-mapped acknowledgement with a success flag and a message; the id fields are nullable and
 * stay null when absent from the JSON.
 */
package com.brivonex.android.v4.genericpopup.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Acknowledgement(
    val success: Boolean,
    val message: String,
    @SerializedName("user_campaign_id")
    val userCampaignId: Int? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    val call_id:String? = null
)
