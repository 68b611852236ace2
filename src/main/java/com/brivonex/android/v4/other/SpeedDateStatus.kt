/*
 * Three speed-date states, each paired with a lowercase action string.
 */
package com.brivonex.android.v4.other

enum class SpeedDateStatus(val action:String) {
    SEARCHING("searching"),
    QUOTA_EXCEEDED("quota_exceeded"),
    STARTED("started")
}
