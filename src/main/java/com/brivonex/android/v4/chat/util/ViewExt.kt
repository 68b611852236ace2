/*
 * Shows a Snackbar on the window content view reached from any view's root.
 */
package com.brivonex.android.v4.chat.util

import android.view.View

import com.google.android.material.snackbar.Snackbar

fun View.showSnackBar(text: String, duration: Int = Snackbar.LENGTH_SHORT) {
    Snackbar.make(rootView.findViewById<View>(android.R.id.content)!!, text, duration).show()
}
