/*
 * Cafe application states mapped to server strings.
 */
package com.brivonex.android.v4.other

enum class TMCafeAppliedStatus(val status: String) {
    NOT_APPLIED("not_applied"),
    NON_PAID("non_paid"),
    HAS_APPLIED("applied"),
    BLOCKED("blocked"),
    APPROVED("approved"),
    TRIAL("trial"),
    /**
     * The constant reads TRAIL_EXPIRED while its string is "trial_expired"; HAS_APPLIED likewise
     * maps to "applied".
     */
    TRAIL_EXPIRED("trial_expired"),
    REJECTED("rejected"), BLOCKED_NOT_APPEALED("blocked_not_appealed"), PERMANENT_BLOCKED("permanent_blocked"),
    BLOCK_APPEALED("blocked_appealed"), WALLED("walled");
}
