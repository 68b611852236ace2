/*
 * Gson-mapped body of an amount, an app-presence flag, a currency code string and a phone number.
 */
package com.brivonex.android.v4.packages.data.model

import com.google.gson.annotations.SerializedName

/**
 * The amount is an Int, so it holds no fractional part.
 */
data class CredEligibilityRequest(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("cred_app_present")
    val credAppPresent: Boolean,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("phone_number")
    val phoneNumber: String
)
