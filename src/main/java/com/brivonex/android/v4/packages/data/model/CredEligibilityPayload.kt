/*
 * Pairs an eligible flag with an optional CredEligibilityLayout, which Gson reads from the layout
 * key.
 */
package com.brivonex.android.v4.packages.data.model

import com.google.gson.annotations.SerializedName

data class CredEligibilityPayload(
    @SerializedName("eligible")
    val eligible: Boolean,
    @SerializedName("layout")
    val credEligibilityLayout: CredEligibilityLayout?
)
