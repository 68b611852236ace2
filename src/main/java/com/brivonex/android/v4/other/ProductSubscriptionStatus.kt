/*
 * Maps subscription states to title-case labels in type; for example, JOIN_NOW gives Join Now.
 */
package com.brivonex.android.v4.other

enum class ProductSubscriptionStatus(val type: String) {
    UPGRADE("Upgrade"),
    RESTORE("Restore"),
    ACTIVE("Active"),
    JOIN_NOW("Join Now")
}
