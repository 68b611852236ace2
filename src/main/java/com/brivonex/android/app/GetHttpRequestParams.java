/*
 * Builds a fresh header map for each HTTP request. It holds the session cookie, client and device
 * details, the API token when logged in, and the app and system languages. It reads app state
 * through BrivoNexApplication.getInstance, so it must be called after the application's onCreate.
 */
package com.brivonex.android.app;

import android.content.Context;
import android.content.res.Resources;

import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.v2.utils.LocaleManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the common HTTP request headers
 */

public class GetHttpRequestParams {


    public static Map<String, String> getHeaders(Context context) {

        String cookie = "PHPSESSID=" + OkHttpHandler.getCookieByName(context, "PHPSESSID");
        Map<String, String> headers = new HashMap<String, String>();

        headers.put("login_mobile", "true");
        headers.put("Cookie", cookie);
        headers.put("source", "androidApp");

        headers.put("store", "google");
        headers.put("app_version_code", Utility.getAppVersionCode(context));
        headers.put("app_version_name", Utility.getAppVersionName(context));
        headers.put("app_store", getApp().getAppState().getAppStore());
        headers.put("device_brand", getApp().getAppState().getDeviceBrand());
        headers.put("device_model", getApp().getAppState().getDeviceModel());
        headers.put("screen_size", getApp().getAppState().getScreenHeightWidth());

        // The token is added only for a logged-in user whose token is non-empty.
        if (getApp().getAppState().getUser().isUserLoggedIn() && getApp().getAppState().getUser().apiTokenIsNotEmpty()) {
            headers.put("token", getApp().getAppState().getUser().getApiToken());
        }

        // Accept-Language holds the app's chosen language. System-Language, from
        // Resources.getSystem, holds the device language even when the app overrides it.
        headers.put("Accept-Language", LocaleManager.getLanguagePref(getApp().getApplicationContext()));
        headers.put("System-Language", Resources.getSystem().getConfiguration().locale.getLanguage());

        return headers;
    }


    private static BrivoNexApplication getApp() {
        return BrivoNexApplication.getInstance();
    }

}
