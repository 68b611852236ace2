/*
 * Gathers the string keys used for package, payment and banner parameters. Each constant holds its
 * literal key in param, and callers use param rather than the constant's name; for example,
 * IMAGEURL gives imageUrl.
 */
package com.brivonex.android.v4.other

enum class PackageParams(val param: String) {
    SOURCE("source"),
    PACKAGE("package"),
    FNAME("fname"),
    IMAGEURL("imageUrl"),
    HEADER("header"),
    TTL("ttl"),
    FEATURE("feature"),
    TEXT("feature"),
    INITIATE_RESPONSE("initiate_response"),
    URL("url"),
    UPI_APP("upi_app"),
    SKU("sku"),
    PAYMENT_METHOD_CODE("payment_method_code"),
    PAYMENT_UUID("payment_uuid"),
    METHOD_NAME("method_name"),
    METHOD_LIST("method_list"),
    SHOW_METHODS("show_methods"),
    CRED_BANNER_TEXT("cred_banner_text"),
    IS_RECURRING("is_recurring")
}
