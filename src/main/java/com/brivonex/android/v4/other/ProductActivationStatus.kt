/*
 * Maps activation states to the lowercase strings held in type.
 */
package com.brivonex.android.v4.other

enum class ProductActivationStatus(val type: String) {
    ACTIVATED("activated"),
    DEACTIVATED("deactivated")
}
