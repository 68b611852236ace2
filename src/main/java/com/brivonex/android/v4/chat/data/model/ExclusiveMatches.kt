/*
 * Holds the texts, expiry and image of an exclusive matches banner, with hand-written equality,
 * hashing and printing over all five fields, including the private cta_message.
 */
package com.brivonex.android.v4.chat.data.model

/**
 * There are no constructor parameters, so each field starts as an empty string.
 */
class ExclusiveMatches {
    val cta_text: String = ""
    val title: String = ""
    private val cta_message: String = ""
    val cta_expired_at: String = ""
    val banner_image: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExclusiveMatches) return false

        if (cta_text != other.cta_text) return false
        if (title != other.title) return false
        if (cta_message != other.cta_message) return false
        if (cta_expired_at != other.cta_expired_at) return false
        if (banner_image != other.banner_image) return false

        return true
    }

    /**
     * Hashes the same five fields that equals compares, multiplying by 31 between each, so
     * instances that are equal get equal hashes.
     */
    override fun hashCode(): Int {
        var result = cta_text.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + cta_message.hashCode()
        result = 31 * result + cta_expired_at.hashCode()
        result = 31 * result + banner_image.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExclusiveMatches(cta_text=$cta_text, title=$title, cta_message=$cta_message, cta_expired_at=$cta_expired_at, banner_image=$banner_image)"
    }
}
