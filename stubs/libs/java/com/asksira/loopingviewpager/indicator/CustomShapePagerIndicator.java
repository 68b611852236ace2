// Stand-in for LoopingViewPager's CustomShapePagerIndicator (com.asksira.android:loopingviewpager, not served): the app
// only holds it as a bound view and attaches no pager, so it is an empty layout.
package com.asksira.loopingviewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomShapePagerIndicator extends FrameLayout {
    public CustomShapePagerIndicator(Context context) { super(context); }

    public CustomShapePagerIndicator(Context context, AttributeSet attrs) { super(context, attrs); }
}
