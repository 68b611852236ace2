// Stand-in for LoopingViewPager (com.asksira.android:loopingviewpager, not served): the app only holds it as a bound
// view, so a plain AndroidX ViewPager serves.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {
    public LoopingViewPager(Context context) { super(context); }

    public LoopingViewPager(Context context, AttributeSet attrs) { super(context, attrs); }
}
