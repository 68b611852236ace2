/*
 * Non-cancelable full-screen loading dialog whose spinner is the AnimationDrawable set as the
 * progress view's background. onCreate inflates the layout and starts the spinner, showProgress
 * picks a window background by mode and restarts it, and dismiss stops it.
 */
package com.brivonex.android.v4.chat.util

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog

import com.brivonex.android.app.R

class CustomProgressDialog(context: Context) : AlertDialog(context) {

    private var animation: AnimationDrawable? = null
    private var loadingView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_custom_loading)
        // A zero dim amount leaves the content behind the dialog undarkened.
        window?.setDimAmount(0f)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setCancelable(false)
        loadingView = findViewById<View>(R.id.progress_view) as ImageView?
        animation = loadingView?.background as AnimationDrawable?
        animation?.start()
    }

    fun showProgress(isNormalLoading: Boolean) {
        super.show()
        if (isNormalLoading)
            window?.setBackgroundDrawableResource(R.color.white)
        else
            window?.setBackgroundDrawableResource(R.color.loading_bg)

        // onCreate runs inside the first super.show(), so animation is normally set already; the
        // background is read again only if it is still null.
        if (animation == null)
            setupAnimation()
        animation?.start()
    }

    override fun dismiss() {
        super.dismiss()
        animation?.stop()
    }

    private fun setupAnimation() {
        animation = loadingView?.background as AnimationDrawable?
    }
}
