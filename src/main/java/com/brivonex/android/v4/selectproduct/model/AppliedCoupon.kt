/*
 * Holds a coupon's optional success flag and message alongside its required action and code
 * strings.
 */
package com.brivonex.android.v4.selectproduct.model

import androidx.annotation.Keep

@Keep
data class AppliedCoupon(var success: Boolean? = null
                         ,var message: String? = null
                         ,var coupon_action: String
                         ,var coupon_code: String)
