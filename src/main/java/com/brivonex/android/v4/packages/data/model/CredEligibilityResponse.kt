/*
 * Holds a message, a success flag and a nullable CredEligibilityPayload that Gson reads from the
 * payload key.
 */
package com.brivonex.android.v4.packages.data.model

import com.google.gson.annotations.SerializedName

data class CredEligibilityResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("payload")
    val credEligibilityPayload: CredEligibilityPayload?,
    @SerializedName("success")
    val success: Boolean
)
