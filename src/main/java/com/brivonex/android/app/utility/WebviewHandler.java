/*
 * Shows a web page in an overlay view that holds a WebView, a progress bar and a close button, and
 * hides it again. The constructor finds those children and sets up JavaScript. It also installs a
 * client that first offers each navigation to Utility.launchDeepLinkInWebview and otherwise lets
 * the listener decide. Both loadUrl overloads run the same deep-link check before loading and
 * showing the overlay, while hide blanks the page and turns JavaScript off. The one-argument
 * loadUrl also swaps in a client that watches for a callback URL, posts a callback event with the
 * state and code tokens it finds, and then closes the overlay.
 */
package com.brivonex.android.app.utility;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.brivonex.android.app.R;
import com.brivonex.android.base.LinkedInTSCallbackEvent;
import com.brivonex.android.io.model.LinkedInVerify;
import com.brivonex.android.v2.utils.CollectionUtil;

import java.util.HashMap;
import java.util.Map;

public class WebviewHandler {

    private final WebView mWebView;
    private final View mWebViewOverlay;
    private final WebviewActionsListener mWebviewActionsListener;
    /**
     * Set to true by a successful loadUrl and to false by hide; it is not read back from the
     * overlay's real visibility.
     */
    private boolean isVisible = false;
    /**
     * Kept so it can be applied again on each load, because hide turns JavaScript off.
     */
    private boolean isJSEnabled;
    private boolean isCrossEnabled;

    public WebviewHandler(View mIncludeView, WebviewActionsListener webviewActionsListener,
                          boolean isJSEnabled, boolean isCrossEnabled) {
        this.mWebViewOverlay = mIncludeView;
        this.isJSEnabled = isJSEnabled;
        this.isCrossEnabled = isCrossEnabled;

        // The included layout must contain the webview, progress_bar and close_webview ids; a
        // missing one gives null and fails on first use below.
        mWebView = mIncludeView.findViewById(R.id.webview);
        ProgressBar progressBar = mIncludeView.findViewById(R.id.progress_bar);
        View mCloseWebview = mIncludeView.findViewById(R.id.close_webview);
        mCloseWebview.setVisibility(isCrossEnabled ? View.VISIBLE : View.GONE);

        this.mWebviewActionsListener = webviewActionsListener;

        // Configure the webView settings
        mWebView.getSettings().setJavaScriptEnabled(isJSEnabled);
        //To show loader and custom hoook on shouldOverrideUrlLoading
        mWebView.setWebViewClient(new WebViewClientWithProgressBar(progressBar) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String trimmedUrl = url.trim();
                // A true result means the helper handled the URL as a deep link, so the overlay
                // hides and returning true stops the WebView loading it. Otherwise the listener's
                // answer decides: true cancels the load and false lets the WebView load it.
                if (!Utility.launchDeepLinkInWebview(view.getContext().getApplicationContext(), trimmedUrl)) {
                    return mWebviewActionsListener.shouldOverrideUrlLoading(trimmedUrl);
                } else {
                    hide();
                    mWebviewActionsListener.webViewHiddenOnUrlLoad();
                    return true;
                }
            }
        });

        mCloseWebview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before hide blanks the page and clears isVisible.
                mWebviewActionsListener.onWebViewCloseClicked();
                hide();
            }
        });
    }

    public void loadUrl(String url) {
        String trimmedUrl = url.trim();
        if (!Utility.launchDeepLinkInWebview(mWebView.getContext().getApplicationContext(), trimmedUrl)) {
            // These headers go only with this first request; later navigations inside the page are
            // loaded without them.
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("app_version_code", Utility.getAppVersionCode(mWebView.getContext()));
            extraHeaders.put("source", "androidApp");
            extraHeaders.put("store", "google");
            extraHeaders.put("app_version_name", Utility.getAppVersionName(mWebView.getContext()));
            extraHeaders.put("device_id", Utility.getDeviceId(mWebView.getContext()));
            // JavaScript is turned on again because hide switches it off.
            mWebView.getSettings().setJavaScriptEnabled(isJSEnabled);
            mWebView.loadUrl(trimmedUrl, extraHeaders);
            // This replaces the constructor's client, so later navigations skip the deep-link
            // check, the listener and the progress bar. It stays installed for later calls to
            // either overload.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The URL is loaded in the same view, and returning true keeps the WebView
                    // from loading it a second time.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // The LinkedIn callback page carries the state and code tokens
                    if (url.startsWith("https://app.dating.example/api/v2/auth/linkedin/callback")) {
                        Uri uri = Uri.parse(url);
                        String stateToken = uri.getQueryParameter(LinkedInVerify.STATE_PARAM);
                        String codeToken = uri.getQueryParameter(LinkedInVerify.CODE_PARAM);
                        // Both query parameters must be non-empty; a callback URL with only a code
                        // gives an event that asks for no token check.
                        boolean hasToken = !CollectionUtil.isEmptyValue(stateToken) && !CollectionUtil.isEmptyValue(codeToken);

                        if (hasToken) {
                            LinkedInTSCallbackEvent event = new LinkedInTSCallbackEvent();
                            event.setCodeToken(codeToken);
                            event.setStateToken(stateToken);
                            event.setShouldVerifyToken(true);
                            event.setEventValues(Boolean.TRUE);
                            event.postEvent();
                        } else {
                            LinkedInTSCallbackEvent event = new LinkedInTSCallbackEvent();
                            event.setShouldVerifyToken(false);
                            event.setEventValues(Boolean.TRUE);
                            event.postEvent();
                        }
                        // Closes the same way as the close button: the listener first, then hide.
                        mWebviewActionsListener.onWebViewCloseClicked();
                        hide();
                    }
                }
            });
            mWebViewOverlay.setVisibility(View.VISIBLE);
            isVisible = true;
        } else {
            hide();
        }
    }

    /**
     * The caller's headers are used as given, and whichever client is installed stays in place.
     */
    public void loadUrl(String url, Map<String, String> headers) {
        String trimmedUrl = url.trim();
        if (!Utility.launchDeepLinkInWebview(mWebView.getContext().getApplicationContext(), trimmedUrl)) {
            mWebView.getSettings().setJavaScriptEnabled(isJSEnabled);
            mWebView.loadUrl(trimmedUrl, headers);
            mWebViewOverlay.setVisibility(View.VISIBLE);
            isVisible = true;
        } else {
            hide();
        }
    }

    public void hide() {
        mWebViewOverlay.setVisibility(View.GONE);
        // JavaScript is turned off and about:blank is loaded so the hidden page stops running; the
        // next load turns JavaScript on again from isJSEnabled.
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.loadUrl("about:blank");
        isVisible = false;
    }

    public interface WebviewActionsListener {
        void onWebViewCloseClicked();

        /**
         * Returning true keeps the WebView from loading the URL; false lets it load.
         */
        boolean shouldOverrideUrlLoading(String url);

        void webViewHiddenOnUrlLoad();
    }

    public boolean isVisible() {
        return isVisible;
    }
}
