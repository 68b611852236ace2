// Stand-in for the Singular attribution SDK (com.singular.sdk:singular_sdk, not served): an attribution service, so nothing is sent and every call answers false.
package com.singular.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SingularInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {}
}
