package com.brivonex.android.v2.utils

import android.os.Handler
import androidx.viewpager.widget.ViewPager

/**
 * Reposts itself after each run, so paging repeats every interval until its callbacks are removed
 * from the handler.
 */
class AutoSlideRunnable(private val handler: Handler?, private val viwPager: ViewPager?, interval: Long) : Runnable {

    private val interval = interval

    override fun run() {
        // Move to the next page, wrapping back to the first one after the last
        viwPager?.currentItem?.plus(1)?.let {
            if (it >= viwPager?.adapter!!.count) 0 else it
        }?.apply { viwPager?.setCurrentItem(this) }
        handler?.postDelayed(this, interval)
    }
}
