/*
 * Two no-argument callbacks, one for a positive choice and one for a negative choice.
 */
package com.brivonex.android.app.listener;

public interface ConfirmationListener {
    void onPositiveClicked();
    void onNegativeClicked();
}
