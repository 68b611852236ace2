/*
 * Two flow types, match and web, each with a lowercase flow string.
 */
package com.brivonex.android.v4.other

enum class SponsoredProfileFlowType(val flow:String) {
    MATCH("match"),
    WEB("web")
}
