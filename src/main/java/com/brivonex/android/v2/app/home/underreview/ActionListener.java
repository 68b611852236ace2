/*
 * Callback CustomDialog implements; DisableDialog dismisses its shown dialog.
 */
package com.brivonex.android.v2.app.home.underreview;

public interface ActionListener {
     void DisableDialog();
}
