package com.brivonex.android.app.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Hands back a link for sharing. The goo.gl shortening service it was made for no longer exists,
 * so the link is given back in full, on the main thread.
 */
public class GooGlUrlShortner {

    public interface GooGlUrlShortnerInterface {
        void onComplete(String longUrl);
    }

    public GooGlUrlShortner(Context context, final GooGlUrlShortnerInterface listener, final String longUrl) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(longUrl));
    }
}
