/*
 * A Picasso transformation that cuts the image to the shape of a mask drawable stretched over the
 * whole bitmap.
 */
package com.brivonex.android.app.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that keeps the image only where the mask drawable (for example a chat
 * bubble shape) is drawn, the mask being stretched over the whole image.
 */
public class MaskTransformation implements Transformation {
    /**
     * One paint shared by every instance. SRC_IN keeps source pixels only where the mask already
     * drew alpha.
     */
    private static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        PAINT.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    private final Context mContext;
    private final int mMaskId;

    public MaskTransformation(Context context, int maskId) {
        // The application context keeps this object from holding on to an activity.
        mContext = context.getApplicationContext();
        mMaskId = maskId;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Drawable mask = ContextCompat.getDrawable(mContext, mMaskId);
        if (mask != null) {
            mask.setBounds(0, 0, width, height);
            mask.draw(canvas);
            canvas.drawBitmap(source, 0, 0, PAINT);
        } else {
            // With no mask the image is copied unchanged.
            canvas.drawBitmap(source, 0, 0, null);
        }
        // Picasso requires the source to be recycled when a new bitmap is returned.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // The mask id is part of the key, so Picasso caches the results of different masks
        // separately.
        return "MaskTransformation(maskId=" + mMaskId + ")";
    }
}
