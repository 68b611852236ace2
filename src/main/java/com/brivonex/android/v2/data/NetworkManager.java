/*
 * Builds request headers from AppState and sends GET requests through the application's Volley
 * queue. getAuthorizedHeaders starts from getHeaders and adds the token. get sends whichever map
 * the caller passes, so the caller decides whether a request is authorized. Parsed responses go to
 * the listener, and failures become a NetworkError holding ErrorHelper's message. Requests carry a
 * tag so cancelRequest can drop every pending request with that tag.
 */
package com.brivonex.android.v2.data;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.http.rest.requests.BasicJsonRequest;
import com.brivonex.android.v2.models.AppState;
import com.brivonex.android.v2.models.NetworkError;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.LocaleManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley requests of the v2 code: the common device headers, the authorized variant with the
 * user's token, tagged GET requests parsed with Gson, and cancelling by tag.
 */
public class NetworkManager {
    private final BrivoNexApplication app;

    private NetworkManager(BrivoNexApplication app) {
        this.app = app;
    }

    public static NetworkManager newInstance(Context context) {
        // Keeps only the application context; the cast requires it to be a BrivoNexApplication.
        return new NetworkManager((BrivoNexApplication) context.getApplicationContext());
    }

    /** Device and app headers sent with every call. */
    public Map<String, String> getHeaders() {
        // A fresh map is built on each call from the current state, so callers can add entries
        // without touching other requests' headers.
        AppState state = app.getAppState();
        Map<String, String> headers = new HashMap<>();
        headers.put("accept", "application/json");
        headers.put("country", state.getCountryCode());
        headers.put("device_id", state.getDeviceId());
        headers.put("app_version_code", state.getAPKVersionCode());
        headers.put("app_version_name", state.getAPKVersionName());
        headers.put("os", state.getOSName());
        // The SDK level number, such as "33", not the release name.
        headers.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        headers.put("app_store", state.getAppStore());
        headers.put("device_brand", state.getDeviceBrand());
        headers.put("device_model", state.getDeviceModel());
        headers.put("screen_size", state.getScreenHeightWidth());
        // The language chosen in the app, which can differ from the device's system language sent
        // on the next line.
        headers.put("Accept-Language", LocaleManager.getLanguagePref(app));
        headers.put("System-Language", Resources.getSystem().getConfiguration().locale.getLanguage());
        return headers;
    }

    /** getHeaders plus the "token" header when the user is logged in with a non-empty token. */
    public Map<String, String> getAuthorizedHeaders() {
        Map<String, String> headers = getHeaders();
        User user = app.getAppState().getUser();
        // With no user, a logged-out user or an empty token, the plain device headers are
        // returned.
        if (user != null && user.isUserLoggedIn() && user.apiTokenIsNotEmpty()) {
            headers.put("token", user.getApiToken());
        }
        return headers;
    }

    /** GET url, parse the body as classType and report to listener; tag allows cancelRequest. */
    public <T> void get(String url, Map<String, String> headers,
                        final NetworkInteractionListener<T> listener, Class<T> classType,
                        boolean shouldCache, String tag) {
        BasicJsonRequest<T> request = new BasicJsonRequest<>(Request.Method.GET, url, classType,
                null, new ModelListener<T>() {
            @Override
            public void onResponse(T response) {
                // With a null listener the request still runs and its result is dropped.
                if (listener != null) listener.onSuccess(response);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) listener.onFail(new NetworkError(ErrorHelper.getMsg(error)));
            }
        });
        request.setHeaders(headers);
        request.setShouldCache(shouldCache);
        request.setTag(tag);
        app.addHttpRequest(request);
    }

    public void cancelRequest(String tag) {
        // Volley delivers no response or error to the listener of a cancelled request.
        app.getRequestQueue().cancelAll(tag);
    }
}
