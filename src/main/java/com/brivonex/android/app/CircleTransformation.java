/*
 * Picasso transformation that crops a bitmap to its centred square and paints that square through
 * a circular mask into a new bitmap. Source bitmaps it replaces are recycled. When a step fails,
 * it returns the best image it has so far instead of throwing.
 */
package com.brivonex.android.app;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Transforms an image into a centred circular crop
 */
public class CircleTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        // A 300×200 source gives size 200, x 50, y 0: the middle 200 columns.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squaredBitmap;
        try {
            squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // createBitmap returns the source itself when the crop covers it all, as with a square
            // source; recycling it then would destroy the result. A new bitmap means the input
            // must be recycled.
            if (squaredBitmap != source) {
                source.recycle();
            }
        } catch (NullPointerException e) {
            // If the crop throws, the untouched source is returned.
            return source;
        }

        Bitmap bitmap;
        Canvas canvas;
        Paint paint;
        BitmapShader shader;

        try {
            // A null config or invalid size makes this throw, and the square crop is returned
            // without the circle.
            bitmap = Bitmap.createBitmap(size, size, source.getConfig());
            canvas = new Canvas(bitmap);
        } catch (NullPointerException | IllegalArgumentException e) {
            return squaredBitmap;
        }

        paint = new Paint();
        // CLAMP places the square at the origin, so the circle drawn at (r, r) covers it exactly.
        shader = new BitmapShader(squaredBitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // For size 200, r is 100, so the circle touches all four edges.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // Safe to free now: drawing has already copied the pixels into bitmap.
        squaredBitmap.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Picasso adds this key to its cache key, so circled and plain copies of one image are
        // cached apart.
        return "circle";
    }
}
