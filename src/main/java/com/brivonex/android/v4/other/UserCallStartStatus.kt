/*
 * Call-start outcomes for user and host, each paired with a snake_case status.
 */
package com.brivonex.android.v4.other

enum class UserCallStartStatus(val status: String) {
    CALL_STARTED("started"), USER_LEFT("user_left"), ON_CALL("on_call"),
    HOST_USER_LEFT("host_user_left"),  HOST_ON_CALL("host_on_call")
}
