package com.brivonex.android.app.custom;

import android.app.Activity;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;

/**
 * A damped spring: overshoots, swings back a little less each time and settles at 1.
 */
public class BounceAnimationInterpolator implements Interpolator {
    private final double mAmplitude;
    private final double mFrequency;

    public BounceAnimationInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }

    /** Grows the view from nothing with a bounce, after delayMs. Nothing runs once the activity is gone. */
    public static void showBounceAnimationWithDelay(Activity activity, View view, long delayMs) {
        if (activity == null || activity.isFinishing() || view == null) {
            return;
        }
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setStartOffset(delayMs);
        animation.setInterpolator(new BounceAnimationInterpolator(0.2, 20));
        view.startAnimation(animation);
    }
}
