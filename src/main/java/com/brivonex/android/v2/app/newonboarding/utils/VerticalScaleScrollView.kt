/*
 * Draws the ruler from value: ticks are spacing pixels apart and shifted so the tick for value
 * lands on the centre line. Finger travel is turned into whole steps of spacing pixels. Each
 * change clamps value into the range, redraws and calls the listener. Subclasses set min, max,
 * step and labelEvery in their own init and may override label.
 */
package com.brivonex.android.v2.app.newonboarding.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A vertical ruler the user drags up and down. The value under the centre line runs from [min] to
 * [max] in [step]s (inches here: 36 to 108, a label every foot) and is reported to the scroll
 * listener on every change made by the user.
 */
open class VerticalScaleScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    protected var min = 36f
    protected var max = 108f
    protected var step = 1f
    protected var labelEvery = 12
    var value = 66f
        protected set
    private var onScroll: ((Float) -> Unit)? = null
    private var lastY = 0f
    private var visibleToUser = false
    private val density = resources.displayMetrics.density
    /**
     * One step of value is 12 dp of ruler, for both drawing and dragging.
     */
    private val spacing = 12 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; textSize = 14 * density }

    fun setOnScrollListener(listener: (Float) -> Unit) {
        onScroll = listener
    }

    fun setVisibleToUser(visible: Boolean) {
        visibleToUser = visible
        invalidate()
    }

    /**
     * Takes an absolute tick index; with step 1 and labelEvery 12, index 60 gives "5".
     */
    protected open fun label(index: Int): String = (index / labelEvery).toString()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Unspecified or AT_MOST heights fall back to 300 dp.
        val h = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
            MeasureSpec.getSize(heightMeasureSpec) else (300 * density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centre = height / 2f
        // Number of intervals: with the defaults, (108 - 36) / 1 = 72, so ticks 0 to 72 are drawn.
        val count = Math.round((max - min) / step)
        // Fractional tick index of value: 66 gives 30, so tick 30 sits on the centre line.
        val current = (value - min) / step
        for (i in 0..count) {
            val y = centre + (i - current) * spacing
            if (y < 0 || y > height) continue
            val major = i % labelEvery == 0
            canvas.drawLine(0f, y, (if (major) 40 else 20) * density, y, paint)
            // Adding round(min / step) makes the index absolute: with min 36 and step 1, relative
            // tick 0 becomes 36 and is labelled "3".
            if (major) canvas.drawText(label(i + Math.round(min / step)), 48 * density, y + 5 * density, paint)
        }
        canvas.drawLine(0f, centre, width.toFloat(), centre, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                // Keeps a scrolling parent from taking over the vertical drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger up gives positive steps and raises value: with spacing 36 px,
                // a 40 px move upward rounds to 1 step.
                val steps = Math.round((lastY - event.y) / spacing)
                if (steps != 0) {
                    // Only the consumed distance is taken off lastY, so the leftover 4 px of that
                    // example carries into the next move.
                    lastY -= steps * spacing
                    val newValue = (value + steps * step).coerceIn(min, max)
                    // At a bound, further dragging changes nothing and the listener is not called.
                    if (newValue != value) {
                        value = newValue
                        invalidate()
                        onScroll?.invoke(value)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        // Returns true for every event so that MOVE events keep arriving after DOWN.
        return true
    }
}
