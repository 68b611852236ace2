package com.brivonex.android.v4.chat.data.db.entity

data class IceBreaker(
    val id: Int,
    val name: String,
    var category: String,
) {
    /**
     * Allowed values for category; the field itself is an unchecked string.
     */
    companion object {
        const val SPARK = "spark"
        const val CONVERSATION = "conversation"
        const val MATCH = "match"
    }
}
