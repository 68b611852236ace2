/*
 * Parcelable, Gson-mapped result with a success flag, a message and the TrustMeter read from the
 * trust_meter key.
 */
package com.brivonex.android.v4.genericpopup.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AskEmailVerifyResponse(
    val success: Boolean,
    val message: String,
    @SerializedName("trust_meter")
    val trustMeter: TrustMeter
) : Parcelable
