/*
 * Extension helpers for a RecyclerView: one checks whether the final adapter item is fully on
 * screen, one routes scroll events to two lambdas, and one attaches an ItemTouchHelper that
 * reports left or right swipes by adapter position.
 */
package com.brivonex.android.v4.other

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

// True when the last adapter item is completely visible.
inline fun RecyclerView.isLastItemDisplaying(): Boolean {
    // A missing adapter returns false at once, and an empty one falls through to false below.
    val itemCount = adapter?.itemCount ?: return false
    if (itemCount != 0) {
        // The cast requires a GridLayoutManager; with 10 items and position 9 completely visible
        // this returns true, while a cut-off last row gives 8 and false.
        val lastVisibleItemPosition =
            (layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
        if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == itemCount - 1) return true
    }
    return false
}

fun RecyclerView.addScrollListener(
    scrollStart: (isScrolled:Boolean) -> Unit = {},
    onScrolled: (recyclerView: RecyclerView) -> Unit
) {
    // setOnScrollListener replaces any listener set through it, so only the latest lambdas fire.
    setOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Fires on every state change, idle included, always passing true.
            scrollStart(true)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            onScrolled(recyclerView)
        }
    })
}

// Swipe Any side event.
@ExperimentalStdlibApi
inline fun RecyclerView.handleRecyclerViewItemSwipe(
    crossinline swipeLeft: (Int) -> Unit,
    crossinline swipeRight: (Int) -> Unit
) {
    // Drag directions are 0, so only horizontal swipes act.
    val callback = object : ItemTouchHelper.SimpleCallback(
        0,
        ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            when (direction) {
                // bindingAdapterPosition is NO_POSITION (-1) once the holder is unbound, so
                // callbacks may receive -1.
                ItemTouchHelper.LEFT -> swipeLeft(viewHolder.bindingAdapterPosition)
                ItemTouchHelper.RIGHT -> swipeRight(viewHolder.bindingAdapterPosition)
            }
        }
    }
    val itemTouchHelper = ItemTouchHelper(callback)
    itemTouchHelper.attachToRecyclerView(this)
}
