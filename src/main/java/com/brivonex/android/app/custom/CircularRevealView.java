package com.brivonex.android.app.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * A plain colour layer that appears as a circle growing from a point, and disappears as a circle
 * shrinking back to it.
 */
public class CircularRevealView extends View {

    public CircularRevealView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills with color and grows the circle at (x, y) from startRadius to endRadius. */
    public void reveal(int x, int y, int color, int startRadius, long duration, int endRadius,
                       Animator.AnimatorListener listener) {
        if (color != 0) {
            setBackgroundColor(color);
        }
        setVisibility(VISIBLE);
        Animator animator = ViewAnimationUtils.createCircularReveal(this, x, y, startRadius, endRadius);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /** Shrinks the circle at (x, y) from startRadius to endRadius, then hides the layer. */
    public void hide(int x, int y, int color, int endRadius, long duration, int startRadius,
                     Animator.AnimatorListener listener) {
        if (color != 0) {
            setBackgroundColor(color);
        }
        Animator animator = ViewAnimationUtils.createCircularReveal(this, x, y, startRadius, endRadius);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(INVISIBLE);
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
