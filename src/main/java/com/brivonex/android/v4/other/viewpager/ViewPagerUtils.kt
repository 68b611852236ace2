/*
 * Adds timed auto-advance to a ViewPager2, optionally linking a TabLayout first. A page-change
 * callback holds the one pending coroutine job, and an attach-state listener uses that same job.
 * Each selection cancels the old job and starts a new delayed advance. Attaching to a window
 * starts the countdown, and detaching cancels it.
 */
package com.brivonex.android.v4.other.viewpager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each page selection schedules one advance after `delay` ms, so scrolling continues page by page.
 * It wraps to 0 when currentItem is the last page.
 */
fun ViewPager2.setUpAutoScrollViewPager(
    layout: TabLayout?,
    delay: Long = 2500
) {
    val viewPager = this
    if (layout != null) {
        // The tab configuration lambda is empty, so nothing is set on each tab here.
        TabLayoutMediator(layout, viewPager) { _, _ -> }.attach()
    }
    val callback = object : ViewPager2.OnPageChangeCallback() {
        var job: Job? = null
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Cancelling first keeps at most one advance pending, so a manual swipe restarts the
            // wait instead of adding a second jump.
            job?.cancel()
            job = CoroutineScope(Dispatchers.IO).launch {
                delay(timeMillis = delay)
                // The delay runs on IO, but currentItem must be set on the main thread.
                withContext(Dispatchers.Main) {
                    viewPager.currentItem =
                        if (viewPager.currentItem >= (viewPager.adapter?.itemCount ?: 0) - 1)
                            0
                        else
                            viewPager.currentItem.plus(1)
                }
            }

        }
    }
    viewPager.registerOnPageChangeCallback(callback)
    viewPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Attaching fires no selection event, so the callback is called directly to start the
            // countdown.
            callback.onPageSelected(viewPager.currentItem)
        }

        override fun onViewDetachedFromWindow(v: View) {
            callback.job?.cancel()
        }
    })
}
