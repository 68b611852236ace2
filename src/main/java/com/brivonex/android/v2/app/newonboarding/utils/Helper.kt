/*
 * Keeps at most one ProgressDialog in a shared field. showAlertDialog dismisses any open one
 * before creating the next, and hideAlertDialog dismisses and forgets it, so a repeated hide does
 * nothing. The toast and connectivity helpers keep no state.
 */
package com.brivonex.android.v2.app.newonboarding.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast

/**
 * Onboarding helpers: one shared please-wait dialog around API calls, toasts and a network check.
 */
object Helper {
    private var progressDialog: ProgressDialog? = null

    /** Shows a non-cancellable wait dialog, replacing one still open. */
    @JvmStatic
    fun showAlertDialog(context: Context?, message: String?) {
        // A finishing or destroyed Activity has no window to attach a dialog to, so nothing is
        // shown and the old dialog stays.
        if (context == null || (context is Activity && (context.isFinishing || context.isDestroyed))) return
        hideAlertDialog()
        progressDialog = ProgressDialog(context).apply {
            setMessage(message)
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun hideAlertDialog() {
        // dismiss can throw IllegalArgumentException once the dialog's window is detached; the
        // field is cleared below either way.
        try {
            progressDialog?.let { if (it.isShowing) it.dismiss() }
        } catch (ignored: IllegalArgumentException) {
        }
        progressDialog = null
    }

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        if (context != null && !message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun isNetworkConnectedSimple(context: Context): Boolean {
        // False when the service or the active network is missing, or the network is not
        // connected.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }
}
