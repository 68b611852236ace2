/*
 * Gson-mapped pair of a message string and a success flag, implementing Model.
 */
package com.brivonex.android.v4.packages.data.model

import com.google.gson.annotations.SerializedName
import com.brivonex.android.io.model.Model

data class ApplyPromoResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
) :
    Model
