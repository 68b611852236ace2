/*
 * Gson model of spark display settings: an icon string plus flags for spark messages and
 * animation, all nullable, so a missing key reads as null rather than false.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

import com.google.gson.annotations.SerializedName

data class SparkSettings(
    @SerializedName("spark_icon")
    val sparkIcon: String? = null,
    @SerializedName("enable_spark_message")
    val enableSparkMessage: Boolean? = null,
    @SerializedName("enable_spark_animation")
    val enableSparkAnimation: Boolean? = null
)
