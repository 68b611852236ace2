/*
 * Does nothing when invoked, serving as a no-op callback.
 */
package com.brivonex.android.v4

internal object HandlePermissionPopupAction : () -> Unit {
    override fun invoke() { // empty
    }
}
