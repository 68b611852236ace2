/*
 * mTick runs on the view's UI thread: it works out the seconds since mStartTime, shows them,
 * reports them and posts itself again one second later. That loop continues until stopTimer
 * removes the pending tick, and startTimer resets the start time and begins a fresh loop.
 */
package com.brivonex.android.app.views.gocoder;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Running time of a broadcast, shown as MM:SS (H:MM:SS past an hour) and refreshed every second;
 * each refresh is reported to the listener with the seconds elapsed.
 */
public class TimerView extends TextView {

    public interface OnTimerViewUpdatedInterface {
        void onTimeViewRefreshed(int seconds);
    }

    private OnTimerViewUpdatedInterface mListener;
    private long mStartTime;
    private boolean mRunning;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // elapsedRealtime is monotonic, so changing the wall clock does not affect the count.
            // E.g. 125 s shows 02:05, and 3725 s shows 1:02:05.
            int seconds = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
            setText(seconds >= 3600
                    ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                    : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            if (mListener != null) {
                mListener.onTimeViewRefreshed(seconds);
            }
            postDelayed(this, 1000);
        }
    };

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTimerViewUpdatedInterface(OnTimerViewUpdatedInterface listener) {
        mListener = listener;
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void startTimer() {
        // Stopping first keeps a second start from leaving two ticks posted.
        stopTimer();
        mRunning = true;
        mStartTime = SystemClock.elapsedRealtime();
        // The first tick runs as soon as the queue reaches it, showing 00:00.
        post(mTick);
    }

    public void stopTimer() {
        mRunning = false;
        // Removing the pending tick ends the loop; the text keeps its last value.
        removeCallbacks(mTick);
    }
}
