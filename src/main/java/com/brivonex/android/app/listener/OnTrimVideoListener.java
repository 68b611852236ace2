/*
 * Trim outcomes: a result Uri on success, a cancel notice, or an error notice.
 */
package com.brivonex.android.app.listener;

import android.net.Uri;

public interface OnTrimVideoListener {
    void getResult(final Uri uri);
    void cancelAction();
    void errorOnTrim();
}
