/*
 * Load success or failure callbacks, each given the long time at which loading began.
 */
package com.brivonex.android.app.listener;

public interface OnDataLoadedInterface {

    void onLoadSuccess(long loadingStartTime);

    void onLoadFailure(Exception ex, long loadingStartTime);

}
