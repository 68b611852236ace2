/*
 * Event carrying a one-time code string, which stays null until a sender sets it.
 */
package com.brivonex.android.base

class CredOneTimeCodeEvent : BaseEvent() {
    var credOneTimeCode: String? = null
}
