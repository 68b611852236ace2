/*
 * Request body with a single signature string, serialized under its property name.
 */
package com.brivonex.android.v4.chat.data.db.entity.payload

data class SparkRequest(
    val signature: String
)
