package com.brivonex.android.app.utility;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Shows the ProgressBar only while a page loads. A null bar is accepted, and then every callback
 * leaves the bar alone.
 */
public class WebViewClientWithProgressBar extends WebViewClient {

    /**
     * Keep a reference to the progress bar widget.
     */
    private final ProgressBar progress;

    /**
     * Initialize the {@link ProgressBar}
     *
     * @param prg {@link ProgressBar} that is going to be shown and updated on certain events of
     *        the {@link WebView} to indicate to the user the loading activity.
     */
    public WebViewClientWithProgressBar(ProgressBar prg) {
        progress = prg;
        // Make sure the bar is not shown.
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Once the page is loaded, remove the progress bar widget.
        if (progress != null) {
            progress.setVisibility(View.GONE);
            progress.setProgress(100);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Once a page is started, show the progress bar, ad update in right state.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
            // The bar is reset to 0 on each start and nothing here sets values in between, so it
            // jumps from 0 to 100.
            progress.setProgress(0);
        }
        super.onPageStarted(view, url, favicon);
    }

}
