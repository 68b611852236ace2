package com.brivonex.android.app.utility;

import com.brivonex.android.app.BrivoNexApplication;

import java.util.List;

/**
 * Reports ad clicks and impressions by calling the tracking urls the ad came with. The answers
 * are not read.
 */
public class AdsTrackingHandler {

    public static void callUrls(List<String> urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            if (Utility.isSet(url)) {
                OkHttpHandler.httpGet(BrivoNexApplication.getInstance(), url, null);
            }
        }
    }
}
