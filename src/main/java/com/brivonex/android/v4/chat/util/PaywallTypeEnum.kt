/*
 * Two paywall kinds, each paired with a lowercase string in type.
 */
package com.brivonex.android.v4.chat.util

enum class PaywallTypeEnum(val type: String) {
    HARD("hard"),
    SOFT("soft")
}
