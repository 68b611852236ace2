/*
 * Completion callback that delivers a File, its Uri and the HttpRequestType purpose it was
 * obtained for.
 */
package com.brivonex.android.app.listener;

import android.net.Uri;

import com.brivonex.android.app.json.Constants;

import java.io.File;

public interface GetFileCallback {
    void onGetFileComplete(File file, Uri uri, Constants.HttpRequestType purpose);
}
