/*
 * Pairs an int image value with a code string, and compares instances by both values.
 */
package com.brivonex.android.v4.selectproduct.model

class PaymentOption(
        private val paymentTypeImage: Int,
        private val code: String) {

    fun getCode() = code

    fun getPaymentTypeImage() = paymentTypeImage

    /**
     * Equality needs the exact same runtime class, so a subclass instance never equals a
     * PaymentOption; after that, both fields must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PaymentOption

        if (paymentTypeImage != other.paymentTypeImage) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paymentTypeImage
        // Mixes the two fields with multiplier 31; for example, image value 2 gives 62 plus the
        // code's hash.
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentOption(paymentTypeImage=$paymentTypeImage, code=$code)"
    }
}
