package com.brivonex.android.v2.app.newonboarding.utils

import android.content.Context
import android.util.AttributeSet

/** The height ruler of the profile editor: values in feet in steps of one inch (4.0 to 8.0), labelled every foot. */
class MyScaleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VerticalScaleScrollView(context, attrs) {
    init {
        min = 4f; max = 8f; step = 1f / 12; labelEvery = 12
        value = 5.5f
    }

    fun setStartingPoint(start: Float) {
        value = start.coerceIn(min, max)
        invalidate()
    }

    fun setUpdateListener(listener: (Float) -> Unit) = setOnScrollListener(listener)
}
