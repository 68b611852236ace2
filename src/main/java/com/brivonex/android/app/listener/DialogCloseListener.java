/*
 * Callback handed the Android DialogInterface that is being closed.
 */
package com.brivonex.android.app.listener;

import android.content.DialogInterface;

public interface DialogCloseListener {
    void handleDialogClose(DialogInterface dialog);
}
