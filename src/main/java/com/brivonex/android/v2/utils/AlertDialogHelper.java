/*
 * Shows informational dialogs through AlertDialog.Builder, and does nothing when given no context.
 */
package com.brivonex.android.v2.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.brivonex.android.debug.Logr;

/** Simple informational dialogs. */
public final class AlertDialogHelper {
    private AlertDialogHelper() {
    }

    public static void showDialog(Context context, String message, String button) {
        if (context == null) return;
        // A null listener means the button only closes the dialog.
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(button, null).show();
    }

    /** Title/message dialog; the state it was shown for and the caller's tag are logged with the choice. */
    public static void showDialog(Context context, final boolean state, String title, String message, String positive,
                                  String negative, final String tag) {
        // Both buttons close the dialog after logging and do nothing else, so state and tag serve
        // only the log line.
        if (context == null) return;
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive, (d, w) -> Logr.d(tag, "AlertDialogHelper: positive, state " + state))
                .setNegativeButton(negative, (d, w) -> Logr.d(tag, "AlertDialogHelper: negative, state " + state)).show();
    }
}
