/*
 * Animates floating hearts: each startAnimation call adds a fresh heart image at the bottom centre
 * and drives it with a view property animation that removes the view when it ends, so several
 * hearts can be in flight at once.
 */
package com.brivonex.android.app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brivonex.android.app.R;

import java.util.Random;

/**
 * Floating hearts over a live stream: each startAnimation() sends one heart up from the bottom
 * centre, drifting sideways and fading out.
 */
public class HeartsView extends FrameLayout {
    private final Random mRandom = new Random();

    public HeartsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.ic_heart);
        // 32 dp in pixels, e.g. 96 px at density 3.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        addView(heart, new LayoutParams(size, size, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
        // The heart rises to the top edge, or at least five sizes high; with height 0 and size 96
        // it rises 480 px.
        float rise = Math.max(getHeight(), size * 6) - size;
        // Sideways drift is random within 1.5 sizes either way, and each heart lasts 2000 to 2999
        // ms.
        heart.animate()
                .translationY(-rise)
                .translationX((mRandom.nextFloat() - 0.5f) * size * 3)
                .alpha(0f)
                .setDuration(2000 + mRandom.nextInt(1000))
                .withEndAction(() -> removeView(heart))
                .start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A wrap_content height still leaves the hearts room to rise.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int minHeight = (int) (200 * getResources().getDisplayMetrics().density);
            setMeasuredDimension(getMeasuredWidth(), resolveSize(Math.max(getMeasuredHeight(), minHeight), heightMeasureSpec));
        }
    }
}
