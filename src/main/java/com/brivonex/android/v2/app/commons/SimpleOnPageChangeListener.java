/*
 * Implementers can attach this to a ViewPager and override just the callbacks they need, because
 * all three page callbacks have empty default bodies.
 */
package com.brivonex.android.v2.app.commons;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener whose callbacks do nothing unless overridden.
 */
public interface SimpleOnPageChangeListener extends ViewPager.OnPageChangeListener {
    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageSelected(int position) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
