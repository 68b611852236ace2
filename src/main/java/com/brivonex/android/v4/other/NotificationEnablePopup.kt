/*
 * Names two popup styles, each by the lowercase string held in popup.
 */
package com.brivonex.android.v4.other

enum class NotificationEnablePopup(val popup: String) {
    STRIP("strip"),
    BANNER("banner")
}
