/*
 * Draws one mark per entry of a per-page type list for a ViewPager, with the current page's mark
 * highlighted. setViewPager supplies the map from type to pictures and the list of page types,
 * reads the current page and registers the view as the pager's listener. onPageSelected is the
 * only callback that changes state, so the highlight jumps on selection instead of following the
 * swipe. Each mark is a circle in its type's background colour with the normal or filled drawable
 * drawn over the same square.
 */
package com.brivonex.android.app.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A row of page marks for a ViewPager where each page has its own kind of mark (a dot for a photo,
 * a camera for a video): the kind's normal picture for other pages, its filled picture for the
 * current one, each on a round patch of the kind's background colour.
 */
public class CirclePageIndicator2 extends View implements ViewPager.OnPageChangeListener {

    public enum ITEM_TYPE {CIRCLE, CAMERA}

    /** The background colour and the normal and filled pictures of one kind of mark (resource ids). */
    public static class ItemTypeModal {
        final int backgroundColorId;
        final int normalDrawableId;
        final int filledDrawableId;

        public ItemTypeModal(int backgroundColorId, int normalDrawableId, int filledDrawableId) {
            this.backgroundColorId = backgroundColorId;
            this.normalDrawableId = normalDrawableId;
            this.filledDrawableId = filledDrawableId;
        }
    }

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each mark is 10dp square with 6dp between marks, both truncated to whole pixels.
     */
    private final int mItemSize;
    private final int mSpacing;
    /**
     * Empty defaults let the view measure and draw nothing before setViewPager is called.
     */
    private Map<ITEM_TYPE, ItemTypeModal> mTypes = new HashMap<>();
    private List<ITEM_TYPE> mItems = new ArrayList<>();
    private int mCurrentPage;

    public CirclePageIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemSize = (int) (10 * density);
        mSpacing = (int) (6 * density);
    }

    public void setViewPager(ViewPager viewPager, HashMap<ITEM_TYPE, ItemTypeModal> types, ArrayList<ITEM_TYPE> items) {
        mTypes = types;
        // The caller's map and list are kept as passed, not copied, so later changes to them
        // appear on the next redraw.
        mItems = items;
        mCurrentPage = viewPager.getCurrentItem();
        // Removing first means a repeat call with the same pager leaves exactly one registration.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = mItems.size();
        // At density 2 with 3 items: 3 * 20 + 2 * 12 = 84 pixels plus padding.
        int width = getPaddingLeft() + getPaddingRight() + count * mItemSize + Math.max(0, count - 1) * mSpacing;
        int height = getPaddingTop() + getPaddingBottom() + mItemSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mItems.size();
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centres the row using integer division, so an odd leftover pixel goes to the right side.
        int left = getPaddingLeft() + (available - count * mItemSize - Math.max(0, count - 1) * mSpacing) / 2;
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - mItemSize) / 2;
        for (int i = 0; i < count; i++, left += mItemSize + mSpacing) {
            ItemTypeModal type = mTypes.get(mItems.get(i));
            // A type missing from the map leaves a blank gap, because the loop's update still
            // advances left.
            if (type == null) {
                continue;
            }
            // The colour and the drawable are both resolved from resources on every draw.
            mBackgroundPaint.setColor(ContextCompat.getColor(getContext(), type.backgroundColorId));
            canvas.drawCircle(left + mItemSize / 2f, top + mItemSize / 2f, mItemSize / 2f, mBackgroundPaint);
            // Only the mark whose index equals mCurrentPage gets its filled picture.
            Drawable drawable = ContextCompat.getDrawable(getContext(), i == mCurrentPage ? type.filledDrawableId : type.normalDrawableId);
            if (drawable != null) {
                drawable.setBounds(left, top, left + mItemSize, top + mItemSize);
                drawable.draw(canvas);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
