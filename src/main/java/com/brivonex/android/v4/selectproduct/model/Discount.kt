/*
 * Carries an optional discount amount, title and time difference; all are nullable.
 */
package com.brivonex.android.v4.selectproduct.model

import androidx.annotation.Keep

@Keep
data class Discount(
        val diff_time: Int? = null
        ,val discount: Int? = null
        ,val title: String? = null
)
