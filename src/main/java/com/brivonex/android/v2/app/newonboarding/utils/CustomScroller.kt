package com.brivonex.android.v2.app.newonboarding.utils

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/** A Scroller that runs every scroll over a fixed duration (ms), to slow down ViewPager page changes. */
class CustomScroller(context: Context, interpolator: Interpolator?, private val fixedDuration: Int) :
    Scroller(context, interpolator) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, fixedDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, fixedDuration)
    }
}
