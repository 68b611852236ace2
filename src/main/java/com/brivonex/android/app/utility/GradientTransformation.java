/*
 * A Picasso transformation that paints a top-to-bottom linear gradient of the given colours over a
 * mutable copy of the image. The colours are spread evenly because no positions are passed.
 */
package com.brivonex.android.app.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

import java.util.Arrays;

public class GradientTransformation implements Transformation {

    private final int[] mColors;

    public GradientTransformation(final int[] colors) {
        mColors = colors;
    }

    @Override
    public Bitmap transform(final Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap gradient = bitmap.copy(bitmap.getConfig(), true);
        Canvas c = new Canvas(gradient);
        LinearGradient gradientShader = new LinearGradient(width / 2, 0, width / 2, height, mColors,
                null, Shader.TileMode.CLAMP);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setShader(null);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setShader(gradientShader);
        c.drawPaint(paint);
        // Picasso requires the input bitmap to be recycled when a different bitmap is returned.
        bitmap.recycle();
        return gradient;
    }

    @Override
    public String key() {
        // Including the colours keeps Picasso from reusing a cached result made with a different
        // palette.
        return "Gradient" + Arrays.toString(mColors);
    }
}
