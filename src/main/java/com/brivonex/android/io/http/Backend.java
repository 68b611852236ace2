package com.brivonex.android.io.http;

import java.net.URI;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The one setting that points the app's backend at another server: the system property
 * {@code brivonex.backend} (for example {@code http://127.0.0.1:18080}). When it is set, a request to a
 * backend host, {@code https://HOST/PATH?QUERY}, goes to {@code BACKEND/HOST/PATH?QUERY}, and the
 * socket.io connections go to {@code BACKEND}. When it is not set, every URL stays as the code gives it.
 */
public final class Backend {
    public static final String PROPERTY = "brivonex.backend";

    private Backend() {
    }

    public static String base() {
        String base = System.getProperty(PROPERTY);
        return base == null || base.isEmpty() ? null : base.replaceAll("/+$", "");
    }

    private static boolean isBackendHost(String host) {
        return host != null && (host.endsWith(".example") || host.startsWith("203.0.113."));
    }

    public static String rewrite(String url) {
        String base = base();
        if (base == null || url == null) return url;
        URI uri;
        try {
            uri = URI.create(url);
        } catch (IllegalArgumentException e) {
            return url;
        }
        if (!isBackendHost(uri.getHost())) return url;
        String rest = url.substring(url.indexOf(uri.getRawAuthority()) + uri.getRawAuthority().length());
        return base + "/" + uri.getHost() + (rest.startsWith("/") ? rest : "/" + rest);
    }

    /** The socket.io address: every backend host and fixed socket address goes to the backend's root. */
    public static String socketUrl(String url) {
        String base = base();
        return base == null ? url : base;
    }

    public static Interceptor interceptor() {
        return chain -> {
            String url = chain.request().url().toString();
            String target = rewrite(url);
            if (target.equals(url)) return chain.proceed(chain.request());
            return chain.proceed(chain.request().newBuilder().url(HttpUrl.get(target)).build());
        };
    }
}
