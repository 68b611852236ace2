/*
 * Single no-argument callback signalling that a button was selected.
 */
package com.brivonex.android.app.listener;

public interface AlertDialogInterface {
    void onButtonSelected();
}
