/*
 * Models a success flag and an optional message, with equality, hashing and toString all based on
 * those two fields.
 */
package com.brivonex.android.v4.settings.deleteaccount.model

class GenericSuccessResponse {
    /**
     * Defaults to false and can only be assigned inside this class.
     */
    var success: Boolean = false
        private set
    private var message : String? = null

    /**
     * Two responses are equal when their message and success flag match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GenericSuccessResponse) {
            return false
        }
        val otherModel = other
        return (message == otherModel.message && success == otherModel.success)
    }

    override fun toString(): String {
        return "GenericSuccessResponse(message=$message, success=$success)"
    }

    override fun hashCode(): Int {
        // Matches equals: for a null message and success true the hash is 0 * 31 + 1 = 1.
        return (message?.hashCode() ?: 0) * 31 + (if (success) 1 else 0)
    }
}
