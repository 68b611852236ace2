/*
 * Completion callback with the package SKU, a success flag and an untyped result object.
 */
package com.brivonex.android.app.listener;

public interface OnBuyPackageRequestComplete {
    void onSuccess(String packageSku, boolean success, Object data);
}
