/*
 * Adds a fixed pixel gap around RecyclerView items and picks which sides get the gap from a
 * display mode. The mode is either passed in or, when it is -1, worked out from the layout manager
 * on the first offset request. getItemOffsets reads the item's adapter position and the total item
 * count. setSpacingForDirection then fills the offset rectangle for that mode.
 */
package com.brivonex.android.v4.chat.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * displayMode is a var because a value of -1 is replaced with the resolved mode the first time
 * offsets are computed. Later changes of layout manager are not detected again.
 */
class EqualSpacingItemDecoration(private val spacing: Int, private var displayMode: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        // adapterPosition is -1 (NO_POSITION) for items whose position is unknown, such as ones
        // being removed, so such items match neither the first-item nor the last-item test.
        val itemPosition = parent.getChildViewHolder(view).adapterPosition
        val itemCount = state.itemCount
        setSpacingForDirection(outRect, parent.layoutManager, itemPosition, itemCount)
    }

    private fun setSpacingForDirection(
            outRect: Rect,
            layoutManager: RecyclerView.LayoutManager?,
            position: Int,
            itemCount: Int
    ) {

        // Resolve display mode automatically
        if (displayMode == -1) displayMode = resolveDisplayMode(layoutManager)

        when (displayMode) {
            HORIZONTAL -> {
                // The first item gets no leading gap and only the last item gets a trailing one.
                // With spacing 8 and 3 items, each neighbour gap is 8 and the row ends with 8 on
                // the right.
                outRect.left = if (position == 0) 0 else spacing
                outRect.right = if (position == itemCount-1) spacing else 0
                outRect.bottom = spacing
                outRect.top = spacing
            }

            VERTICAL -> {
                outRect.left = spacing
                outRect.right = spacing
                outRect.top = if (position == 0) 0 else spacing
                outRect.bottom = if (position == itemCount - 1) spacing else 0
            }

            // Offsets are set only when the layout manager really is a GridLayoutManager;
            // otherwise outRect is left untouched.
            GRID -> if (layoutManager is GridLayoutManager) {
                val cols = layoutManager.spanCount
                // This is ceiling division. For 7 items in 3 columns, (7+2)/3 = 3 rows, so
                // positions 6 and up are in the last row and get a bottom gap.
                val rows = (itemCount + cols - 1) / cols

                outRect.left = spacing
                // Only the last column adds a right gap, so with 3 columns positions 2, 5 and 8
                // get one; every cell gets a left gap.
                outRect.right = if (position % cols == cols - 1) spacing else 0
                outRect.top = spacing
                outRect.bottom = if (position / cols == rows - 1) spacing else 0
            }


            // The _FIRST modes set only the gaps along the scroll axis and leave the cross-axis
            // sides as they were.
            HORIZONTAL_FIRST -> {
                outRect.left = if (position == 0) 0 else spacing
                outRect.right = if (position == itemCount - 1) spacing else 0
            }

            VERTICAL_FIRST -> {
                outRect.top = if (position == 0) 0 else spacing
                outRect.bottom = if (position == itemCount -1) spacing else 0
            }

        }

    }

    private fun resolveDisplayMode(layoutManager: RecyclerView.LayoutManager?): Int {
        return when {
            layoutManager is GridLayoutManager -> GRID
            // The !! throws if no layout manager is attached while the mode still needs resolving.
            layoutManager!!.canScrollHorizontally() -> HORIZONTAL
            else -> VERTICAL
        }
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
        const val GRID = 2
        const val VERTICAL_FIRST = 3
        const val HORIZONTAL_FIRST = 4
    }

}
