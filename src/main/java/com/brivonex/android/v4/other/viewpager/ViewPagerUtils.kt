package com.brivonex.android.v4.other.viewpager

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each page selection schedules one advance after `delay` ms, so scrolling continues page by page.
 * It wraps to 0 only when currentItem equals childCount.
 */
fun ViewPager2.setUpAutoScrollViewPager(
    layout: TabLayout?,
    delay: Long = 2500
) {
    val viewPager = this
    if (layout != null) {
        // The empty tab configuration callback only links the tabs to the pages and sets no tab
        // text.
        TabLayoutMediator(layout, viewPager) { _, _ -> }.attach()
    }
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The wait runs off the main thread. The page change is then posted to Main because
            // the view must be updated on the UI thread.
            CoroutineScope(Dispatchers.IO).launch {
                delay(timeMillis = delay)
                CoroutineScope(Dispatchers.Main).launch {
                    viewPager.currentItem =
                        if (viewPager.childCount == viewPager.currentItem)
                            0
                        else
                            viewPager.currentItem.plus(1)
                }
            }

        }
    })
}
