/*
 * A clickable span of chat text that keeps one address and, on tap, hands it to the activity
 * helper's web view launcher using the tapped view's context; taps on any other scheme do nothing.
 */
package com.brivonex.android.v4.chat.util;

import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.URLUtil;

import com.brivonex.android.app.utility.ActivityHandler;

public class ChatURLSpan extends ClickableSpan {

    private String mUrl;

    public ChatURLSpan(String url) {
        mUrl = url;
    }

    @Override
    public void onClick(View widget) {
        // Only web links are opened, in the in-app web view
        if (URLUtil.isHttpUrl(mUrl) || URLUtil.isHttpsUrl(mUrl)) {
            ActivityHandler.startWebViewUrlActivity(widget.getContext(), mUrl, mUrl);
        }
    }
}
