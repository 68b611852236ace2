package com.brivonex.android.v2.analytics;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.utility.Utility;

public class Analytics {

    private AppEventsLogger appEventsLogger;

    /**
     * Each call builds a new instance with its own logger; synchronized only guards this factory
     * method, not the logger.
     */
    public static synchronized Analytics newInstance(Context context) {
        return new Analytics(context);
    }

    private Analytics(Context context) {
        appEventsLogger = AppEventsLogger.newLogger(context);
    }

    /**
     * Logs an event through the Facebook app events logger, tagged with the given page name.
     *
     * @param eventName
     * @param eventData page name
     */
    public void logEvent(String eventName, String eventData) {
        logEvent(eventName, eventData, new Bundle());
    }


    public void logEvent(String eventName, String eventData, Bundle bundle) {

        // A null bundle is replaced so the page name can still be attached.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Overwrites any "Page Name" value already in the caller's bundle.
        bundle.putString("Page Name", eventData);
        appEventsLogger.logEvent(eventName, bundle);

    }

    public void logFacebookEvent(String eventName) {
        appEventsLogger.logEvent(eventName);
    }

    // Fetches the advertising id off the main thread and reports it to the server; failures are ignored.
    public void setAdvertisingId() {
        new Thread(() -> {
            try {
                // Any exception here, including a failed lookup, ends the thread without reporting
                // anything.
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(BrivoNexApplication.getInstance());
                Utility.sendAdvertisingIdToServer(info.getId(), BrivoNexApplication.getInstance());
            } catch (Exception e) {
            }
        }).start();
    }

}
