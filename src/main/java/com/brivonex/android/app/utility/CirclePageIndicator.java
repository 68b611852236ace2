/*
 * Draws page dots for a ViewPager and follows it by registering itself as the pager's page-change
 * listener. setViewPager attaches it and reads the current page. The pager's scroll callbacks then
 * update mCurrentPage and mPageOffset, which onDraw uses to slide the filled dot between two
 * positions, and every callback is passed on to the optional mListener. Size and spacing all
 * derive from mRadius: each dot is two radii wide with one radius of gap.
 */
package com.brivonex.android.app.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of circles, one per page of a ViewPager, with the current page's circle filled. The filled
 * circle follows the pager while it scrolls. Page changes are passed on to the listener set with
 * setOnPageChangeListener.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Defaults to 3dp; dot centres sit 3 * mRadius apart.
     */
    private float mRadius;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    /**
     * Fraction from 0 up to 1 of the way from mCurrentPage to the next page during a swipe.
     */
    private float mPageOffset;
    /**
     * Last state reported by the pager; onPageSelected only moves the dot while it is idle.
     */
    private int mScrollState;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mPagePaint.setStyle(Paint.Style.FILL);
        // Colour 0 has zero alpha, so onDraw skips the page fill until setPageColor gives it an
        // opaque colour.
        mPagePaint.setColor(0);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(density);
        mStrokePaint.setColor(0xFFDDDDDD);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(0xFFFFFFFF);
    }

    public void setRadius(float radius) {
        mRadius = radius;
        requestLayout();
        invalidate();
    }

    public void setFillColor(int color) {
        mFillPaint.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        mPagePaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        mStrokePaint.setColor(color);
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        // Returning on the same pager keeps this view from being added to it as a listener twice.
        if (mViewPager == viewPager) {
            return;
        }
        if (mViewPager != null) {
            // Detaching from the previous pager stops it from driving this view any further.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    private int getCount() {
        // No pager or no adapter counts as zero pages, so onMeasure reserves only padding and
        // onDraw draws nothing.
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // For 4 pages at radius 6 the row is 4 * 12 + 3 * 6 = 66 plus padding; the added 1 offsets
        // the truncating int cast, and resolveSize then applies the parent's limits.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + Math.max(0, count - 1) * mRadius + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float spacing = 3 * mRadius;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centres the row. At width 100 without padding, 3 pages and spacing 18 give startX = (100
        // - 36) / 2 = 32, so dots sit at 32, 50 and 68.
        float startX = getPaddingLeft() + (available - (count - 1) * spacing) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float strokeWidth = mStrokePaint.getStrokeWidth();
        for (int i = 0; i < count; i++) {
            float cx = startX + i * spacing;
            // A fully transparent page paint is not drawn at all.
            if (mPagePaint.getAlpha() > 0) {
                canvas.drawCircle(cx, cy, mRadius, mPagePaint);
            }
            if (strokeWidth > 0) {
                // Insetting by half the stroke width keeps the ring inside the dot's radius.
                canvas.drawCircle(cx, cy, mRadius - strokeWidth / 2, mStrokePaint);
            }
        }
        // Drawn last so it lies on top. Page 1 with offset 0.5 and spacing 18 puts it at startX +
        // 27, halfway between the second and third dots.
        canvas.drawCircle(startX + (mCurrentPage + mPageOffset) * spacing, cy, mRadius, mFillPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe, position is the left-hand of the two visible pages, so the offset moves
        // the dot rightwards from it.
        mCurrentPage = position;
        mPageOffset = positionOffset;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // While scrolling, onPageScrolled already places the dot; setting the page here as well
        // would make it jump before the swipe ends.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mCurrentPage = position;
            mPageOffset = 0;
            invalidate();
        }
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
