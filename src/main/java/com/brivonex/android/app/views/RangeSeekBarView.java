/*
 * Keeps each pin's value in mValues. toX turns a value into a screen x, leaving one thumb width of
 * margin at each end, and a touch x is turned back into a value the same way. A touch down takes
 * the nearer pin, each move sets that pin through setThumbValue, and up or cancel ends the drag.
 * Every step is passed to each registered listener in the order they were added.
 */
package com.brivonex.android.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brivonex.android.app.listener.OnRangeSeekBarListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The trim bar of a video: two pins (0 left, 1 right) whose values run from 0 to 100 along the
 * bar, with the part outside them shaded. Listeners hear the default positions once laid out, then
 * every drag.
 */
public class RangeSeekBarView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnRangeSeekBarListener> mListeners = new ArrayList<>();
    /**
     * Pin values in percent; setThumbValue keeps mValues[0] <= mValues[1] within 0..100.
     */
    private final float[] mValues = {0f, 100f};
    /**
     * The pin width is 12 dp in pixels; it is also the margin at each end of the bar.
     */
    private final float mThumbWidth;
    private int mPressed = -1;
    private boolean mCreated;

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbWidth = 12 * getResources().getDisplayMetrics().density;
    }

    public void addOnRangeSeekBarListener(OnRangeSeekBarListener listener) {
        mListeners.add(listener);
    }

    public void setThumbValue(int thumb, float value) {
        // Each pin is clamped between 0, the other pin and 100, e.g. with the right pin at 60,
        // setting the left pin to 75 leaves it at 60.
        mValues[thumb] = Math.max(thumb == 0 ? 0 : mValues[0], Math.min(thumb == 0 ? mValues[1] : 100, value));
        invalidate();
    }

    private float toX(float value) {
        // With width 424 and a 12 px thumb, 0 maps to x 12, 50 to 212 and 100 to 412.
        return mThumbWidth + value / 100f * (getWidth() - 2 * mThumbWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asked for is four pin widths, resolved against the parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (4 * mThumbWidth), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Reports the starting values only on the first layout; a listener added after that gets
        // no onCreate.
        if (!mCreated) {
            mCreated = true;
            for (OnRangeSeekBarListener l : mListeners) {
                l.onCreate(this, 0, mValues[0]);
                l.onCreate(this, 1, mValues[1]);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = toX(mValues[0]), right = toX(mValues[1]);
        mPaint.setColor(0x99000000);
        // The range outside the pins is shaded; the left pin is drawn just left of its x and the
        // right pin just right of it, so the two frame the kept part.
        canvas.drawRect(0, 0, left, getHeight(), mPaint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), mPaint);
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawRect(left - mThumbWidth, 0, left, getHeight(), mPaint);
        canvas.drawRect(right, 0, right + mThumbWidth, getHeight(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Any touch grabs a pin, whatever its distance; a tie goes to the left pin.
                mPressed = Math.abs(x - toX(mValues[0])) <= Math.abs(x - toX(mValues[1])) ? 0 : 1;
                for (OnRangeSeekBarListener l : mListeners) l.onSeekStart(this, mPressed, mValues[mPressed]);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPressed < 0) return false;
                // Inverse of toX, clamped by setThumbValue, e.g. width 424 with a 12 px thumb
                // turns x 212 into 50.
                setThumbValue(mPressed, (x - mThumbWidth) / (getWidth() - 2 * mThumbWidth) * 100f);
                for (OnRangeSeekBarListener l : mListeners) l.onSeek(this, mPressed, mValues[mPressed]);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressed < 0) return false;
                // Listeners are told before mPressed is cleared, because mPressed indexes the
                // value.
                for (OnRangeSeekBarListener l : mListeners) l.onSeekStop(this, mPressed, mValues[mPressed]);
                mPressed = -1;
                return true;
        }
        return false;
    }
}
