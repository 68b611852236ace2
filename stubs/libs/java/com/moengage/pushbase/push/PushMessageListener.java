// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.pushbase.push;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class PushMessageListener {
    public void onNotificationReceived(Context context, Bundle payload) {}

    public void onNotificationCleared(Context context, Bundle payload) {}

    public void handleCustomAction(Context context, String payload) {}

    public void onNotificationClick(Activity activity, Bundle payload) {}
}
