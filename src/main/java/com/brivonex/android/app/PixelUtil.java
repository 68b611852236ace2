package com.brivonex.android.app;

import android.content.Context;

/**
 * Converts dp amounts to pixels for the display of the given context.
 */
public class PixelUtil {

    public static int dpToPixel(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
