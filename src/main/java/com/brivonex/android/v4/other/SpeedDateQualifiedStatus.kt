/*
 * Qualification states with wire strings; QUALIFIED_BUT_ON_CTA_CLICKED maps to
 * "qualified_but_on_cta_click", without a trailing "ed".
 */
package com.brivonex.android.v4.other

enum class SpeedDateQualifiedStatus(val action:String) {
    DISABLED("disabled"),
    NOT_QUALIFIED("not_qualified"),
    QUOTA_EXCEEDED("quota_exceeded"),
    QUALIFIED("qualified"),
    QUALIFIED_BUT_ON_CTA_CLICKED("qualified_but_on_cta_click")
}
