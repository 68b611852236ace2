/*
 * Listens for the SMS Retriever result broadcast and forwards either an extracted code or a
 * timeout to one OtpReceivedInterface. That listener must be set with setOnOtpListeners before the
 * broadcast arrives, or the result is dropped.
 */
package com.brivonex.android.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.brivonex.android.app.listener.OtpReceivedInterface;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast started after an OTP request and hands the 4-digit code
 * found in the message (or the timeout) to the registered listener.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {
    /**
     * Matches exactly four digits that do not touch other digits: in "Code 5821, ref 99" it finds
     * 5821, while 123456 gives no match.
     */
    private static final Pattern OTP = Pattern.compile("(?<!\\d)(\\d{4})(?!\\d)");
    private OtpReceivedInterface otpReceivedInterface;

    public void setOnOtpListeners(OtpReceivedInterface otpReceivedInterface) {
        this.otpReceivedInterface = otpReceivedInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (otpReceivedInterface == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) return;
        Bundle extras = intent.getExtras();
        Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) return;
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
            Matcher matcher = OTP.matcher(message == null ? "" : message);
            // Only the first match is sent; a message with no such code calls neither listener
            // method.
            if (matcher.find()) otpReceivedInterface.onOtpReceived(matcher.group(1));
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            // Status codes other than SUCCESS and TIMEOUT are ignored.
            otpReceivedInterface.onOtpTimeout();
        }
    }
}
