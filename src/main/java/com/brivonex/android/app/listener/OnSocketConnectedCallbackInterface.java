/*
 * Two callbacks that report whether a socket connection succeeded or failed.
 */
package com.brivonex.android.app.listener;

public interface OnSocketConnectedCallbackInterface {
    void connected();

    void failed();
}
