package com.brivonex.android.app.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.brivonex.android.app.utility.CirclePageIndicator;

/**
 * A horizontal row of page dots, one per page of the pager it is set to.
 */
public class HorizontalPagerIndicator extends CirclePageIndicator {

    public HorizontalPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
