/*
 * Bundles the Me page response sections into one object mapped from JSON.
 */
package com.brivonex.android.v4.me.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only menu and profile_details are declared non-null; every other section may be null.
 */
@Keep
data class Payload(
        val menu: List<Menu>,
        val products: Products?,
        val profile_details: ProfileDetails,
        val qr_code: QrCode?,
        val toolbar_buttons: ArrayList<ToolbarButton>?,
        @SerializedName("chat_paywall") val chatPaywall: ChatPaywall?
)
