/*
 * No-argument callback signalling that metadata has been received.
 */
package com.brivonex.android.app.listener;

public interface GetMetaDataCallbackInterface {

    public void onMetaDataReceived();
}
