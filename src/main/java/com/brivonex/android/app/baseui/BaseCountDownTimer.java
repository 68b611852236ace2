package com.brivonex.android.app.baseui;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down in a text view once a second as hh:mm:ss, and shows finishText when the time is up.
 * A timer passed in is cancelled first, so one view never runs two countdowns.
 */
public class BaseCountDownTimer {

    public static CountDownTimer startCountDownTimer(CountDownTimer previous, long millis, final TextView textView, final String finishText) {
        if (previous != null) previous.cancel();
        return new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                textView.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                textView.setText(finishText);
            }
        }.start();
    }

    public static CountDownTimer startCountDownTimer(CountDownTimer previous, int millis, TextView textView, String finishText) {
        return startCountDownTimer(previous, (long) millis, textView, finishText);
    }
}
