/*
 * Keeps countdown state for a timer; stop clears the running flag, drops the callback and cancels
 * any scheduled tasks.
 */
package com.brivonex.android.app.utility;

import java.util.Timer;

public class SparkTimer {

    private long mElapsedTimeInSeconds;
    private long mTimeLeftInSeconds;
    private Timer mTimer;
    private long mTimeout;
    private SparkTimerInterface mSparkTimerInterface;
    private boolean isTaskRunning = false;

    public int getElapsedTimeWrtStartTime() {
        // The timeout is divided by 1000, then time left is subtracted and extra elapsed time
        // added, for example 30000, 10 left and 0 elapsed gives 20.
        return (int) ((mTimeout / 1000 - mTimeLeftInSeconds + mElapsedTimeInSeconds));
    }

    public void stop() {
        isTaskRunning = false;
        mSparkTimerInterface = null;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
        }
    }

    public interface SparkTimerInterface {
    }
}
