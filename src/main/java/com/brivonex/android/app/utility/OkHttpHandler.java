/*
 * Sends GET and POST requests: GET parameters go into the query and POST parameters into a form
 * body, with entries holding a null key or value dropped. Two shared clients, one retrying on
 * connection failure and one not, are built lazily. Both use the Backend interceptor, 30-second
 * timeouts and a cookie jar that stores received cookies in preferences. Asynchronous responses
 * are parsed as JSON on OkHttp's thread and passed to the handler on the main thread. The
 * synchronous GET returns the raw body.
 */
package com.brivonex.android.app.utility;

import com.brivonex.android.io.http.Backend;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.GetHttpRequestParams;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** HTTP calls of the legacy screens: form/query parameters, common headers, session cookies. */
public final class OkHttpHandler {
    /**
     * Cookies are stored by name alone, so a later cookie with the same name replaces the earlier
     * one whatever its host.
     */
    private static final String COOKIE_PREFS = "OkHttpCookies";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient sClient, sRetryClient;
    /**
     * Set by the first client() call; the cookie jar needs it because OkHttp passes it no context.
     */
    private static Context sAppContext;

    public enum NET_TIMEOUT {
        /**
         * Timeouts in seconds.
         */
        SHORT(15), NORMAL(30), LONG(60);
        private final int seconds;

        NET_TIMEOUT(int seconds) {
            this.seconds = seconds;
        }

        public int value() {
            return seconds;
        }
    }

    private OkHttpHandler() {
    }

    /** Received cookies are kept in prefs; GetHttpRequestParams sends PHPSESSID back as a header. */
    private static final CookieJar COOKIE_JAR = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Cookies that arrive before any client() call, for example on a client built only
            // from getOkHttpBuilder, are not stored.
            if (sAppContext == null) return;
            SharedPreferences.Editor e = prefs(sAppContext).edit();
            // Only the name and value are kept; domain, path and expiry are dropped. A Set-Cookie
            // of PHPSESSID=abc stores PHPSESSID as abc.
            for (Cookie c : cookies) e.putString(c.name(), c.value());
            e.apply();
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            // OkHttp attaches no cookies itself.
            return Collections.emptyList();
        }
    };

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
    }

    public static String getCookieByName(Context context, String name) {
        // Returns "" when no cookie of that name was stored.
        return prefs(context).getString(name, "");
    }

    public static void clearAllCookies(Context context) {
        prefs(context).edit().clear().apply();
    }

    public static OkHttpClient.Builder getOkHttpBuilder(int connectTimeout, int readTimeout, int writeTimeout,
                                                        boolean retryOnConnectionFailure) {
        return new OkHttpClient.Builder().addInterceptor(Backend.interceptor()).connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS).writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(retryOnConnectionFailure).cookieJar(COOKIE_JAR);
    }

    /**
     * Synchronized so that calls racing on first use build at most one client of each kind.
     */
    private static synchronized OkHttpClient client(Context context, boolean retry) {
        if (sAppContext == null) sAppContext = context.getApplicationContext();
        int t = NET_TIMEOUT.NORMAL.value();
        if (retry) {
            if (sRetryClient == null) sRetryClient = getOkHttpBuilder(t, t, t, true).build();
            return sRetryClient;
        }
        if (sClient == null) sClient = getOkHttpBuilder(t, t, t, false).build();
        return sClient;
    }

    private static Request getRequest(Context context, String url, Map<String, String> params) {
        // HttpUrl.get throws IllegalArgumentException on a malformed url, on the caller's thread.
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (p.getKey() != null && p.getValue() != null) b.addQueryParameter(p.getKey(), p.getValue());
            }
        }
        // Header values come from GetHttpRequestParams, which includes the session cookie.
        return new Request.Builder().url(b.build()).headers(Headers.of(GetHttpRequestParams.getHeaders(context))).get().build();
    }

    public static void httpGet(Context context, String url, CustomOkHttpResponseHandler handler) {
        httpGet(context, url, null, handler);
    }

    public static void httpGet(Context context, String url, Map<String, String> params, CustomOkHttpResponseHandler handler) {
        enqueue(context, getRequest(context, url, params), handler, false);
    }

    public static void httpPost(Context context, String url, CustomOkHttpResponseHandler handler) {
        httpPost(context, url, null, handler, false);
    }

    public static void httpPost(Context context, String url, Map<String, String> params, CustomOkHttpResponseHandler handler) {
        httpPost(context, url, params, handler, false);
    }

    /**
     * The retry flag chooses which shared client sends the request.
     */
    public static void httpPost(Context context, String url, Map<String, String> params, CustomOkHttpResponseHandler handler,
                                boolean retryOnConnectionFailure) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (p.getKey() != null && p.getValue() != null) body.add(p.getKey(), p.getValue());
            }
        }
        Request request = new Request.Builder().url(url).headers(Headers.of(GetHttpRequestParams.getHeaders(context)))
                .post(body.build()).build();
        enqueue(context, request, handler, retryOnConnectionFailure);
    }

    private static void enqueue(Context context, Request request, final CustomOkHttpResponseHandler handler, boolean retry) {
        // Runs on the caller's thread before the call is sent, so it always comes before the
        // delivery that is posted later.
        if (handler != null) handler.onRequestStarted();
        client(context, retry).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (handler != null) MAIN.post(() -> handler.deliverFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object json;
                try {
                    // The body is read in full. An empty body makes nextValue throw, which ends up
                    // as a failure.
                    String body = response.body() == null ? "" : response.body().string();
                    json = new JSONTokener(body).nextValue();
                    // The HTTP status is not checked: any object or array body counts as success.
                    // Anything else, such as a bare number, fails with the status in the message.
                    if (!(json instanceof JSONObject) && !(json instanceof JSONArray)) {
                        throw new JSONException("HTTP " + response.code() + ": not JSON");
                    }
                } catch (IOException | JSONException e) {
                    if (handler != null) MAIN.post(() -> handler.deliverFailure(e));
                    return;
                } finally {
                    // Closes the response on every path, including after an error.
                    response.close();
                }
                // json is set here, because every error path has already returned.
                if (handler != null) MAIN.post(() -> handler.deliverSuccess(json));
            }
        });
    }

    /** Blocking GET; returns the body, or null on failure. Must not run on the main thread. */
    public static String httpGetSynchronous(Context context, String url, Map<String, String> params) {
        // The response is closed by try-with-resources. Bodies of non-2xx responses are returned
        // like any other.
        try (Response response = client(context, false).newCall(getRequest(context, url, params)).execute()) {
            return response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            // Only an IOException becomes null; a malformed url still throws.
            return null;
        }
    }

    public static String httpGetSynchronous(Context context, String url, Map<String, String> params,
                                            String activity, String event) {
        // The measured time covers the whole blocking call, failures included, and a null result
        // is recorded as "fail".
        long start = System.currentTimeMillis();
        String result = httpGetSynchronous(context, url, params);
        BrivoNexTrackEvent.trackEvent(context, activity, event, System.currentTimeMillis() - start,
                result == null ? "fail" : "success", null);
        return result;
    }
}
