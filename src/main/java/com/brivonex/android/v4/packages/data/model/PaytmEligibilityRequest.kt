/*
 * Request body whose only field Gson writes under the JSON key phone_number.
 */
package com.brivonex.android.v4.packages.data.model

import com.google.gson.annotations.SerializedName

data class PaytmEligibilityRequest(
    @SerializedName("phone_number")
    val phoneNumber: String
)
