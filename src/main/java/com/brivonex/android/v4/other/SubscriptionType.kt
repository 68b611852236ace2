/*
 * Distinguishes one-time from recurring subscriptions by a snake_case type string.
 */
package com.brivonex.android.v4.other

enum class SubscriptionType(val type:String) {
    ONE_TIME("one_time"),
    RECURRING("recurring")
}
