/*
 * Broadcast receiver that passes each broadcast it receives, unchanged, to a new Singular SDK
 * install receiver instance.
 */
package com.brivonex.android.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.singular.sdk.SingularInstallReceiver;

public class CustomInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new SingularInstallReceiver().onReceive(context, intent);
    }
}
