/*
 * Single no-argument callback asking the implementer to re-initialize.
 */
package com.brivonex.android.app.listener;

public interface TapToRetryListener {
    void reInitialize();
}
