/*
 * Response holding a payload, a message and a success flag, all readable but set only inside the
 * class. Hand-written equals, hashCode and toString compare and print all three fields.
 */
package com.brivonex.android.v4.likesyou.model.filter

class LikesMeResponseV2 {
    lateinit var payload: Payload
        private set
    lateinit var message: String
        private set
    var success = false
        private set

    /**
     * payload and message are lateinit, so calling equals, hashCode or toString before they are
     * set throws.
     */
    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is LikesMeResponseV2) return false
        val other: LikesMeResponseV2 = o
        if (payload != other.payload) return false
        if (message != other.message) return false
        return success == other.success
    }

    /**
     * Folds the fields with the multiplier 31, and success adds 1 for true and 0 for false.
     */
    override fun hashCode(): Int {
        var result = payload.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + if (success) 1 else 0
        return result
    }

    override fun toString(): String {
        return "LikesMeResponseV2(payload=" + payload + ", message=" + message + ", success=" + success + ")"
    }
}
