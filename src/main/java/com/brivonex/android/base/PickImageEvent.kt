/*
 * Event carrying a picked image Uri, which stays null until a sender sets it.
 */
package com.brivonex.android.base

import android.net.Uri

class PickImageEvent : BaseEvent() {
    var uri: Uri? = null
}
