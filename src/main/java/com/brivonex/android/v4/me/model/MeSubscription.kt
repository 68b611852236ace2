/*
 * Describes a subscription: its type, expiry string, days remaining and expiry flag, each read
 * from a snake_case JSON key.
 */
package com.brivonex.android.v4.me.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isLifetime is the only nullable field, so a missing is_lifetime key gives null rather than
 * false.
 */
@Keep
data class MeSubscription(val type: String,
                          @SerializedName("expired_at") val expiredAt: String,
                          @SerializedName("days_left") val daysLeft: Int,
                          @SerializedName("is_lifetime") val isLifetime: Boolean?,
                          @SerializedName("is_expired") val isExpired: Boolean
)
