/*
 * Receives the outcome of a permission request from PermissionHandler: granted, denied but still
 * askable, or refused with no further prompt.
 */
package com.brivonex.android.v4.other

interface PermissionCallbacks {
    fun onPermissionGranted()
    fun permissionDenied()
    fun neverAskAgain()
}
