/*
 * RecyclerView that never claims touch events or reports vertical scrollability, so a parent
 * handles gestures while child views still get their own touches.
 */
package com.brivonex.android.v4.other.recyclerviewbase

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NonScrollableRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return false
    }
}
