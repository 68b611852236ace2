/*
 * Six cafe user presence states, each with a snake_case status string.
 */
package com.brivonex.android.v4.other

enum class TMCafeUserStatus(val status: String) {
    WAITING("waiting"), ONLINE("online"), ON_CALL("on_call"), LEFT("left"), BLOCKED("blocked"), COMING_SOON("coming_soon");
}
