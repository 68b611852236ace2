/*
 * Keeps each thumb as a normalized position from 0 to 1 between the absolute bounds. For drawing
 * and touch it converts that position to a screen x, and for the getters and the listener it
 * converts it back to T. A touch down picks the nearer thumb, each move shifts it without letting
 * it pass the other, and up or cancel releases it. The setters clamp in the same way and redraw.
 */
package com.brivonex.android.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A horizontal bar with two thumbs choosing a range between a fixed minimum and maximum, both of
 * number type T. While a thumb is dragged the listener gets onRangeSeekBaarTouchValue on every
 * move; when it is let go, onRangeSeekBarValuesChanged.
 */
public class RangeSeekBar<T extends Number> extends View {
    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(T minValue, T maxValue);

        void onRangeSeekBaarTouchValue(T minValue, T maxValue);
    }

    private static final int ACTIVE_COLOR = 0xFF0090FF, LINE_COLOR = 0xFFCCCCCC;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final T mAbsoluteMin, mAbsoluteMax;
    /**
     * The bounds as doubles, so the same arithmetic works for every Number type.
     */
    private final double mMin, mMax;
    private final float mThumbRadius, mLineHeight;
    /**
     * Selected positions as fractions of the span, where 0 is the absolute minimum and 1 the
     * absolute maximum; the setters and move handling keep mNormalizedMin <= mNormalizedMax.
     */
    private double mNormalizedMin = 0d, mNormalizedMax = 1d;
    private int mPressedThumb = -1; // 0 = min thumb, 1 = max thumb
    private OnRangeSeekBarChangeListener<T> mListener;

    public RangeSeekBar(T absoluteMinValue, T absoluteMaxValue, Context context) {
        super(context);
        mAbsoluteMin = absoluteMinValue;
        mAbsoluteMax = absoluteMaxValue;
        mMin = absoluteMinValue.doubleValue();
        mMax = absoluteMaxValue.doubleValue();
        // Sizes are given in dp and multiplied by density to get pixels, e.g. 12 dp at density 2
        // is a 24 px radius.
        float density = getResources().getDisplayMetrics().density;
        mThumbRadius = 12 * density;
        mLineHeight = 3 * density;
        setFocusable(true);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        mListener = listener;
    }

    public T getAbsoluteMinValue() {
        return mAbsoluteMin;
    }

    public T getAbsoluteMaxValue() {
        return mAbsoluteMax;
    }

    public T getSelectedMinValue() {
        return toValue(mNormalizedMin);
    }

    public T getSelectedMaxValue() {
        return toValue(mNormalizedMax);
    }

    public void setSelectedMinValue(T value) {
        // Caps the value at the max thumb first so the thumbs never cross, then clamps into 0..1;
        // e.g. with bounds 0..100 and the max thumb at 0.5, a value of 80 gives 0.8, which is
        // capped to 0.5.
        mNormalizedMin = Math.max(0d, Math.min(1d, Math.min(toNormalized(value), mNormalizedMax)));
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        mNormalizedMax = Math.max(0d, Math.min(1d, Math.max(toNormalized(value), mNormalizedMin)));
        invalidate();
    }

    private double toNormalized(T value) {
        // Linear map onto 0..1, e.g. bounds 10..30 and value 25 give 0.75; equal bounds give 0
        // instead of dividing by zero.
        return mMax == mMin ? 0d : (value.doubleValue() - mMin) / (mMax - mMin);
    }

    /** Converts back to the type of the bounds, rounding to whole numbers for integral types. */
    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        // Inverse of toNormalized: bounds 10..30 and 0.75 give 25.0, returned as Integer 25 when
        // the bounds are Integer.
        double v = mMin + normalized * (mMax - mMin);
        Number n;
        // The boxed type of the minimum bound chooses the result type; any type not listed,
        // Integer included, ends up as int.
        if (mAbsoluteMin instanceof Double) n = v;
        else if (mAbsoluteMin instanceof Float) n = (float) v;
        else if (mAbsoluteMin instanceof Long) n = Math.round(v);
        else if (mAbsoluteMin instanceof Short) n = (short) Math.round(v);
        else if (mAbsoluteMin instanceof Byte) n = (byte) Math.round(v);
        else n = (int) Math.round(v);
        return (T) n;
    }

    private float toScreenX(double normalized) {
        // Thumb centres stay one radius in from each padded edge so a whole thumb fits, e.g. width
        // 300, no padding and radius 24 put 0 at x 24, 0.5 at 150 and 1 at 276.
        return (float) (getPaddingLeft() + mThumbRadius + normalized * (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mThumbRadius));
    }

    private double toNormalizedFromX(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mThumbRadius;
        // Inverse of toScreenX, clamped to 0..1; when there is no usable width, before layout or
        // on a bar too narrow, it gives 0.
        return width <= 0 ? 0d : Math.max(0d, Math.min(1d, (x - getPaddingLeft() - mThumbRadius) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width constraint the bar asks for 200 px, otherwise it takes the offered size;
        // the height is one thumb diameter plus vertical padding.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 200 : MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (2 * mThumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = toScreenX(mNormalizedMin), maxX = toScreenX(mNormalizedMax);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(LINE_COLOR);
        // First the grey track spans the full range, then the active color covers the part between
        // the thumbs.
        canvas.drawRect(toScreenX(0), cy - mLineHeight / 2, toScreenX(1), cy + mLineHeight / 2, mPaint);
        mPaint.setColor(ACTIVE_COLOR);
        canvas.drawRect(minX, cy - mLineHeight / 2, maxX, cy + mLineHeight / 2, mPaint);
        for (int i = 0; i < 2; i++) {
            float x = i == 0 ? minX : maxX;
            mPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(x, cy, mThumbRadius * 0.85f, mPaint);
            mPaint.setColor(mPressedThumb == i ? ACTIVE_COLOR : LINE_COLOR);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mLineHeight);
            // The ring is inset by half the stroke width so its outer edge matches the white disc;
            // only the pressed thumb's ring is drawn in the active color.
            canvas.drawCircle(x, cy, mThumbRadius * 0.85f - mLineHeight / 2, mPaint);
            // Restores FILL so the next thumb's disc, and the next onDraw, are drawn filled.
            mPaint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dMin = Math.abs(x - toScreenX(mNormalizedMin)), dMax = Math.abs(x - toScreenX(mNormalizedMax));
                // Touches farther than a thumb diameter from both thumbs are not taken, which
                // leaves them to the parent.
                if (Math.min(dMin, dMax) > 2 * mThumbRadius) {
                    return false;
                }
                // With both thumbs on one spot, the one that still has room to move is taken.
                mPressedThumb = dMin < dMax ? 0 : dMax < dMin ? 1 : (mNormalizedMax >= 1d ? 0 : 1);
                setPressed(true);
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps a scrolling parent from taking the gesture away while a thumb is
                    // dragged.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPressedThumb < 0) {
                    return false;
                }
                double n = toNormalizedFromX(x);
                // The dragged thumb stops at the other one rather than passing it.
                if (mPressedThumb == 0) mNormalizedMin = Math.min(n, mNormalizedMax);
                else mNormalizedMax = Math.max(n, mNormalizedMin);
                invalidate();
                if (mListener != null) {
                    mListener.onRangeSeekBaarTouchValue(getSelectedMinValue(), getSelectedMaxValue());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressedThumb < 0) {
                    return false;
                }
                // Released before the redraw, so both rings are drawn unpressed.
                mPressedThumb = -1;
                setPressed(false);
                invalidate();
                if (mListener != null) {
                    mListener.onRangeSeekBarValuesChanged(getSelectedMinValue(), getSelectedMaxValue());
                }
                return true;
        }
        return false;
    }
}
