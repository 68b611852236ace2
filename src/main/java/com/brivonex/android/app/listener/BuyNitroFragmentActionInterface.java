/*
 * Single no-argument callback signalling that a Nitro purchase succeeded.
 */
package com.brivonex.android.app.listener;

public interface BuyNitroFragmentActionInterface {
    void onNitroBuySuccess();
}
