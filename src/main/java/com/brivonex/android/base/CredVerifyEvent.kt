/*
 * Event carrying a single flag, isTrustBuilder, which defaults to false.
 */
package com.brivonex.android.base

class CredVerifyEvent : BaseEvent() {
    var isTrustBuilder: Boolean = false
}
