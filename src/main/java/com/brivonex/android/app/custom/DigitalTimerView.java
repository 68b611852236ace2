package com.brivonex.android.app.custom;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A countdown shown as a digital clock: HH:MM:SS when it ticks every second, HH:MM when it ticks
 * less often.
 */
public class DigitalTimerView extends TextView {
    private CountDownTimer mTimer;

    public DigitalTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts down from seconds, refreshing every intervalMs. A new call replaces a running countdown. */
    public void startTimer(int seconds, final int intervalMs) {
        stopTimer();
        show(Math.max(0, seconds) * 1000L, intervalMs);
        mTimer = new CountDownTimer(Math.max(0, seconds) * 1000L, intervalMs) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished, intervalMs);
            }

            @Override
            public void onFinish() {
                show(0, intervalMs);
            }
        }.start();
    }

    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void show(long millis, int intervalMs) {
        long s = millis / 1000;
        setText(intervalMs < 60000
                ? String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 3600, s / 60 % 60));
    }
}
