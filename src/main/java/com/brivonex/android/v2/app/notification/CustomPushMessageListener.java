/*
 * Hooks into MoEngage push callbacks: each override first runs the base listener's behaviour and
 * then writes a debug log of the bundle or action string. On a notification click it also reports
 * the click to MoEngage with the intent of the activity that was opened.
 */
package com.brivonex.android.v2.app.notification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.moengage.pushbase.MoEPushHelper;
import com.moengage.pushbase.push.PushMessageListener;
import com.brivonex.android.debug.Logr;

public class CustomPushMessageListener extends PushMessageListener {
    public static String TAG = "CustomPushMessageListener";

    @Override
    public void onNotificationReceived(Context context, Bundle bundle) {
        super.onNotificationReceived(context, bundle);
        // The bundle must not be null here, since toString is called on it just for the log line.
        Logr.d(TAG, "onNotificationReceived: " + bundle.toString());
    }

    @Override
    public void onNotificationCleared(Context context, Bundle bundle) {
        super.onNotificationCleared(context, bundle);
        Logr.d(TAG, "onNotificationCleared: " + bundle.toString());
    }

    @Override
    public void handleCustomAction(Context context, String s) {
        super.handleCustomAction(context, s);
        Logr.d(TAG, "handleCustomAction: " + s);
    }

    @Override
    public void onNotificationClick(Activity activity, Bundle bundle) {
        super.onNotificationClick(activity, bundle);
        Logr.d(TAG, "onNotificationClick: " + bundle.toString());
        Logr.d(TAG, "intentdata: " + activity.getIntent());
        // The context passed to MoEngage comes from the Facebook SDK's application context rather
        // than from the activity given to this callback.
        MoEPushHelper.getInstance().logNotificationClick(FacebookSdk.getApplicationContext(), activity.getIntent());
    }
}
