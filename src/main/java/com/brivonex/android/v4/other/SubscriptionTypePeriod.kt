/*
 * Billing periods whose type strings are capitalised, "Week" and "Month".
 */
package com.brivonex.android.v4.other

enum class SubscriptionTypePeriod(val type:String) {
    WEEK("Week"),
    MONTH("Month")
}
