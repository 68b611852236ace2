/*
 * transform draws the scaled source into a new bitmap of exactly the target size and frees the
 * source; key names these settings to Picasso's cache.
 */
package com.brivonex.android.app.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that scales the image to cover width x height and cuts away the rest,
 * keeping the top, centre or bottom part.
 */
public class CropTransformation implements Transformation {

    public enum CropType {
        TOP, CENTER, BOTTOM
    }

    private final int mWidth;
    private final int mHeight;
    private final CropType mCropType;

    public CropTransformation(int width, int height, CropType cropType) {
        mWidth = width;
        mHeight = height;
        mCropType = cropType;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // The larger ratio makes the image cover both sides. A 100x300 source for a 100x100 target
        // scales by max(1, 0.33) = 1 and stays 100x300.
        float scale = Math.max((float) mWidth / source.getWidth(), (float) mHeight / source.getHeight());
        float scaledWidth = scale * source.getWidth();
        float scaledHeight = scale * source.getHeight();
        float left = (mWidth - scaledWidth) / 2;
        // In that example TOP gives 0, BOTTOM gives 100 - 300 = -200 and CENTER gives -100.
        // Horizontally the image is always centred.
        float top = mCropType == CropType.TOP ? 0 : mCropType == CropType.BOTTOM ? mHeight - scaledHeight : (mHeight - scaledHeight) / 2;
        // getConfig can be null for some bitmaps, in which case ARGB_8888 is used.
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawBitmap(source, null, new RectF(left, top, left + scaledWidth, top + scaledHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        // Picasso expects the source to be recycled when a different bitmap is returned.
        source.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Includes every setting, so two different crops of the same image are cached separately.
        return "CropTransformation(width=" + mWidth + ", height=" + mHeight + ", cropType=" + mCropType + ")";
    }
}
