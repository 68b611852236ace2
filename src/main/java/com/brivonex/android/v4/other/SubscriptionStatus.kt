/*
 * Lifecycle values use snake_case while card statuses use capitalised words, and END carries
 * "Ended", so strings must match exactly.
 */
package com.brivonex.android.v4.other

enum class SubscriptionStatus(val type:String) {
    INITIATED("initiated"),
    STARTED("started"),
    IN_PROCESS("in_process"),
    ENDED("ended"),
    SUBSCRIPTION_CANCELLED("subscription_cancelled"),

    //Card Status keys
    ACTIVE("Active"),
    CANCELLED("Cancelled"),
    END("Ended")
}
