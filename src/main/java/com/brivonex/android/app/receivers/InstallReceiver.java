/*
 * Reads the referrer extra from the received broadcast. When Utility.isSet accepts it, the
 * receiver sends the referrer to the server and then posts an InstallReferrerEvent with the same
 * value on the event bus.
 */
package com.brivonex.android.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivonex.android.app.bus.InstallReferrerEvent;
import com.brivonex.android.app.utility.Utility;

public class InstallReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (Utility.isSet(referrer)) {
            Utility.sendInstallReferrerRequestToServer(referrer, context);
            Utility.fireBusEvent(context, true, new InstallReferrerEvent(referrer));
        }
    }
}
