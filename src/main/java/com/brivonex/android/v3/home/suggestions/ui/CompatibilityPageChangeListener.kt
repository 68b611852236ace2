/*
 * Adjusts the compatibility pager's horizontal padding when the first or last page is selected.
 * The edge page then sits against the margin while its neighbour peeks in from the other side.
 */
package com.brivonex.android.v3.home.suggestions.ui

import androidx.viewpager.widget.ViewPager
import com.brivonex.android.v3.home.suggestions.ui.adapter.CompatibiltyViewAdapter

class CompatibilityPageChangeListener(
    private val compatibilityAdapter: CompatibiltyViewAdapter,
    private val fragment: SuggestionProfileFragment,
    private val margin: Int,
    private val width: Int
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    /**
     * With one page or fewer, nothing changes. Example: with a count of 3, position 0 gives
     * padding (margin, 0, width, 0) and position 2 gives (width, 0, margin, 0). Position 1 keeps
     * whatever padding was last set.
     */
    override fun onPageSelected(position: Int) {
        if (compatibilityAdapter.count > 1) {
            if (position == 0) fragment.binding.vpCompatibility.setPadding(
                margin,
                0,
                width,
                0
            ) else if (position == compatibilityAdapter.count - 1) fragment.binding.vpCompatibility.setPadding(
                width,
                0,
                margin,
                0
            )
        }
    }
}
