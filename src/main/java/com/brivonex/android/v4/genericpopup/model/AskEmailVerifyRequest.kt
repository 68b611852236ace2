/*
 * Parcelable request body pairing a client string with an ID token, which is serialized under the
 * id_token key.
 */
package com.brivonex.android.v4.genericpopup.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AskEmailVerifyRequest(
    val client: String,
    @SerializedName("id_token")
    val idToken: String
) : Parcelable
