/*
 * Two coupon operations, each carrying its lowercase name: apply or remove.
 */
package com.brivonex.android.v4.other

enum class CouponApplyType(val couponName: String) {
    APPLY("apply"),
    REMOVE("remove")
}
