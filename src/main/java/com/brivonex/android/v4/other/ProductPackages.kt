/*
 * Names product packages and their screens by key string. Screen keys add a _screen suffix, which
 * openProductPage maps back to the base key. UPSELL_CTA keeps mixed case.
 */
package com.brivonex.android.v4.other

enum class ProductPackages(val packageName: String) {
    CALL_CREDIT("credits"),
    VIP("vip"),
    SELECT("select"),
    SPARK("spark"),
    READ_RECEIPT("read_receipt"),
    SELECT_PLUS("selectplus"),
    SELECT_SCREEN("select_screen"),
    SPARK_SCREEN("spark_screen"),
    SELECT_PLUS_SCREEN("selectplus_screen"),
    UPSELL_CTA("upsell_CTA"),
    CALL_CREDIT_SCREEN("credits_screen"),
    READ_RECEIPT_SCREEN("read_receipt_screen"),
}
