/*
 * Callbacks that deliver a received one-time password or signal a timeout.
 */
package com.brivonex.android.app.listener;

public interface OtpReceivedInterface {
    void onOtpReceived(String otp);

    void onOtpTimeout();
}
