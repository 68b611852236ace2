package com.brivonex.android.v4.mysterymatch

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A card with two faces: the first child is the back, the last child the front. The front shows
 * until flipTheView() turns the card over, half a turn out and half a turn in.
 */
class EasyFlipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var showingFront = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        showFace()
    }

    fun flipTheView() {
        animate().rotationY(90f).setDuration(FLIP_HALF_MS).withEndAction {
            showingFront = !showingFront
            showFace()
            rotationY = -90f
            animate().rotationY(0f).setDuration(FLIP_HALF_MS).start()
        }.start()
    }

    private fun showFace() {
        if (childCount < 2) return
        getChildAt(0).visibility = if (showingFront) INVISIBLE else VISIBLE
        getChildAt(childCount - 1).visibility = if (showingFront) VISIBLE else INVISIBLE
    }

    private companion object {
        const val FLIP_HALF_MS = 200L
    }
}
