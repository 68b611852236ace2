/*
 * Callbacks for a confirmation dialog's positive and negative buttons.
 */
package com.brivonex.android.app.listener;

public interface ConfirmDialogInterface {

    public void onPositiveButtonSelected();

    public void onNegativeButtonSelected();

}
