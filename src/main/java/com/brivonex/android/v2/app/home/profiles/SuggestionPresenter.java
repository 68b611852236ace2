/*
 * Exposes the static strings BROWSER and WEBVIEW, and declares itself a SimpleOnPageChangeListener
 * with no methods of its own.
 */
package com.brivonex.android.v2.app.home.profiles;

import com.brivonex.android.v2.app.commons.SimpleOnPageChangeListener;

public class SuggestionPresenter implements SimpleOnPageChangeListener {
    public static String BROWSER = "browser";
    public static String WEBVIEW = "webview";
}
