/*
 * Declares one no-argument callback, onPositive, for an implementer to receive.
 */
package com.brivonex.android.v4.packages.data.callbacks

interface OnDialogCancel {

    fun onPositive()
}
