/*
 * Event carrying photo availability and rejection flags plus a position, which default to false,
 * false and 0.
 */
package com.brivonex.android.base

class PhotoActionEvent : BaseEvent() {
    var isPhotoAvailable: Boolean = false
    var isPhotoRejected: Boolean = false
    var position: Int = 0
}
