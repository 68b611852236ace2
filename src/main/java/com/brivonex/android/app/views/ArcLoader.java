/*
 * Draws an animated arc that grows into a circle and then shrinks while it turns, as a loading
 * indicator. XML attributes are read into an ArcConfiguration, whose values are copied once into
 * an ArcDrawable that is set as the view's background. start, stop and isRunning on the view pass
 * through to the drawable. While running, the drawable reposts a runnable about every 16 ms that
 * changes the sweep and start angles and asks for a redraw. A view built without an AttributeSet
 * has no drawable, so it draws no arc and start does nothing.
 */
package com.brivonex.android.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.brivonex.android.app.R;

public class ArcLoader extends View implements Animatable {


    /**
     * Stays null when the context-only constructor is used, which is why start, stop and isRunning
     * check it first.
     */
    private ArcDrawable mArcDrawable;

    public ArcLoader(Context context) {
        super(context);
    }

    public ArcLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ArcLoader(Context context, AttributeSet attrs,
                     int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);

    }


    private void init(AttributeSet attrs) {

        ArcConfiguration configuration = readFromAttributes(attrs);

        mArcDrawable = new ArcDrawable(configuration);
        // Setting it as the background makes this view the drawable's callback, so scheduleSelf
        // and invalidateSelf inside the drawable reach this view; without a callback the animation
        // frames would never be posted.
        setBackgroundDrawable(mArcDrawable);

    }


    /**
     * Read all the custom attributes .
     *
     * @param attrs from the calling class
     * @return the configuration built from the attributes
     */
    private ArcConfiguration readFromAttributes(AttributeSet attrs) {
        ArcConfiguration configuration = new ArcConfiguration(getContext());
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ArcLoader);
        // Each index from getIndex is a position in the ArcLoader styleable, checked here against
        // fixed positions 0 to 3.
        for (int i = 0; i < a.length(); i++) {
            int attr = a.getIndex(i);
            if (attr == 0) {
                configuration.setColor(a.getColor(attr, 0xFF0000FF));
            }
            if (attr == 2) {
                // The speed comes as a string holding an index; text that is not a whole number
                // makes parseInt throw NumberFormatException.
                String animationSpeed = a.getString(attr);
                if (animationSpeed != null)
                    configuration.setAnimationSpeedWithIndex(Integer.parseInt(animationSpeed));
            }
            if (attr == 1) {
                // The pixel dimension is cut down to an int, so 5.7 becomes 5; the attribute falls
                // back to 5 px when it has no value.
                configuration.setArcMargin(Float.valueOf(a.getDimension(attr, 5)).intValue());
            }
            if (attr == 3) {
                configuration
                        .setArcWidthInPixel(
                                Float.valueOf(a.getDimension(attr, getContext().getResources()
                                        .getDimension(R.dimen.default_stroke_width))).intValue());

            }
        }
        // The TypedArray goes back to the system here and must not be read after this call.
        a.recycle();
        return configuration;
    }

    @Override
    public void start() {
        if (mArcDrawable != null) {
            mArcDrawable.start();
        }
    }


    @Override
    public void stop() {
        if (mArcDrawable != null) {
            mArcDrawable.stop();
        }
    }


    @Override
    public boolean isRunning() {
        return mArcDrawable != null && mArcDrawable.isRunning();
    }


    /**
     * Configuration class for drawing the ArcLoader.
     */
    public static class ArcConfiguration {

        private String mText = "Loading..";

        private int mTextSize = 0;

        private int mTextColor = Color.WHITE;

        private int color = Color.BLUE;

        private int mArcMargin = 5;

        /**
         * Degrees added to or taken from the sweep on each frame; the default of 5 is the same as
         * index 1.
         */
        private int mAnimationSpeed = 5;

        private Typeface mTypeFace = null;

        private int mStrokeWidth;

        private boolean mArcCircle;

        public ArcConfiguration(Context context) {
            // The default stroke width comes from the default_stroke_width dimension and is cut
            // down to whole pixels.
            this.mStrokeWidth =
                    (int) context.getResources()
                            .getDimension(R.dimen.default_stroke_width);
        }

        public int getArcMargin() {
            return mArcMargin;
        }

        public void setArcMargin(int arcMargin) {
            this.mArcMargin = arcMargin;
        }

        public int getAnimationSpeed() {
            return mAnimationSpeed;
        }

        /**
         * Index 0, 1, 2 and 3 give 1, 5, 8 and 10 degrees per frame; any other index leaves the
         * current speed. For example, "3" gives 10, so the arc fills in 36 frames.
         */
        public void setAnimationSpeedWithIndex(int animationIndex) {
            switch (animationIndex) {
                case 0: {
                    mAnimationSpeed = 1;
                    break;
                }
                case 1: {
                    mAnimationSpeed = 5;
                    break;
                }
                case 2: {
                    mAnimationSpeed = 8;
                    break;
                }
                case 3: {
                    mAnimationSpeed = 10;
                    break;
                }
            }
        }

        public int getArcWidth() {
            return mStrokeWidth;
        }

        public void setArcWidthInPixel(int arcWidthInPixel) {
            this.mStrokeWidth = arcWidthInPixel;
        }

        public boolean drawCircle() {
            return this.mArcCircle;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

    }


    /**
     * Values are copied from the configuration only in initComponents, so a later change to the
     * configuration does not reach a drawable that already exists.
     */
    private class ArcDrawable extends Drawable implements Animatable {

        Paint mPaint;

        final ArcConfiguration mConfiguration;


        int mArcMargin;

        int mStrokeWidth;

        int mAnimationSpeed;

        int mArcColor;

        private boolean mDrawCirle;

        /**
         * False while the sweep grows from 0 and true while it shrinks back.
         */
        boolean isDrawnFully;

        int drawanAngle = 0;

        /**
         * The position in where the arc should start drawing
         */
        int mArcAnglePosition;

        boolean isRunning;

        public ArcDrawable(ArcConfiguration configuration) {
            mConfiguration = configuration;
            initComponents();
        }

        private void initComponents() {
            mStrokeWidth = mConfiguration.getArcWidth();
            mArcMargin = mConfiguration.getArcMargin();
            mArcColor = mConfiguration.getColor();
            mAnimationSpeed = mConfiguration.getAnimationSpeed();
            mDrawCirle = mConfiguration.drawCircle();
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setStrokeWidth(mStrokeWidth);
            mPaint.setStyle(Paint.Style.STROKE);
        }


        @Override
        public void start() {
            // The runnable is only posted when the drawable is stopped, so a second start call
            // does not add another frame loop.
            if (!isRunning()) {
                isRunning = true;
                scheduleSelf(updater, SystemClock.uptimeMillis() + 16L);
                invalidateSelf();
            }
        }

        @Override
        public void stop() {
            if (isRunning()) {
                isRunning = false;
                // Removing the pending runnable ends the loop, because the updater reposts itself
                // every time it runs; the arc stays drawn at its last angles.
                unscheduleSelf(updater);
                invalidateSelf();
            }
        }

        @Override
        public boolean isRunning() {
            return isRunning;
        }


        // Grows the arc to a full circle, then shrinks it while rotating, one step per frame
        final Runnable updater = new Runnable() {
            public void run() {
                // During growth the start is held at 0 and the sweep rises by the speed. At speed
                // 5 it goes 5, 10 and on to 360 in 72 frames, about 1.2 s at 16 ms a frame.
                if (!isDrawnFully) {
                    mArcAnglePosition = 0;
                    drawanAngle += mAnimationSpeed;
                    if (drawanAngle >= 360) {
                        isDrawnFully = true;
                    }
                }
                // The shrink block runs in the same frame in which growth reaches 360, so 360 is
                // never drawn; at speed 5 that frame ends with a sweep of 355 and a start of 5.
                // While shrinking, start plus sweep stays at 360, so the leading end stays still
                // and the trailing end catches up.
                if (isDrawnFully) {
                    drawanAngle -= mAnimationSpeed;
                    mArcAnglePosition += mAnimationSpeed;
                    if (drawanAngle <= 0) {
                        isDrawnFully = false;
                    }
                }

                // The runnable always reposts itself; only stop removes it.
                ArcDrawable.this
                        .scheduleSelf(updater, SystemClock.uptimeMillis()
                                + 16L);
                ArcDrawable.this.invalidateSelf();
            }

        };

        @Override
        public void draw(Canvas canvas) {

            // The size comes from the host view rather than the drawable's bounds.
            int width = ArcLoader.this.getWidth();
            int height = ArcLoader.this.getHeight();
            /*
             * Draw the background. if mDrawCircle is TRUE
             */
            int extraMargin = (mArcMargin + (mStrokeWidth * 2));

            int circleDrawMargin = 0;
            if (mDrawCirle) {
                // The white disc has a radius of half the view width, and the arc is pulled in 3
                // px more so it sits inside the disc.
                circleDrawMargin = 3;
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(width / 2, height / 2,
                        (width / 2),
                        mPaint
                );
                // The stroke style is set back so the arc is drawn as an outline.
                mPaint.setStyle(Paint.Style.STROKE);
            }


            //Prepare rectangle to draw the arc.
            RectF rectF = new RectF(extraMargin + circleDrawMargin, extraMargin
                    + circleDrawMargin, width - (mStrokeWidth * 2) - mArcMargin
                    - circleDrawMargin, height - (mStrokeWidth * 2) - mArcMargin
                    - circleDrawMargin);
            mPaint.setColor(mArcColor);
            int start = 0;
            start = start + mArcAnglePosition;

            // Angles are in degrees, measured clockwise from the 3 o'clock position; useCenter is
            // false, so only the curved line is drawn with no wedge to the centre.
            canvas.drawArc(rectF, start, drawanAngle, false, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            // Do nothing, no good way to support alpha
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            // Do nothing, no good way to support CF
        }


        @Override
        public int getOpacity() {
            // UNKNOWN is returned because the drawable does not say whether it is opaque or
            // translucent.
            return PixelFormat.UNKNOWN;
        }

    }
}
