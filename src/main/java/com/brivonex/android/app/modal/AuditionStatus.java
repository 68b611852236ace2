/*
 * Enum of audition states with a lenient parser from strings.
 */
package com.brivonex.android.app.modal;

public enum AuditionStatus {
    none, pending, ready, rejected;
    /**
     * Compares names ignoring case; null, unrecognised text and "rejected" all map to none.
     */
    public static AuditionStatus getAuditionStatusFromString(String auditionStatus) {
        if (none.name().equalsIgnoreCase(auditionStatus)) {
            return none;
        } else if (pending.name().equalsIgnoreCase(auditionStatus)) {
            return pending;
        } else if (ready.name().equalsIgnoreCase(auditionStatus)) {
            return ready;
        }
        return none;
    }
}
