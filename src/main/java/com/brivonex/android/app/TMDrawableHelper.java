/*
 * Puts a drawable at the start of a TextView at its intrinsic size, with padding between icon and
 * text converted from dp to pixels by PixelUtil.
 */
package com.brivonex.android.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class TMDrawableHelper {


    public static void setDrawableStart(Context context, TextView textView, int iconResId, int paddingId) {
        Drawable drawableStart = context.getResources().getDrawable(iconResId);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null);
        textView.setCompoundDrawablePadding(PixelUtil.dpToPixel(paddingId, context));
    }
}
