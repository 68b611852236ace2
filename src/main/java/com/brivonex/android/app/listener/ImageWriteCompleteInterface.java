/*
 * Success or failure callbacks for an image write, each also passed a long start time.
 */
package com.brivonex.android.app.listener;

public interface ImageWriteCompleteInterface {

    void onSuccess(long startTime);

    void onFail(Exception e, long startTime);
}
