/*
 * Both touch entry points of ViewPager depend on one flag. The flag starts true, so the pager
 * behaves normally until setSwipingEnabled(false) is called, and setCurrentItem from code is not
 * affected.
 */
package com.brivonex.android.v2.app.commons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off, so pages change only from code.
 */
public class SwipeableViewPager extends ViewPager {
    private boolean swipingEnabled = true;

    public SwipeableViewPager(Context context) {
        super(context);
    }

    public SwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipingEnabled(boolean swipingEnabled) {
        this.swipingEnabled = swipingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off the pager never intercepts, so touches still reach its child views.
        return swipingEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false without calling super means drags are neither consumed nor turned into
        // page scrolls.
        return swipingEnabled && super.onTouchEvent(ev);
    }
}
