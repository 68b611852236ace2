/*
 * Holds one question-and-answer entry with an optional id and product type; every field may be
 * null.
 */
package com.brivonex.android.v4.selectproduct.model

import androidx.annotation.Keep

@Keep
data class ProductFaq(
        val answer_text: String? = null,
        val id: Int? = null,
        val product_type: String? = null,
        val question_text: String? = null
)
