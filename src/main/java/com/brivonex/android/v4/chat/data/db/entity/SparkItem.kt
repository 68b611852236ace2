package com.brivonex.android.v4.chat.data.db.entity

/**
 * Text fields default to empty strings; only product_badge defaults to null.
 */
data class SparkItem(
    val uuid: String,
    val message: String? = "",
    val profileUrl: String? = "",
    val isSelect: Boolean = false,
    val fName: String? = "",
    val signature: String? = "",
    val timeStamp: String? = "",
    val product_badge: String? = null

)
